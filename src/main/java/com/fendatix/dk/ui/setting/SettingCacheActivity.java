/*
 * Shows an action sheet that either clears the image cache or closes. onInitData inflates the
 * layout and binds views. A click on the clear button, the cancel button or the outer layout
 * always ends in finishActivity, and the clear button first empties the cache and shows a toast.
 */
package com.fendatix.dk.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.util.ImageCache;
import com.fendatix.jac.R;

public class SettingCacheActivity extends DkBaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_clear)
    Button btnClear;
    @Bind(R.id.btn_cancel)
    Button btnLoginCancel;
    @Bind(R.id.layout_dialog)
    LinearLayout dialogLayout;

    /**
     * 用于构建Intent
     */
    public static Intent getStartIntent() {
        return new Intent(GlobalContext.getInstance(), SettingCacheActivity.class);
    }

    @OnClick({R.id.btn_clear, R.id.btn_cancel, R.id.layout_dialog})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                //清空缓存目录（ImageCache需先以Context初始化），提示后继续向下关闭页面
                new ImageCache(this);
                ImageCache.clearCache();
                toastS("清除成功!");

            // Cancel, outer-layout taps and any other id only close the screen.
            case R.id.btn_cancel:
            case R.id.layout_dialog:
            default:
                finishActivity();
                break;
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_home_setting_actionsheet);
        ButterKnife.bind(this);
        // These setOnClickListener calls replace the debouncing listeners that ButterKnife.bind
        // attached, so from here on each click reaches onClick directly.
        btnClear.setOnClickListener(this);
        btnLoginCancel.setOnClickListener(this);
        dialogLayout.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event that reaches the activity closes it, including one outside its views;
        // the base handling still runs and gives the return value.
        finishActivity();
        return super.onTouchEvent(event);
    }
}
