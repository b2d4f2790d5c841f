/*
 * Shows a WebView's load progress on a ProgressBar and hands the page's file-picker requests to an
 * OpenFileChooserCallBack. Both are given at construction, held for the client's lifetime and used
 * directly, so neither may be null.
 */
package com.obravan.base;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 网页加载进度显示在 ProgressBar 上（100 时隐藏），网页的选文件请求交给 OpenFileChooserCallBack
 */
public class ReWebChomeClient extends WebChromeClient {
    private ProgressBar mProgressBar;
    private OpenFileChooserCallBack mCallBack;

    public ReWebChomeClient(ProgressBar progressBar, OpenFileChooserCallBack callBack) {
        mProgressBar = progressBar;
        mCallBack = callBack;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Any value below 100 shows the bar again, so a second load after a finished one brings it
        // back; e.g. 35 shows the bar filled to 35.
        if (newProgress == 100) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    //Android 4.1 - 4.4
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Not an override: the capture argument is dropped and only the callback and accept type
        // are passed on.
        mCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    //Android 5.0+
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells the WebView the app owns filePathCallback, which the callback's
        // implementation must answer for the chooser to finish.
        mCallBack.openFileChooserCallBack(filePathCallback);
        return true;
    }

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void openFileChooserCallBack(ValueCallback<Uri[]> filePathCallback);
    }
}
