/*
 * Sets a typeface loaded from an asset path on every TextView under a view, walking ViewGroups
 * depth-first; a fresh Typeface is created for each TextView, and failures are logged rather than
 * thrown.
 */
package com.fendatix.dk.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontUtils {

    private static final String TAG = FontUtils.class.getSimpleName();

    public static void applyFontRecursive(Context context, View v, String fontAddress) {
        if (v != null) {
            try {
                if (v instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) v;
                    int childCount = vg.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        // Each child runs in its own call and try block, so a failure at one child
                        // leaves its siblings unaffected.
                        applyFontRecursive(context, vg.getChildAt(i), fontAddress);
                    }
                } else if (v instanceof TextView) {
                    ((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), fontAddress));
                }
            } catch (Exception e) {
                Log.e(TAG, String.format("Error occured when trying to apply %s font for %s view", fontAddress, v));
                e.printStackTrace();
            }
        }
    }
}
