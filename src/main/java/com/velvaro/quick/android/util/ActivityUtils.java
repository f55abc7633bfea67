/*
 * Builds an Intent for the target class, optionally adds flags and extras, and starts it either
 * normally or for a result. It can also override the transition animations; the animation variants
 * call the plain ones first.
 */
package com.velvaro.quick.android.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts activities for the base activities. A flag of -5 means no flag; a null bundle adds no
 * extras; isClose finishes the calling activity afterwards.
 */
public class ActivityUtils {

	private static Intent createIntent(Activity activity, Class<?> cls, int flag, Bundle bundle) {
		Intent intent = new Intent(activity, cls);
		// -5 is the no-flag value; any other number is added with addFlags.
		if (flag != -5) {
			intent.addFlags(flag);
		}
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		return intent;
	}

	public static void startActivity(Activity activity, Class<?> cls, int flag, Bundle bundle, boolean isClose) {
		activity.startActivity(createIntent(activity, cls, flag, bundle));
		if (isClose) {
			// Finishing comes after starting, so the new activity is already requested when this
			// one closes.
			activity.finish();
		}
	}

	public static void startActivity(Activity activity, Class<?> cls, int flag, Bundle bundle, boolean isClose,
			int enterAnimation, int exitAnimation) {
		startActivity(activity, cls, flag, bundle, isClose);
		// Called after the start and any finish, which is when Android uses the given animations
		// for that transition.
		activity.overridePendingTransition(enterAnimation, exitAnimation);
	}

	public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode, int flag, Bundle bundle) {
		activity.startActivityForResult(createIntent(activity, cls, flag, bundle), requestCode);
	}

	public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode, int flag, Bundle bundle,
			int enterAnimation, int exitAnimation) {
		startActivityForResult(activity, cls, requestCode, flag, bundle);
		activity.overridePendingTransition(enterAnimation, exitAnimation);
	}
}
