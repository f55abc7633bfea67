package com.fendatix.dk.api;

import com.fendatix.dk.bean.CommonResultBean;

import retrofit.http.GET;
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
    @GET("login.ashx")
    Observable<CommonResultBean> login(@Query("username") String username,
                                  @Query("password") String password);

    /**
     * 重设密码
     */
    @GET("resetpwd.ashx")
    Observable<CommonResultBean> resetPassword(@Query("mobile") String mobile,
                                          @Query("txtPassWord") String txtPassWord,
                                          @Query("txtRePassWord") String txtRePassWord,
                                          @Query("forget_token") String forgetToken);

    /**
     * 验证忘记密码验证码是否正确
     */
    @GET("forgetvalid.ashx")
    Observable<CommonResultBean> verifyForgetCode(@Query("mobile") String mobile,
                                             @Query("validCode") String validCode);

    /**
     * 修改密码
     */
    @GET("modifyPass.ashx")
    Observable<CommonResultBean> modifyPassword(@Query("access_token") String accessToken,
                                           @Query("oldPass") String oldPass,
                                           @Query("newPass") String newPass,
                                           @Query("newPass2") String newPass2);
}
