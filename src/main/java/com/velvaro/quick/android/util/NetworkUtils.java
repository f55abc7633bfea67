/*
 * Answers connectivity questions from the active network that ConnectivityManager reports.
 */
package com.velvaro.quick.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	}

	/** 网络是否已连接 */
	public static boolean isConnectedByState(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// No active network gives false, as does any state other than CONNECTED.
		return info != null && info.getState() == NetworkInfo.State.CONNECTED;
	}

	/** 当前网络是否为wifi */
	public static boolean isWifiByType(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// Only the type is checked, not whether the network is connected.
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
