/*
 * Shows the about screen as one table of four rows: help, version update, user agreement and
 * contact us. onInitData runs the base setup, inflates the layout, binds views, sets up the title
 * bar, then fills the table and reloads it. Row taps go to one AboutClickListener built with this
 * activity, and the version row's detail text comes from getVersionText.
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
 * 关于我们界面
 */
public class SettingAboutActivity extends DkBaseActivity {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.settingAbout)
    UITableView settingAbout;

    /**
     * One listener, created together with the activity, handles taps on every row of the table.
     */
    private final AboutClickListener tableListener = new AboutClickListener(this);

    /**
     * 用于构建Intent
     */
    public static Intent getStartIntent() {
        return new Intent(GlobalContext.getInstance(), SettingAboutActivity.class);
    }

    /**
     * 初始化列表项
     */
    private void initItems() {
        settingAbout.setClickListener(tableListener);
        //使用帮助
        settingAbout.addItem(new InfoRowItem("使用帮助", null, null, "101"));
        //版本更新
        settingAbout.addItem(new InfoRowItem("版本更新", getVersionText(), null, "102"));
        //用户协议
        settingAbout.addItem(new InfoRowItem("用户协议", null, null, "103"));
        //联系我们
        settingAbout.addItem(new InfoRowItem("联系我们", null, null, "104"));
    }

    /**
     * Builds the row text from the installed package's versionName; for example, versionName "x"
     * gives "当前版本Vx". If the package lookup throws, the stack trace is printed and the fallback
     * text is returned instead.
     */
    public String getVersionText() {
        try {
            String pkName = this.getPackageName();
            // Flags 0 asks for no extra package data, and only versionName is read from the
            // result.
            String versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
            return "当前版本V" + versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "找不到版本号";
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_home_setting_about);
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
        mTitle.setTitle("关于我们");
        initItems();
        // reload runs only after initItems has added all four rows.
        settingAbout.reload();
    }
}
