package com.fendatix.dk.api;

import com.fendatix.dk.bean.CommonResultBean;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

/**
 * app支付接口 <br/>
 */
public interface PaymentApi {
    /*
     * 获取支付信息地址
     */
    @GET("getPayUrl.ashx")
    Observable<CommonResultBean> getPayUrl(@Query("access_token") String accessToken,
                                      @Query("amount") String amount);

    /*
     * 购买优惠券信息
     */
    @GET("submitBuyCoupon.ashx")
    Observable<CommonResultBean> submitBuyCoupon(@QueryMap Map<String, String> params);

    /*
     * 支付回调信息
     */
    @GET("callbackPayment.ashx")
    Observable<CommonResultBean> callbackPayment(@Query("access_token") String accessToken,
                                            @Query("resultInfo") String resultInfo);

    /*
     * 优惠券转换
     */
    @GET("exchangeCoupon.ashx")
    Observable<CommonResultBean> exchangeCoupon(@QueryMap Map<String, String> params);
}
