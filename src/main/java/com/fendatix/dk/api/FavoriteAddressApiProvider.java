/*
 * Lazily builds a single FavoriteAddressApi client through RetrofitFactory and returns it on every
 * call, rechecking for null inside the class lock.
 */
package com.fendatix.dk.api;

import com.fendatix.app.AppConfig;

public class FavoriteAddressApiProvider {
    private static FavoriteAddressApi instance;

    public static FavoriteAddressApi getInstance() {
        if (instance == null) {
            synchronized (FavoriteAddressApi.class) {
                if (instance == null) {
                    instance = RetrofitFactory.create(FavoriteAddressApi.class, AppConfig.BASE_URL);
                }
            }
        }
        return instance;
    }
}
