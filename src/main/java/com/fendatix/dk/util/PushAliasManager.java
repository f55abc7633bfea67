/*
 * Registers a single value with JPush as the only element of the tag set, passing null for the
 * alias and the context from GlobalContext.getInstance(). The outcome arrives asynchronously in
 * gotResult, where success and failures are logged and a timeout schedules a retry.
 */
package com.fendatix.dk.util;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.log.Logger;

import java.util.HashSet;
import java.util.Set;

public class PushAliasManager {

    /**
     * 将指定值设置为推送标签，超时后重试
     *
     * @param alias
     */
    public static void setAlias(final String alias) {
        // A new set is built on every call, retries included, holding just this one value.
        Set<String> set = new HashSet<>();
        set.add(alias);
        JPushInterface.setAliasAndTags(GlobalContext.getInstance(), null, set, new TagAliasCallback() {

            @Override
            public void gotResult(int responseCode, String resultAlias, Set<String> resultTags) {
                switch (responseCode) {
                    case 0:
                        Logger.logInfo("Set tag and alias success");
                        break;

                    // Code 6002 calls setAlias again with the same value after 60 seconds, and does
                    // so for every further 6002. Other failure codes are only logged.
                    case 6002:
                        Logger.logInfo("Failed to set alias and tags due to timeout. Try again after 60s.");
                        // The Handler is bound to the main looper, so the retry runs on the main
                        // thread whatever thread delivered the callback.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setAlias(alias);
                            }
                        }, 60 * 1000);
                        break;

                    default:
                        Logger.logInfo("Failed with errorCode = " + responseCode);
                        break;
                }
            }
        });
    }

}
