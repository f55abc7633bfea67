/*
 * Returns one shared PaymentApi client, created on the first call and checked again under a lock
 * on PaymentApi.class.
 */
package com.fendatix.dk.api;

import android.content.Context;

import com.fendatix.app.AppConfig;

public class PaymentApiProvider {
  private static PaymentApi instance;

  public static PaymentApi getInstance(Context context) {
    if (instance == null) {
      synchronized (PaymentApi.class) {
        if (instance == null) {
          instance = RetrofitFactory.create(PaymentApi.class, AppConfig.BASE_URL);
        }
      }
    }
    return instance;
  }
}
