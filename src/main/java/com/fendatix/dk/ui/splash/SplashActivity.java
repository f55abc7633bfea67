/*
 * Shows a launch screen that waits two seconds and then sends the user to the main screen or the
 * login screen, while fetching banner images in the background. The delayed navigation and the
 * banner request both start in onInitData and do not wait on each other. Banners that arrive after
 * navigation are still saved to GlobalContext, and a failed request is ignored. Pending navigation
 * is held by a Handler whose callbacks are cleared in onDestroy.
 */
package com.fendatix.dk.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import cn.jpush.android.api.JPushInterface;

import com.fendatix.dk.api.ConfigApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.BannerImageBean;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.login.LoginActivity;
import com.fendatix.dk.util.ShareDataPreferenceUtils;
import com.fendatix.jac.R;

import java.util.List;

public class SplashActivity extends DkBaseActivity {

    /**
     * Created while the activity is constructed on the main thread, so the posted Runnable also
     * runs on the main thread.
     */
    private Handler handler = new Handler();

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_splash);
        navigateAfter(2000L);
        loadBanners();
    }

    private void loadBanners() {

        ConfigApiProvider.getInstance().getBannerImages(GlobalContext.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .filter(new Func1() {
                    @Override
                    public Object call(Object o) {
                        // Results rejected by checkResult are dropped, which leaves the saved
                        // banners unchanged.
                        return checkResult((CommonResultBean) o);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean<List<BannerImageBean>>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onNext(CommonResultBean<List<BannerImageBean>> listCommonResultBean) {
                        // The list is read from the "banners" entry of the data map, not from the
                        // result's generic type.
                        List<BannerImageBean> banners = (List<BannerImageBean>) listCommonResultBean.getData().get("banners");
                        GlobalContext.getInstance().saveBanners(banners);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    /**
     * 判断需要去 登陆界面 还是 主页面
     * duration 延迟时间
     */
    private void navigateAfter(long duration) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Counts as logged in only when both the stored userName and the current token are
                // non-empty. For example, a saved name with an empty token goes to login.
                if (!TextUtils.isEmpty((String) ShareDataPreferenceUtils.getPreference(SplashActivity.this, "userName", "")) && !TextUtils
                        .isEmpty(GlobalContext.getInstance().getToken
                                ())) {
                    // 已登录
                    Intent intent = MainActivity.newIntent();
                    startActivity(intent);

                } else {
                    // 未登陆
                    Intent intent = LoginActivity.createIntent();
                    startActivity(intent);
                }
                // Finishing removes the splash from the back stack, and
                // overridePendingTransition(0, 0) drops the switch animation.
                finish();
                overridePendingTransition(0, 0);
            }
        }, duration);
    }

    @Override
    protected void onDestroy() {
        // Clears the pending navigation so it cannot start another screen after the splash is
        // gone, for example when the splash is closed within the two seconds.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
