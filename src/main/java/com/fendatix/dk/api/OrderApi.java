/*
 * Retrofit service for creating, checking, renewing, cancelling and rating orders, and for listing
 * orders by page. Simple lookups take the token and ids as named query parameters. Submit, renew
 * and cancel calls take a map, so the caller decides which parameters are sent. Every method
 * returns an Observable of the parsed response.
 */
package com.fendatix.dk.api;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.SpecialsOrderResultBean;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.bean.UnitOrdersListResultBean;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

public interface OrderApi {
    /*
     * 获取入驻享/专车订单
     */
    @GET("getSpecials.ashx")
    Observable<SpecialsOrderResultBean> getSpecials(@Query("access_token") String accessToken,
                                                               @Query("page") String page);
    /*
     * 获取租车订单
     */
    @GET("getUnitOrders.ashx")
    Observable<UnitOrdersListResultBean> getUnitOrders(@Query("access_token") String accessToken,
                                                              @Query("page") String page,
                                                              @Query("type") String type);

    /*
     * 检验订单时间可用性
     */
    @GET("checkOrder.ashx")
    Observable<CommonResultBean> checkOrder(@QueryMap Map<String, String> params);

    /*
     * 根据订单id获取个人订单信息
     */
    @GET("getOrderById.ashx")
    Observable<CommonResultBean<UnitOrderBean>> getOrderById(@Query("access_token") String accessToken,
                                                        @Query("orderId") String orderId);

    /**
     * The new finish time is sent as a plain string query parameter, in whatever format the caller
     * builds.
     */
    @GET("renewUnitOrder.ashx")
    Observable<CommonResultBean> renewUnitOrder(@Query("access_token") String accessToken,
                                           @Query("unitOrderId") String unitOrderId,
                                           @Query("newFinishTime") String newFinishTime);

    @POST("submitPersonalOrder.ashx")
    Observable<CommonResultBean> submitPersonalOrder(@QueryMap Map<String, String> params);

    /*
    * 取消获取租金后提交租车 */
    @GET("cancelUnitOrderSubmit.ashx")
    Observable<CommonResultBean> cancelUnitOrderSubmit(@Query("access_token") String accessToken,
                                                   @Query("unitOrderId") String unitOrderId);

    /**
     * Like submitPersonalOrder, this POST carries all its parameters in the URL query.
     */
    @POST("renewPersonalOrder.ashx")
    Observable<CommonResultBean> renewPersonalOrder(@QueryMap Map<String, String> params);

    /*
     *取消刚建立的个人订单
     */
    @GET("cancelOrder.ashx")
    Observable<CommonResultBean> cancelOrder(@Query("access_token") String accessToken,
                                                      @Query("unitOrderId") String unitOrderId);
    /*
     *取消进行中的个人订单
     */
    @POST("cancelPersonalOrder.ashx")
    Observable<CommonResultBean> cancelPersonalOrder(@QueryMap Map<String, String> params);

    /*
     * 提交网点订单接口
     */
    @POST("submitUnitOrder.ashx")
    Observable<CommonResultBean> submitUnitOrder(@QueryMap Map<String, String> params);

    /*
     * 提交第三方订单
     */
    @GET("thirdPartyOrder.ashx")
    Observable<CommonResultBean> thirdPartyOrder(@QueryMap Map<String, String> params);


    /**
     * The response data is typed as String, so the caller receives it unparsed inside
     * CommonResultBean.
     */
    @GET("cancelSpecialOrder.ashx")
    Observable<CommonResultBean<String>> cancelSpecialOrder(@QueryMap Map<String, String> params);

    /*
     * 提交评论
     */
    @GET("submitAssess.ashx")
    Observable<CommonResultBean> submitAssess(@QueryMap Map<String, String> params);

}
