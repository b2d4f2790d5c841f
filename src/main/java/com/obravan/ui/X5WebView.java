/*
 * Web screen on the Tencent X5 WebView: initView sets up the view and loads the URL passed in the
 * intent, the chrome client copies each page title to the title bar, and back presses step through
 * the page history. The two view fields are never assigned here, so they must be set, for example
 * through the ButterKnife binding that isApplyButterKnife enables, before initTitle and initView
 * run.
 */
package com.obravan.ui;

import com.obravan.R;
import com.obravan.base.EasyBaseActivity;
import com.obravan.entity.EventAction;
import com.obravan.widget.EaseTitleBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the page of the "WebUri" extra with JavaScript on; the page title becomes the screen
 * title. Back steps back through the page history before closing.
 */
public class X5WebView extends EasyBaseActivity {

    EaseTitleBar titleBar;
    WebView x5WebView;

    @Override
    protected int getContentView() {
        return R.layout.activity_x5_web_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.setLeftImageResource(R.drawable.icon_navigation_backward_white);
        titleBar.setLeftLayoutClickListener(v -> onBackPressed());
    }

    @Override
    protected void initView() {
        x5WebView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view, so they enter its history.
        x5WebView.setWebViewClient(new WebViewClient());
        x5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Runs for every page that loads, so the title follows navigation, back steps
                // included.
                titleBar.setTitle(title);
            }
        });
        // If the WebUri extra is missing, loadUrl is given null.
        x5WebView.loadUrl(getIntent().getStringExtra("WebUri"));
    }

    @Override
    public void onBackPressed() {
        // For example, after following two links, two back presses return to the first page and a
        // third closes the screen.
        if (x5WebView.canGoBack()) {
            x5WebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        // EventBus is on, but onEventComing below has an empty body and does nothing with the
        // events it receives.
        return true;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }
}
