/*
 * Static accessors over the default preferences, reached through the global application context,
 * for a stored id and three one-shot flags that read true until first consumed.
 */
package com.fendatix.dk.util;

import android.content.Context;

import com.fendatix.dk.app.GlobalContext;

public class AppSettings {

    private static final String firstStartKey = "firststart";

    private static final String clickToTopTipKey = "click_to_top_tip";

    private AppSettings() {

    }

    /**
     * Returns an empty string when no id has been stored yet.
     */
    public static String getId() {
        return DefaultPreferenceUtils.getString(getContext(), "id", "");
    }

    public static void setId(String id) {
        DefaultPreferenceUtils.putString(getContext(), "id", id);
    }

    /**
     * Returns true only on the first call that finds the flag unset; that call stores false, so
     * every later call returns false.
     */
    public static boolean consumeFirstStart() {
        boolean b = DefaultPreferenceUtils.getBoolean(getContext(), firstStartKey, true);
        if (b) {
            DefaultPreferenceUtils.putBoolean(getContext(), firstStartKey, false);
        }
        return b;
    }

    /**
     * Unlike consumeFirstStart, writes false on every call, even when the flag is already false.
     */
    public static boolean consumeFollowingListFirstShow() {
        boolean b = DefaultPreferenceUtils.getBoolean(getContext(), "is_following_or_fan_list_first_show", true);
        DefaultPreferenceUtils.putBoolean(getContext(), "is_following_or_fan_list_first_show", false);
        return b;
    }

    public static boolean consumeClickToTopTip() {
        boolean b = DefaultPreferenceUtils.getBoolean(getContext(), clickToTopTipKey, true);
        DefaultPreferenceUtils.putBoolean(getContext(), clickToTopTipKey, false);
        return b;
    }

    private static Context getContext() {
        return GlobalContext.getInstance();
    }
}
