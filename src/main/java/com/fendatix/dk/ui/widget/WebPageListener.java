/*
 * Callbacks that let a ProgressWebView's owner follow page loads and take over chosen links.
 */
package com.fendatix.dk.ui.widget;

/**
 * ProgressWebView的页面事件
 */
public interface WebPageListener {
    void onPageStarted(String url);

    void onPageFinished(String url);

    /**
     * 返回true表示由监听者处理该链接，WebView不再加载
     */
    boolean shouldOverrideUrlLoading(String url);
}
