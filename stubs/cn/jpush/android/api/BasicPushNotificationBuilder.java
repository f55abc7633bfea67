// Stand-in for the JPush push SDK's BasicPushNotificationBuilder: how a pushed notification looks
// (icon, flags, defaults; kept only).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
