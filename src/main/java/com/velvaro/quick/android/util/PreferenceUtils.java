/*
 * Reads and writes boolean values in the app's default SharedPreferences.
 */
package com.velvaro.quick.android.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Values in the default SharedPreferences.
 */
public class PreferenceUtils {

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		// commit writes synchronously before it returns; its result is not used.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
	}
}
