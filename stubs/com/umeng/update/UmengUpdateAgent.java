// Stand-in for the Umeng update SDK's UmengUpdateAgent: an update check always answers "no update"
// (status 1, no response) to the update listener, on the main looper; so no update dialog is shown.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener updateListener;
    private static UmengDialogButtonListener dialogListener;
    /**
     * These settings and the dialog listener are only stored, and no check here reads them. The
     * SDK uses them to limit checks to Wi-Fi and to choose delta downloads and notification style.
     */
    private static boolean updateOnlyWifi = true, deltaUpdate = true, richNotification;

    /** Checks for an update; the listener set at the time of the answer receives it. */
    public static void forceUpdate(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (updateListener != null) {
                    updateListener.onUpdateReturned(STATUS_NO_UPDATE, null);
                }
            }
        });
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void setDeltaUpdate(boolean delta) {
        deltaUpdate = delta;
    }

    public static void setRichNotification(boolean rich) {
        richNotification = rich;
    }

    /** Shows the dialog of an available update; there never is one here, so it shows nothing. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
