/*
 * Dispatches on msg.what: each known code runs one UI step on the activity given at construction.
 * Each step takes its input from msg.obj, arg1, arg2 or the message's data bundle. The activity
 * must also be an Activity, because most cases cast to it.
 */
package com.velvaro.quick.android.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/**
 * Carries out the messages a base activity sends to itself (see BaseFragmentActivity): loading
 * hint views, managed dialogs, toasts, finishing and starting activities. Any other code goes to
 * onReceivedMessage.
 */
public class MessageHandler extends Handler {

	private final BaseActivityInterface activity;

	public MessageHandler(BaseActivityInterface activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		switch (msg.what) {
		// msg.obj must be the View to show; case 41 hides it with GONE.
		case 40:
			((View) msg.obj).setVisibility(View.VISIBLE);
			break;
		case 41:
			((View) msg.obj).setVisibility(View.GONE);
			break;
		// Cases 45 to 48 show or dismiss two managed dialogs, passing the message bundle as their
		// args.
		case 45:
			((Activity) activity).showDialog(-1212343, data);
			break;
		case 46:
			((Activity) activity).dismissDialog(-1212343);
			break;
		case 47:
			((Activity) activity).showDialog(-1212346, data);
			break;
		case 48:
			((Activity) activity).dismissDialog(-1212346);
			break;
		case 300:
			// arg1 is the toast duration and obj is its text.
			Toast.makeText((Activity) activity, (CharSequence) msg.obj, msg.arg1).show();
			break;
		case 2001:
			activity.onBecauseExceptionFinishActivity();
			break;
		case 2002:
			activity.onFinishActivity();
			break;
		case 2003:
			activity.onFinishActivity(msg.arg1, msg.arg2);
			break;
		case 2004:
			// When HAVE_BUNDLE is true the whole bundle becomes the extras, so FLAG and the other
			// control keys go along with the caller's values.
			activity.onStartActivity((Class<?>) msg.obj, data.getInt("FLAG"),
					data.getBoolean("HAVE_BUNDLE") ? data : null, data.getBoolean("IS_CLOSE"),
					data.getInt("IN_ANIMATION"), data.getInt("OUT_ANIMATION"));
			break;
		case 2005:
			activity.onStartActivityForResult((Class<?>) msg.obj, data.getInt("REQUEST_CODE"),
					data.getInt("FLAG"), data.getBoolean("HAVE_BUNDLE") ? data : null,
					data.getInt("IN_ANIMATION"), data.getInt("OUT_ANIMATION"));
			break;
		default:
			activity.onReceivedMessage(msg);
			break;
		}
	}
}
