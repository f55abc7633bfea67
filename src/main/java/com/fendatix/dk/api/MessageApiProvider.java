/*
 * Creates the MessageApi client on first use and returns that same instance afterwards, rechecking
 * for null under the class lock.
 */
package com.fendatix.dk.api;

import com.fendatix.app.AppConfig;

public class MessageApiProvider {
    private static MessageApi instance;

    public static MessageApi getInstance() {
        if (instance == null) {
            synchronized (MessageApi.class) {
                if (instance == null) {
                    instance = RetrofitFactory.create(MessageApi.class, AppConfig.BASE_URL);
                }
            }
        }
        return instance;
    }
}
