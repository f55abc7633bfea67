/*
 * Retrofit service for car lookups. Each method issues a GET on a path relative to the base URL
 * and returns an Observable of the parsed result.
 */
package com.fendatix.dk.api;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.UnitCarsListResultBean;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

public interface CarApi {
    /*
     *获取网点车辆接口
     */
    @GET("getUnitCars.ashx")
    Observable<UnitCarsListResultBean> getUnitCars(@QueryMap Map<String, String> params);

    /**
     * Takes the token and special id as separate query parameters, unlike getUnitCars, which takes
     * any map.
     */
    @GET("getSpecialOrderLocale.ashx")
    Observable<CommonResultBean> getSpecialOrderLocale(@Query("access_token") String accessToken,
                                             @Query("specialId") String specialId);
}
