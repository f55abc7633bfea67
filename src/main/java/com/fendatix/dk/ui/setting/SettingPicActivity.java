/*
 * Shows a screen with a single switch whose state is kept in shared preferences under
 * "jianghuai_pic_network". The switch starts from the stored value and is on when nothing has been
 * saved yet. Each change is written back at once, so other code reading the same key sees it
 * without this screen saving anything on exit.
 */
package com.fendatix.dk.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.ui.widget.OnToggleListener;
import com.fendatix.dk.ui.widget.ToggleButton;
import com.fendatix.jac.R;
import com.velvaro.quick.android.util.PreferenceUtils;

public class SettingPicActivity extends DkBaseActivity {
    @Bind(R.id.view_title)
    CustomTitleView mTitle; // 带有返回按钮的标题栏

    @Bind(R.id.toggleButton)
    ToggleButton toggleButton;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), SettingPicActivity.class);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        // The layout must be set before ButterKnife.bind, or the bound views cannot be found.
        setContentView(R.layout.activity_home_setting_pic);

        ButterKnife.bind(this);
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }
        });

        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("图片设置");

        // 初始化开关按钮状态
        if (PreferenceUtils.getBoolean(this, "jianghuai_pic_network", true)) {
            toggleButton.setToggleOn();
        } else {
            toggleButton.setToggleOff();
        }

        // The listener is attached only after the initial state is applied, so setting that state
        // does not write the preference again.
        toggleButton.setOnToggleListener(new OnToggleListener() {
            @Override
            public void onToggleChanged(boolean checked) {
                PreferenceUtils.putBoolean(SettingPicActivity.this, "jianghuai_pic_network", checked);
            }
        });
    }


}
