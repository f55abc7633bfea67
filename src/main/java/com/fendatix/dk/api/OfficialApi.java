/*
 * Declares the Retrofit interface for the official server. Each method sends a GET to a path built
 * from a literal plus ASHX_SUFFIX and emits the parsed CommonResultBean.
 */
package com.fendatix.dk.api;

import com.fendatix.dk.bean.CommonResultBean;

import java.util.Map;

import rx.Observable;
import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface OfficialApi {

    /**
     * 保存、重新提交车主认证
     */
    @GET("saveDriverInfo" + ApiUrls.ASHX_SUFFIX)
    Observable<CommonResultBean> saveDriverInfo(@QueryMap Map<String, String> map);

    @GET("saveBasicInfo" + ApiUrls.ASHX_SUFFIX)
    Observable<CommonResultBean> saveBasicInfo(@Query("userHeadImgUrl") String url, @Query("access_token") String access_token);

}
