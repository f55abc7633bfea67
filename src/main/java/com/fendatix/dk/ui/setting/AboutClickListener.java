/*
 * Dispatches taps on the About screen by the integer tag of the clicked view. Two tags fetch
 * configuration from ConfigApiProvider and open the returned title and content in a
 * BaseWebActivity. One tag runs a manual update check through UmengUpdateAgent, and one opens the
 * phone dialer. Every branch works through the SettingAboutActivity passed in, which supplies the
 * loading dialog, toasts, result checking and startActivity.
 */
package com.fendatix.dk.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.ConfigApiProvider;
import com.fendatix.dk.app.BaseWebActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.ui.widget.OnTagClickListener;
import com.fendatix.jac.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.velvaro.quick.java.util.IntegerUtils;

import java.util.HashMap;

class AboutClickListener implements OnTagClickListener {
    final SettingAboutActivity activity;

    AboutClickListener(SettingAboutActivity host) {
        activity = host;
    }

    @Override
    public void onClick(View view) {
        // A view with no usable tag gets the fallback -1 here. No case matches it, so the tap is
        // ignored.
        int tag = IntegerUtils.getInteger(view.getTag(), -1);
        switch (tag) {
            case 101:

                // For the help page, the request runs on the io scheduler. doOnSubscribe sits
                // below subscribeOn, so showLoadingDialog runs on the subscribing main thread
                // rather than on the io thread. filter drops any result that checkResult rejects;
                // in that case onNext never runs, but onCompleted still hides the dialog.
                ConfigApiProvider.getInstance().getAppConfigSettings(GlobalContext.getInstance().getToken())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                activity.showLoadingDialog();
                            }
                        })
                        .filter(new Func1() {
                            @Override
                            public Object call(Object o) {
                                return activity.checkResult((CommonResultBean) o);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CommonResultBean>() {
                            @Override
                            public void onCompleted() {
                                activity.hideLoadingDialog();
                            }

                            @Override
                            public void onNext(CommonResultBean commonResultBean) {
                                // Requires the data map to hold a "help" entry that is itself a
                                // map with String values under "title" and "content". Otherwise
                                // the cast or the lookup fails here.
                                HashMap help = (HashMap) commonResultBean.getData().get("help");
                                activity.startActivity(BaseWebActivity.createIntent(((String) help.get("title")).toString(), null, ((String) help.get("content")).toString()));
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // An error ends the stream without onCompleted, so the dialog has
                                // to be hidden here as well.
                                activity.hideLoadingDialog();
                                activity.toastL(R.string.error_network);
                            }
                        });
                break;
            case 102:

                activity.showLoadingDialog();
                // The loading dialog is shown before the check starts and is hidden only in the
                // listener below, whatever status comes back.
                UmengUpdateAgent.forceUpdate(activity);
                // These settings allow the check on any network, request full packages rather than
                // deltas, and use the rich notification style.
                UmengUpdateAgent.setUpdateOnlyWifi(false);
                UmengUpdateAgent.setDeltaUpdate(false); // 差量更新
                UmengUpdateAgent.setRichNotification(true);

                UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                    @Override
                    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {

                        activity.hideLoadingDialog();
                        // Only status 0 opens the update dialog with updateInfo. Statuses 1 and 3
                        // only show a short toast, and any other status closes the loading dialog
                        // silently.
                        switch (updateStatus) {
                            case 0: // has update
                                activity.toastS("发现最新版本！");
                                UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                                break;
                            case 1: // has no update
                                activity.toastS("已是最新版本！");
                                break;
                            case 3: // time out
                                activity.toastS("链接超时");
                                break;
                            default:
                                break;
                        }
                    }
                });

                break;
            case 103:

                // Uses the same pipeline and dialog handling as the help branch, but reads the
                // "licenagmt" entry of the data map instead of "help".
                ConfigApiProvider.getInstance().getAppConfigExtras(GlobalContext.getInstance().getToken())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                activity.showLoadingDialog();
                            }
                        })
                        .filter(new Func1() {
                            @Override
                            public Object call(Object o) {
                                return activity.checkResult((CommonResultBean) o);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CommonResultBean>() {
                            @Override
                            public void onCompleted() {
                                activity.hideLoadingDialog();
                            }

                            @Override
                            public void onNext(CommonResultBean commonResultBean) {
                                HashMap help = (HashMap) commonResultBean.getData().get("licenagmt");
                                activity.startActivity(BaseWebActivity.createIntent(((String) help.get("title")).toString(), null, ((String) help.get("content")).toString()));
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                activity.hideLoadingDialog();
                                activity.toastL(R.string.error_network);
                            }
                        });
                break;
            case 104:

                // ACTION_DIAL only opens the dialer with the number filled in from the app_mobile
                // string. The user still has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(activity.getResources().getString(R.string.app_mobile)));
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }


}
