/*
 * Shows either a remote page or an HTML fragment, taken from the intent extras that createIntent
 * builds. A url extra takes priority over content. With neither extra, the activity stays blank
 * and the title bar is left unset.
 */
package com.fendatix.dk.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.app.AppConfig;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.ui.widget.ProgressWebView;
import com.fendatix.jac.R;

public class BaseWebActivity extends DkBaseActivity {
  @Bind(R.id.baseweb_webview)
  protected ProgressWebView mWebView;
  @Bind(R.id.view_title)
  CustomTitleView mTitle;

  @Override
  public void onInitData(Bundle savedInstanceState) {
    super.onInitData(savedInstanceState);

    // The layout must be set before ButterKnife.bind, because bind looks up the views it injects.
    setContentView(R.layout.activity_base_web);
    ButterKnife.bind(this);

    Intent intent = getIntent();
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setDomStorageEnabled(true);
    String sUrl = intent.getStringExtra("url");
    String sTitle = intent.getStringExtra("title");
    String sContent = intent.getStringExtra("content");

    if (!TextUtils.isEmpty(sUrl)) {
      if (!sUrl.startsWith("http://") && !sUrl.startsWith("https://")
          && !sUrl.startsWith("file:")) {
        sUrl = "http://" + sUrl;
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        ProgressWebView
            .setWebContentsDebuggingEnabled(AppConfig.DEBUG);
      }

      JsBridgeHandler jsBridge = new JsBridgeHandler(this);
      // Exposes the handler to page scripts under the global name JsBridge. This happens only for
      // loaded URLs, not in content mode.
      mWebView.addJavascriptInterface(jsBridge, "JsBridge");
      mWebView.loadUrl(sUrl);
    } else if (!TextUtils.isEmpty(sContent)) {

      StringBuilder buffer = new StringBuilder();

      buffer.append("<html><body bgcolor=\"#F2F6F8\">");
      buffer.append(sContent);
      buffer.append("</body></html>");

      // setTextZoom needs API 14 or later. A zoom of 300 makes text three times the default size,
      // and older devices fall back to the largest preset size.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
        mWebView.getSettings().setTextZoom(300);
      } else {
        mWebView.getSettings().setTextSize(
            WebSettings.TextSize.LARGEST);
      }
      mWebView.loadDataWithBaseURL("", buffer.toString(),
          "text/html", "UTF-8", "");
    } else {
      return;
    }

    mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
      @Override
      public void onBackClick(View v) {
        finishActivity();
      }
    });
    mTitle.removeRightText();
    mTitle.hideRightImage();
    mTitle.setTitle(sTitle);
  }

  /**
   * Any extra may be null; onInitData treats null and empty the same way through
   * TextUtils.isEmpty.
   */
  public static Intent createIntent(String title, String url, String content) {
    Intent intent = new Intent(GlobalContext.getInstance(), BaseWebActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("url", url);
    intent.putExtra("content", content);
    return intent;
  }

}
