/*
 * Shows one web page for navigating to a vehicle's location. getStartIntent builds the launch
 * intent from the global application context. onInitData runs the base setup, inflates the layout,
 * binds views, gives the title bar a back button and then calls loadNavigationUrl. That method
 * enables JavaScript, installs a WebViewClient and loads a fixed URL.
 */
package com.fendatix.dk.ui.opreate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.jac.R;

/**
 * 寻车导航
 */
public class OperateAddressNavgateActivity extends DkBaseActivity {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.address_navgate_wb)
    WebView navgateWebView;

    /**
     * 用于构建Intent
     */
    public static Intent getStartIntent() {
        return new Intent(GlobalContext.getInstance(), OperateAddressNavgateActivity.class);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_operate_address_navgate);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; mTitle and navgateWebView are null until then.
        ButterKnife.bind(this);
        //设置标题相关信息
        mTitle.showLeftButton();
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("寻车导航");
        loadNavigationUrl();
    }

    private void loadNavigationUrl() {
        //设置支持JS
        navgateWebView.getSettings().setJavaScriptEnabled(true);
        navgateWebView.requestFocus();
        // The loading dialog is hidden whether the page finishes or fails, so an unreachable page
        // does not leave it on screen; onPageStarted does nothing.
        navgateWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoadingDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                hideLoadingDialog();
            }
        });
        // The destination and its label are fixed in the query string, so every launch opens the
        // same place.
        navgateWebView.loadUrl("http://m.amap.com/navi/?dest=120.126846581697,30.2647235818544&destName=%E6%B5%99%E5%A4%A7%E7%8E%89%E6%B3%89&key=YOUR_AMAP_KEY");
    }
}
