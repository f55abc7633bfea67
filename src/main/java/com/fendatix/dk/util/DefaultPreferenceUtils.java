/*
 * Static getters and putters for the app's default SharedPreferences. Every read goes through
 * getPreferences and every write through getEditor, and each of these is built on its first call
 * from the Context given then.
 */
package com.fendatix.dk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Caches one default SharedPreferences and one Editor for the process; once set, the Context
 * passed on later calls is ignored.
 */
class DefaultPreferenceUtils {
    /**
     * Shared by all getters; it stays null until the first read.
     */
    private static SharedPreferences preferences = null;
    /**
     * Shared by all puts; it is created on the first put, separately from preferences.
     */
    private static SharedPreferences.Editor editor = null;


    private DefaultPreferenceUtils() {
        //util class
    }

    /**
     * defValue must not be null, because it is unboxed for getBoolean.
     */
    public static Boolean getBoolean(Context context, String key, Boolean defValue) {
        // The stored boolean is boxed on return, so the result is never null.
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    private static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        return preferences;
    }

    /**
     * Each put commits at once and synchronously through the shared cached Editor; value must not
     * be null, because it is unboxed.
     */
    public static void putBoolean(Context context, String key, Boolean value) {
        // commit returns whether the write reached storage, but the result is dropped here.
        getEditor(context).putBoolean(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        getEditor(context).putInt(key, value).commit();
    }

    public static void putLong(Context context, String key, long value) {
        getEditor(context).putLong(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        if (editor == null) {
            editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        }

        return editor;
    }

} // class DefaultPreferenceUtils
