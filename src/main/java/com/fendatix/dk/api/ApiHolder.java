/*
 * Lazily builds one shared Retrofit client for OfficialApi on the first request, using
 * double-checked locking, and returns that same instance on every later call.
 */
package com.fendatix.dk.api;

public class ApiHolder {
    private static OfficialApi officialApi;

    public static OfficialApi getOfficialApi() {
        if (officialApi == null) {
            synchronized (OfficialApi.class) {
                if (officialApi == null) {
                    officialApi = RetrofitFactory.create(OfficialApi.class, ApiUrls.OFFICIAL_BASE_URL);
                }
            }
        }
        return officialApi;
    }
}
