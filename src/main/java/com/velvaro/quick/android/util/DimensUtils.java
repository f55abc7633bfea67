/*
 * Example for dp2px: 3 dp at density 1.5 gives (int)(4.5 + 0.5) = 5.
 */
package com.velvaro.quick.android.util;

import android.content.Context;

public class DimensUtils {

	/** dp to pixels at the display's density, rounded. */
	public static int dp2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
