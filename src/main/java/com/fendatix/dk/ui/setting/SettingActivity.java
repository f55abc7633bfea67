/*
 * Shows the settings screen with two single-row tables, one for picture settings and one for
 * clearing the cache. onInitData runs the base setup, inflates the layout, binds views, sets the
 * title from the app_setting string, fills both tables and reloads them. Both tables share one
 * SettingClickListener built with this activity.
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
import com.fendatix.dk.ui.widget.InfoRowItem;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.ui.widget.UITableView;
import com.fendatix.jac.R;

/**
 * 配置界面
 */
public class SettingActivity extends DkBaseActivity {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.settingPic)
    UITableView settingPic;

    @Bind(R.id.settingCache)
    UITableView settingCache;

    /**
     * The listener is created with the activity, before any view exists, and is attached to the
     * tables only in initItems.
     */
    private final SettingClickListener tableListener = new SettingClickListener(this);

    /**
     * 用于构建Intent
     */
    public static Intent getStartIntent() {
        return new Intent(GlobalContext.getInstance(), SettingActivity.class);
    }

    /**
     * 初始化列表项
     */
    private void initItems() {
        //图片设置
        settingPic.setClickListener(tableListener);
        settingPic.addItem(new InfoRowItem("图片设置", null, null, "101"));
        //清除缓存
        settingCache.setClickListener(tableListener);
        // This table also holds a single row, and its listener is the same instance as the picture
        // table's.
        settingCache.addItem(new InfoRowItem("清除缓存", null, null, "103"));
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_home_setting);
        ButterKnife.bind(this);
        //设置标题
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitleResource(R.string.app_setting);
        initItems();
        // Each table is reloaded only after initItems has filled it.
        settingPic.reload();
        settingCache.reload();
    }
}
