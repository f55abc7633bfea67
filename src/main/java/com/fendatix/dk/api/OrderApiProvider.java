/*
 * Creates the OrderApi client on first call and returns that same one afterwards, checking for
 * null again after locking OrderApi.class.
 */
package com.fendatix.dk.api;

import com.fendatix.app.AppConfig;

public class OrderApiProvider {
    private static OrderApi instance;

    public static OrderApi getInstance() {
        if (instance == null) {
            synchronized (OrderApi.class) {
                if (instance == null) {
                    instance = RetrofitFactory.create(OrderApi.class, AppConfig.BASE_URL);
                }
            }
        }
        return instance;
    }
}
