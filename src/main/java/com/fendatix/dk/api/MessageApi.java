/*
 * Retrofit service for user messages. Reading a message sends the token and message id, while
 * listing messages pages through them by type. Each call returns an Observable of the parsed
 * response.
 */
package com.fendatix.dk.api;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.MessageListResultBean;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

/**
 * getMessages and getMessagesByParams call the same path; the latter sends whatever query
 * parameters the caller puts in the map.
 */
public interface MessageApi {
    /*
     *读取用户消息接口
     */
    @GET("readMessages.ashx")
    Observable<CommonResultBean<String>> readMessage(@Query("access_token") String accessToken,
                       @Query("id") String id);

    /*
     *获取用户消息接口
     */
    @GET("getMessages.ashx")
    Observable<MessageListResultBean> getMessages(@Query("access_token") String accessToken,
                                                             @Query("type") String type,
                                                             @Query("page") String page);
    /*
     *获取用户消息接口
     */
    @GET("getMessages.ashx")
    Observable<MessageListResultBean> getMessagesByParams(@QueryMap Map<String, String> params);
}
