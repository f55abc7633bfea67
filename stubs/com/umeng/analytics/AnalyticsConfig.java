// Stand-in for the Umeng analytics SDK's AnalyticsConfig (settings of the plain agent; kept only).
package com.umeng.analytics;

public class AnalyticsConfig {
    private static boolean encrypt;

    public static void enableEncrypt(boolean enable) {
        // This flag is only stored, and nothing here is encrypted.
        encrypt = enable;
    }
}
