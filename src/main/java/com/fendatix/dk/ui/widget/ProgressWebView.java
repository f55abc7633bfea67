/*
 * WebView that lays a thin horizontal progress bar over its top edge and reports page start, page
 * finish and link navigation to an optional listener. The bar is added as a child at construction
 * and moved with the scroll position. It is filled from the chrome client's progress callbacks and
 * hidden when progress reaches 100 or the page finishes. The settings turn on JavaScript, DOM
 * storage and database storage, turn off zoom, and fit wide pages to the screen.
 */
package com.fendatix.dk.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.fendatix.jac.R;

public class ProgressWebView extends WebView {
    ProgressBar progressBar;
    /**
     * While null, page events are not reported and every link loads in this view.
     */
    WebPageListener listener=null;
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 8, 0, 0));
        Drawable drawable = context.getResources().getDrawable(
                R.drawable.progress_bar_states);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar);
        WebSettings settings = this.getSettings();
        // 页面内容默认编码
        settings.setDefaultTextEncodingName("UTF-8");
        // 启用DOM数据持久化存储
        settings.setDomStorageEnabled(true);
        // 启用数据库缓存
        settings.setDatabaseEnabled(true);
        // 支持Javascript交互
        settings.setJavaScriptEnabled(true);
        // 禁止缩放
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // 支持插件
        settings.setPluginState(WebSettings.PluginState.ON);
        // 禁止JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        // 支持内容重新布局
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        this.setVerticalScrollBarEnabled(true);
        this.setHorizontalScrollBarEnabled(false);
        this.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // The client fields are instance initialisers, so they are already assigned when this
        // constructor body runs.
        this.setWebChromeClient(chromeClient);
        this.setWebViewClient(webClient);
    }

    /**
     * 页面滚动时同步移动进度条，使其保持在可见区域的左上角。
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The cast depends on the AbsoluteLayout params given to the bar in the constructor.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar
                .getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again if it was hidden, so a new
            // load after a finished one brings the bar back.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE)
                    progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    };

    private WebViewClient webClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {

            // Any SSL certificate error cancels the load instead of continuing it.
            handler.cancel();
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the bar even if progress never reported 100.
            progressBar.setVisibility(GONE);
            if(ProgressWebView.this.listener!=null){
            	ProgressWebView.this.listener.onPageFinished(url);
            }
        }
        
        @Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
        	progressBar.setVisibility(VISIBLE);
        	 if(ProgressWebView.this.listener!=null){
             	ProgressWebView.this.listener.onPageStarted(url);
             }
		}
        
		@Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
        	// A null url is reported as handled, so nothing loads. Otherwise the listener decides,
        	// and with no listener false lets the WebView load the url itself.
        	if(url==null)return true;
        	boolean result = false;
			if(ProgressWebView.this.listener!=null){
				result=ProgressWebView.this.listener.shouldOverrideUrlLoading(url);
			}
			return result;
		   
        }
    };
    
}
