/*
 * Lazily builds one shared OrderLocateApi client against AppConfig.BASE_URL.
 */
package com.fendatix.dk.api;

import android.content.Context;

import com.fendatix.app.AppConfig;

public class OrderLocateApiProvider {
    private static OrderLocateApi instance;

    public static OrderLocateApi getInstance(Context context) {
        if (instance == null) {
            synchronized (OrderLocateApi.class) {
                // Checked again after taking the lock, so a caller that waited reuses an instance
                // built meanwhile.
                if (instance == null) {
                    instance = RetrofitFactory.create(OrderLocateApi.class, AppConfig.BASE_URL);
                }
            }
        }
        return instance;
    }
}
