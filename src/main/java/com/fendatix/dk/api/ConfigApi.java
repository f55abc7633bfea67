package com.fendatix.dk.api;

import com.fendatix.dk.bean.BannerImageBean;
import com.fendatix.dk.bean.CommonResultBean;

import java.util.HashMap;
import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

/**
 * App配置相关API <br/>
 */
public interface ConfigApi {
    /*
     * 请求服务器地址
     */
    @GET("getHost.ashx")
    Observable<CommonResultBean> getHost(@Query("access_token") String accessToken);

    /*
     * 请求图片地址
     */
    @GET("getAppConfig.ashx?type=1")
    Observable<CommonResultBean<List<BannerImageBean>>> getBannerImages(@Query("access_token") String accessToken);

    /*
     * 请求app配置参数
     */
    @GET("getAppConfig.ashx?type=2")
    Observable<CommonResultBean<HashMap<String, String>>> getAppConfigSettings(@Query("access_token")  String accessToken);

    /*
     * 请求app配置参数
     */
    @GET("getAppConfig.ashx?type=3")
    Observable<CommonResultBean<HashMap<String, String>>> getAppConfigExtras(@Query("access_token")  String accessToken);

    /*
     * 获取企业选项
     */
    @GET("getUnitUseOptions.ashx")
    Observable<CommonResultBean> getUnitUseOptions(@Query("access_token") String accessToken);
}
