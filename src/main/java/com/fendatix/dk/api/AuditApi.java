package com.fendatix.dk.api;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.UnitOrdersListResultBean;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

/**
 * 审核
 */
public interface AuditApi {
    /*
     * 获取审核信息
     */
    @GET("getAuditInfo.ashx")
    Observable<UnitOrdersListResultBean> getAuditInfo(@Query("access_token") String accessToken,
                                                             @Query("auditStatus") String auditStatus,
                                                             @Query("page") String page);
    /*
     * 提交审核信息
     */
    @GET("submitAudit.ashx")
    Observable<CommonResultBean<String>> submitAudit(@Query("access_token") String accessToken,
                                                                 @Query("orderId") String orderId,
                                                                 @Query("auditState") String auditState);
}
