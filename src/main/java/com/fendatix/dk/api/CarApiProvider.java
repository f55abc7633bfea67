/*
 * Creates the CarApi client on first call and reuses it afterwards; the null check repeats after
 * locking CarApi.class.
 */
package com.fendatix.dk.api;

import com.fendatix.app.AppConfig;

public class CarApiProvider {
    private static CarApi instance;

    public static CarApi getInstance() {
        if (instance == null) {
            synchronized (CarApi.class) {
                if (instance == null) {
                    instance = RetrofitFactory.create(CarApi.class, AppConfig.BASE_URL);
                }
            }
        }
        return instance;
    }
}
