/*
 * Handles push events from the JPush SDK. A custom message with non-empty text opens MainActivity
 * through newIntentForTabAndOrder(2, 1) and rebroadcasts that text under the action
 * CabOrderListFragment listens for. Opening a notification parses its JSON extra. If the app
 * process is alive, the flag field picks the approval detail, message detail or order screen to
 * start; if it is not alive, the app's launcher intent is started. Every activity started here
 * gets new-task and clear-top flags, because a receiver's context is not an activity.
 */
package com.fendatix.dk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.fendatix.dk.bean.MessageBean;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.home.ApprovalDetailActivity;
import com.fendatix.dk.ui.home.MessageDetailActivity;
import com.fendatix.dk.util.AppProcessUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends BroadcastReceiver {

    /**
     * Sets rather than adds the flags, so any flags already on the intent are replaced; NEW_TASK
     * is needed to start an activity from a receiver's context.
     */
    private Intent withNewTaskFlags(Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            if (!TextUtils.isEmpty(message)) {
                Intent newIntent = MainActivity.newIntentForTabAndOrder(2, 1);
                context.startActivity(withNewTaskFlags(newIntent));
                // CabOrderListFragment reloads only when this extra is non-empty, which the check
                // above guarantees.
                Intent broadcastIntent = new Intent("jianghuai.specialsorder");
                broadcastIntent.putExtra("order_extra", message);
                context.sendBroadcast(broadcastIntent);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            //点击通知后打开当前app的界面
            try {
                // EXTRA_EXTRA holds the custom key-value payload sent with the notification, as a
                // JSON string.
                String extraJson = bundle.getString(JPushInterface.EXTRA_EXTRA);//获取json字符串
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                Intent launchIntent = packageManager.getLaunchIntentForPackage(packageInfo.packageName);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //判断当前app是否存在
                boolean isAppAlive = AppProcessUtils.isAppAlive(context, packageInfo.packageName);
                if (isAppAlive) {

                    // Malformed or empty text throws JSONException, which the catch below only
                    // logs, so no screen opens in that case.
                    JSONObject callBack = new JSONObject(extraJson);
                    // callBack cannot be null once constructed, so only an empty object, such as
                    // the text {}, reaches the plain MainActivity branch.
                    if (callBack != null && callBack.length() > 0) {
                        // get throws JSONException when flag or data is absent; toString turns a
                        // nested data object back into text, which is parsed again below.
                        String flag = callBack.get("flag").toString();
                        String data = callBack.get("data").toString();
                        // The three flag checks are separate ifs; a flag matching none of them
                        // opens nothing.
                        if (flag.equals("order-audit")) {
                            JSONObject result = new JSONObject(data);
                            UnitOrderBean unitOrderBean = new UnitOrderBean();
                            // getLong accepts a number or a numeric string and throws if
                            // unitOrderId is missing; the order id is set to 0 here.
                            unitOrderBean.setId(result.getLong("unitOrderId"));
                            unitOrderBean.setOrderId(0L);
                            context.startActivity(withNewTaskFlags(ApprovalDetailActivity.createIntent(unitOrderBean, false)));
                        }
                        if (flag.equals("order-message")) {
                            JSONObject result = new JSONObject(data);
                            MessageBean messagebean = new MessageBean();
                            // Here unitOrderId is kept as a string, while the approval branch
                            // reads it as a long.
                            messagebean.setUnitOrderId(result.get("unitOrderId").toString());
                            messagebean.setId(result.getLong("messageId"));
                            context.startActivity(withNewTaskFlags(MessageDetailActivity.newIntent(messagebean, false)));
                        }
                        if (flag.equals("order-cancel")) {
                            context.startActivity(withNewTaskFlags(MainActivity.newIntentForTabAndOrder(2, 1)));
                        }
                    } else {
                        context.startActivity(withNewTaskFlags(MainActivity.newIntent()));
                    }
                } else {
                    // The app is started with its launch intent, with or without a payload.
                    // Malformed or empty text throws and is caught below.
                    JSONObject callBack = new JSONObject(extraJson);
                    if (callBack != null && callBack.length() > 0) {
                        context.startActivity(launchIntent);
                    } else {
                        context.startActivity(launchIntent);
                    }
                }

            } catch (PackageManager.NameNotFoundException e) {
                // Both exceptions are only logged, so the notification tap then opens no screen.
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
