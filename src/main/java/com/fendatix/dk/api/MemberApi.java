package com.fendatix.dk.api;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.ConsumerRecordListResultBean;
import com.fendatix.dk.bean.CouponItemBean;
import com.fendatix.dk.bean.MemberInfoBean;
import com.fendatix.dk.bean.RefoundBean;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

/**
 * 个人中心相关api
 */

public interface MemberApi {

    /*
     * 获取用户信息
     */
    @GET("getMemberInfo.ashx")
    Observable<CommonResultBean<MemberInfoBean>> getMemberInfo(@Query("access_token") String accessToken);

    /*
     * 获取用户首选优惠券信息
     */
    @GET("getPrefCoupon.ashx")
    Observable<CommonResultBean<CouponItemBean>> getPreferredCoupon(@Query("access_token") String accessToken,
                                                               @Query("count") String count);

    /*
     * 获取用户消费记录
     */
    @GET("getUserRecord.ashx")
    Observable<ConsumerRecordListResultBean> getUserRecord(@QueryMap Map<String, String> params);

    /*
     * 获取用户账户信息
     */
    @GET("getUserAmount.ashx")
    Observable<CommonResultBean> getUserAmount(@Query("access_token") String accessToken);

    /*
     * 获取退款信息
     */
    @GET("getRefund.ashx")
    Observable<CommonResultBean<RefoundBean>> getRefund(@Query("access_token") String accessToken);

    /*
     * 申请退款信息
     */
    @POST("applyRefund.ashx")
    Observable<CommonResultBean<RefoundBean>> applyRefund(@Query("access_token") String accessToken);

    /*
     * 取消申请退款信息
     */
    @POST("cancelRefund.ashx")
    Observable<CommonResultBean> cancelRefund(@Query("access_token") String accessToken);

}
