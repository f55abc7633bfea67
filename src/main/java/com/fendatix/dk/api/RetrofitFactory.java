/*
 * Builds Retrofit service implementations that parse responses with Gson and return RxJava
 * Observables, over an OkHttp client with fixed timeouts.
 */
package com.fendatix.dk.api;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

//Retrofit创建工厂
public class RetrofitFactory {

  /**
   * Read timeout is 10 seconds and connect timeout is 15; other settings keep the OkHttpClient
   * defaults.
   */
  private static OkHttpClient createHttpClient() {
    OkHttpClient httpClient = new OkHttpClient();
    httpClient.setReadTimeout(10, TimeUnit.SECONDS);
    httpClient.setConnectTimeout(15, TimeUnit.SECONDS);
    return httpClient;
  }

  /**
   * Each call builds a new client and Retrofit instance, which is why the providers call this only
   * once per service.
   */
  public static <T> T create(Class<T> service, String baseUrl) {
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(createHttpClient()).build();
    return retrofit.create(service);
  }
}
