/*
 * Checks whether a process with a given name is among the running application processes that
 * ActivityManager reports, and logs the outcome at info level either way.
 */
package com.fendatix.dk.util;

import android.app.ActivityManager;
import android.content.Context;

import com.fendatix.dk.log.Logger;

import java.util.List;

/**
 * <p/>
 * 进程工具类
 */
    public class AppProcessUtils {

    /**
     * 应用程序是否在运行
     */
    public static boolean isAppAlive(Context context, String module) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        boolean isRunning = false;

        // The name must equal processName exactly, with no prefix match; the first hit ends the
        // scan, and a null module never matches.
        for (int i = 0; i < processInfos.size(); i++) {
            if (processInfos.get(i).processName.equals(module)) {
                Logger.logInfo(String.format("the %s is running, isAppAlive return true", module));
                isRunning = true;
                break;
            }
        }

        if (!isRunning) {
            Logger.logInfo(String.format("the %s is not running, isAppAlive return false", module));
        }

        return isRunning;

    }

}
