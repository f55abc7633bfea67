package com.fendatix.dk.api;

import com.fendatix.dk.bean.CommonResultBean;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

/**
 * 账户相关API <br/>
 */
public interface AccountApi {
    /**
     * 发送忘记密码短信
     */
    @GET("forgetsms.ashx")
    Observable<CommonResultBean> sendForgetSms(@Query("mobile") String mobile);

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("login.ashx")
    Observable<CommonResultBean> login(@Field("username") String username,
                                  @Field("password") String password);

    /**
     * 重设密码
     */
    @FormUrlEncoded
    @POST("resetpwd.ashx")
    Observable<CommonResultBean> resetPassword(@Field("mobile") String mobile,
                                          @Field("txtPassWord") String txtPassWord,
                                          @Field("txtRePassWord") String txtRePassWord,
                                          @Field("forget_token") String forgetToken);

    /**
     * 验证忘记密码验证码是否正确
     */
    @GET("forgetvalid.ashx")
    Observable<CommonResultBean> verifyForgetCode(@Query("mobile") String mobile,
                                             @Query("validCode") String validCode);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("modifyPass.ashx")
    Observable<CommonResultBean> modifyPassword(@Field("access_token") String accessToken,
                                           @Field("oldPass") String oldPass,
                                           @Field("newPass") String newPass,
                                           @Field("newPass2") String newPass2);
}
