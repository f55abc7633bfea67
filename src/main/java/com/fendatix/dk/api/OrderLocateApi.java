/*
 * Retrofit service for active personal orders: listing them, locating the car of an order, and
 * sending a remote operation whose kind is chosen by type.
 */
package com.fendatix.dk.api;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.UnitOrdersListResultBean;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

/**
 * locateCar and remoteOperate both return their data as a String inside CommonResultBean.
 */
public interface OrderLocateApi {
    /*
     *获取个人订单接口
     */
    @GET("getPersonOrders.ashx")
    Observable<UnitOrdersListResultBean> getPersonOrders(@Query("access_token") String accessToken);
    /*
     *查找车辆位置
     */
    @GET("locateCar.ashx")
    Observable<CommonResultBean<String>> locateCar(@Query("access_token") String accessToken,
                       @Query("carId") String carId,
                       @Query("orderId") String orderId);
    /*
     * 远控操作
     */
    @GET("remoteOperate.ashx")
    Observable<CommonResultBean<String>> remoteOperate(@Query("access_token") String accessToken,
                       @Query("orderId") String orderId,
                       @Query("type") String type);
}
