/*
 * Forwards every broadcast it receives to the activity given at construction through
 * onReceivedBroadcast; the Context argument is not used.
 */
package com.velvaro.quick.android.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that openBroadcastReceiver registers; hands each broadcast to onReceivedBroadcast.
 */
public class MyBroadcastReceiver extends BroadcastReceiver {

	private final BaseActivityInterface activity;

	public MyBroadcastReceiver(BaseActivityInterface activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.onReceivedBroadcast(intent);
	}
}
