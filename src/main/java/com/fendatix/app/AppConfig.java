/*
 * Build constants for this release: debug off, test server off, crash reporting off and analytics
 * on.
 */
package com.fendatix.app;

public final class AppConfig {

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.fendatix.jac";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "partner";
    public static final int VERSION_CODE = 111;
    public static final String VERSION_NAME = "1.1.1";

    public static final boolean USE_TEST_SERVER = false;
    /**
     * Every ApiProvider passes this to RetrofitFactory.create, so service paths resolve against
     * it.
     */
    public static final String BASE_URL = "https://api.carshare.example/app/official/";
    public static final boolean ENABLE_CRASH_REPORT = false;
    public static final boolean ENABLE_ANALYTICS = true;

}
