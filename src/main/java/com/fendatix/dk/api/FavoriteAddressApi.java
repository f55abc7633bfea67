package com.fendatix.dk.api;

import com.fendatix.dk.bean.AddressFavListResultBean;
import com.fendatix.dk.bean.CommonResultBean;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

/**
 * API <br/>
 */
public interface FavoriteAddressApi {
    /*
     * 获取常用地址
     */
    @GET("getFavoriteAddress.ashx")
    Observable<AddressFavListResultBean> getFavoriteAddresses(@Query("access_token") String accessToken);

    /*
     * 删除常用地址
     */
    @GET("deleteFavoriteAddressById.ashx")
    Observable<CommonResultBean> deleteFavoriteAddress(@Query("access_token") String accessToken,
                                                  @Query("csfaId") String addressId);
    /*
     * 添加常用地址
     */
    @GET("saveFavoriteAddress.ashx")
    Observable<CommonResultBean> saveFavoriteAddress(@QueryMap Map<String, String> params);
}
