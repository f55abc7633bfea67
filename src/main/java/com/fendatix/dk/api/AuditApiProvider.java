/*
 * Returns one shared AuditApi client created on first use against AppConfig.BASE_URL, checking for
 * null again after taking the class lock.
 */
package com.fendatix.dk.api;

import com.fendatix.app.AppConfig;

public class AuditApiProvider {
    private static AuditApi instance;

    public static AuditApi getInstance() {
        if (instance == null) {
            synchronized (AuditApi.class) {
                if (instance == null) {
                    instance = RetrofitFactory.create(AuditApi.class, AppConfig.BASE_URL);
                }
            }
        }
        return instance;
    }
}
