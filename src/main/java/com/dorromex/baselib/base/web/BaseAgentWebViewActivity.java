/*
 * Shows a web page under a title bar. onCreate sets the layout, makes the bar's back tap close the
 * screen, and gives the web view a chrome client and a page client that both hold this activity.
 * The page loads only when the "url" extra is present; otherwise the view stays blank.
 * onWebTitleReceived copies a page title into the bar.
 */
package com.dorromex.baselib.base.web;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorromex.baselib.base.BaseActivity;
import com.dorromex.baselib.widget.TitleBar;
import com.qiguan.handwnl.R;

import app.startup.LayoutRes;
import app.web.middleware.ActivityChromeClient;
import app.web.middleware.ActivityWebClient;

/**
 * The H5 page: loads the extra "url"; the page's title becomes the screen's title.
 */
@Route(path = "/base/h5")
public class BaseAgentWebViewActivity extends BaseActivity implements TitleBar.OnTitleBarListener {
    public TitleBar titleBar;
    public WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.base_lib_activity_webview);
        titleBar = findViewById(R.id.title_bar_web);
        // This activity is the bar's listener, so a back tap reaches onBackClick and finishes the
        // screen.
        titleBar.setTitleBarListener(this);
        webView = findViewById(R.id.web_view);
        webView.setWebChromeClient(new ActivityChromeClient(this));
        webView.setWebViewClient(new ActivityWebClient(this));
        String url = getIntent().getStringExtra("url");
        if (url != null) webView.loadUrl(url);
    }

    /**
     * A null title leaves the bar's text empty, since TextView shows null as nothing.
     */
    public void onWebTitleReceived(WebView view, String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
    }
}
