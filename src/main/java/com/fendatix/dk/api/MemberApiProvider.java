/*
 * Returns one shared MemberApi client, created through RetrofitFactory on the first call and
 * checked again under the class lock.
 */
package com.fendatix.dk.api;

import com.fendatix.app.AppConfig;

public class MemberApiProvider {
    private static MemberApi instance;

    public static MemberApi getInstance() {
        if (instance == null) {
            synchronized (MemberApi.class) {
                if (instance == null) {
                    instance = RetrofitFactory.create(MemberApi.class, AppConfig.BASE_URL);
                }
            }
        }
        return instance;
    }
}
