package com.fendatix.dk.util;

import android.content.Context;

import com.fendatix.dk.app.GlobalContext;

public class AppSettings {

    private static final String firstStartKey = "firststart";

    private static final String clickToTopTipKey = "click_to_top_tip";

    private AppSettings() {

    }

    /**
     * An empty string means no id has been stored.
     */
    public static String getId() {
        return PreferenceUtils3.getString2(getContext(), "id", "");
    }

    public static void setId(String id) {
        PreferenceUtils3.putString2(getContext(), "id", id);
    }

    /**
     * Returns true only until the flag is first cleared; false is written only when needed, so
     * later calls skip the commit.
     */
    public static boolean consumeFirstStart() {
        boolean b = PreferenceUtils3.getBoolean2(getContext(), firstStartKey, true);
        if (b) {
            PreferenceUtils3.putBoolean2(getContext(), firstStartKey, false);
        }
        return b;
    }

    /**
     * Unlike consumeFirstStart, this always writes false, so every call costs a synchronous
     * commit.
     */
    public static boolean consumeFollowingListFirstShow() {
        boolean b = PreferenceUtils3.getBoolean2(getContext(), "is_following_or_fan_list_first_show", true);
        PreferenceUtils3.putBoolean2(getContext(), "is_following_or_fan_list_first_show", false);
        return b;
    }

    public static boolean consumeClickToTopTip() {
        boolean b = PreferenceUtils3.getBoolean2(getContext(), clickToTopTipKey, true);
        PreferenceUtils3.putBoolean2(getContext(), clickToTopTipKey, false);
        return b;
    }

    private static Context getContext() {
        return GlobalContext.getInstance();
    }
}
