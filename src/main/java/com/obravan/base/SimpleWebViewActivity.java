/*
 * Shows a web page in a WebView supplied by a subclass and lets the page upload an image from the
 * gallery or the camera. initView sets up the WebView, registers a receiver for
 * system-dialog-close broadcasts and loads the subclass URL with a JavaScript bridge object. When
 * the page asks for a file, the pending ValueCallback is stored and a gallery-or-camera dialog is
 * shown. The callback is later answered in onActivityResult or ReOnCancelListener. The back key
 * first steps back through web history, then needs a second press within two seconds to exit the
 * process.
 */
package com.obravan.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obravan.R;
import com.obravan.entity.EventAction;
import com.obravan.utils.ImageUtil;
import com.obravan.utils.ToastUtil;
import com.socks.library.KLog;

import java.io.File;

/**
 * onKeyDown checks canGoBack on a fresh getWebView() call but calls goBack on the field stored by
 * initView, so both refer to the same view only if getWebView returns the same instance each time.
 */
public abstract class SimpleWebViewActivity extends BaseActivity implements ReWebChomeClient.OpenFileChooserCallBack {
    private ProgressBar progressBar = null;
    private WebView webView = null;

    /**
     * Passed to startActivityForResult in showOptions and matched again in onActivityResult to
     * tell gallery results from camera results.
     */
    private final static int REQUEST_CODE_PICK_IMAGE = 0,REQUEST_CODE_IMAGE_CAPTURE = 1;

    /**
     * Set by the single-Uri openFileChooserCallBack overload, while the field below is set by the
     * Uri[] overload; onActivityResult prefers this one when it is non-null.
     */
    private ValueCallback<Uri> mUploadMsg;//上传file
    private ValueCallback<Uri[]> mFilePathCallback;//上传file
    /**
     * Kept so onActivityResult can read the camera's save path from its FILE_SAVE_PATH_TAG extra
     * and hand it to ImageUtil.retrievePath for gallery picks.
     */
    private Intent mSourceIntent;//选择图片或拍照时发出的Intent
    public static final String FILE_SAVE_PATH_TAG = "file_save_path_tag";//文件保存的标识
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private double lastTime;
    public int state = 0;
    private boolean currentUrl;
    public static boolean out_state = true;

    /**
     * Only the "homekey" reason is acted on, by starting the home launcher; the "recentapps"
     * branch does nothing.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";//home key
        String SYSTEM_HOME_KEY_LONG = "recentapps";//long press home key or activity switch

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    //点击了home键
                    Intent i = new Intent(Intent.ACTION_MAIN);
                    i.addCategory(Intent.CATEGORY_HOME);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
                else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    //长按了home键

                }
            }
        }
    };

    @Override
    protected void initView() {
        // Paired with unregisterReceiver in onDestroy, which throws IllegalArgumentException if
        // the receiver was never registered.
        registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        progressBar = getProgressBar();
        webView = getWebView();
        // Applied before the first loadUrl so JavaScript and DOM storage are already enabled for
        // the first page.
        setWebSettings(webView);
        // This activity is passed as the OpenFileChooserCallBack, so its two overloads receive the
        // page's upload requests.
        webView.setWebChromeClient(new ReWebChomeClient(progressBar, this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every navigation inside this WebView instead of handing
                // the URL to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书错误时停止加载
            }
        });

        String webUrl = getWebUrl();

        // The bridge object is visible to page scripts as "videosl"; it is added before loadUrl so
        // it exists when the first page's scripts run.
        webView.addJavascriptInterface(getWebViewInterfaces(), "videosl");
        KLog.e("toBrowseUrl >>>> " + webUrl);
        webView.loadUrl(webUrl);
    }

    public abstract ProgressBar getProgressBar();

    public abstract WebView getWebView();

    public abstract String getWebUrl();

    public abstract Object getWebViewInterfaces();

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    /**
     * 是否拦截返回键的网页后退，当前始终返回 false
     */
    public boolean getCurrentUrl() {
        // The URL is fetched and discarded; the false result means onKeyDown's first branch
        // depends only on the key and canGoBack.
        getWebView().getUrl();
        return false;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With web history available, back goes one page back and consumes the event before the
        // exit logic is reached.
        if (!getCurrentUrl() && (keyCode == KeyEvent.KEYCODE_BACK && getWebView().canGoBack())) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KLog.d("onKeyDown", ispermitfinish);
            if (!ispermitfinish) {
                return true;
            }
            // Example: a press at 10000 ms stores lastTime; a second press at 11500 ms gives a gap
            // of 1500, under 2000, and System.exit(0) ends the whole process; at 12500 ms the gap
            // is 2500, so the toast shows again and lastTime is reset.
            if ((double) System.currentTimeMillis() - lastTime < 2000) {
                System.exit(0);
            }
            else {
                lastTime = System.currentTimeMillis();
                ToastUtil.getInstance().show("再按一次退出应用");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When false, back presses that cannot go back in web history are swallowed with no toast and
     * no exit.
     */
    public boolean ispermitfinish = true;

    public void setWebSettings(WebView view) {
        WebSettings webSettings = view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口

        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        // Built-in zoom is turned on below while its on-screen controls stay hidden, so pinch zoom
        // works without buttons.
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setAllowFileAccess(true);//设置允许访问文件数据

        webSettings.setDomStorageEnabled(true);

        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setSupportZoom(true); // 支持缩放

        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // JELLY_BEAN is API 16, so these restrictions apply from API 17 up; file access itself
        // stays enabled above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            //不允许file协议的页面访问其他文件及其他来源
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        this.mUploadMsg = uploadMsg;
        showOptions();
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
        this.mFilePathCallback = filePathCallback;
        showOptions();
    }

    /**
     * Item 0 of R.array.options launches the gallery and any other index launches the camera;
     * cancelling the dialog goes to ReOnCancelListener.
     */
    public void showOptions() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setOnCancelListener(new ReOnCancelListener());
        alertDialog.setTitle("请选择");
        alertDialog.setItems(R.array.options, (dialog, which) -> {
            if (which == 0) {
                //相册
                mSourceIntent = ImageUtil.choosePicture();
                startActivityForResult(mSourceIntent, REQUEST_CODE_PICK_IMAGE);
            }
            else {
                //拍照
                mSourceIntent = ImageUtil.takeBigPicture();
                startActivityForResult(mSourceIntent, REQUEST_CODE_IMAGE_CAPTURE);
            }
        });
        alertDialog.show();
    }

    /**
     * Chooses the callback by API level rather than by which one is set: below Lollipop it answers
     * mUploadMsg with null, otherwise mFilePathCallback. It then clears that field. The dialog
     * argument is never read, so onActivityResult calls it with null.
     */
    class ReOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (mUploadMsg != null) {
                    mUploadMsg.onReceiveValue(null);
                    mUploadMsg = null;
                }
            }
            else {
                //5.0新增方法
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mHomeKeyEventReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK answers whichever callback is pending with null, as does
        // a result that gives no existing file.
        if (resultCode != Activity.RESULT_OK) {
            //failed
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
            }
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
                try {
                    // Any exception from resolving the path, or from the callbacks below, is
                    // handled the same way as a missing file.
                    String retrievePath = ImageUtil.retrievePath(this, mSourceIntent, data);
                    if (!TextUtils.isEmpty(retrievePath) && new File(retrievePath).exists()) {
                        Uri uri = Uri.fromFile(new File(retrievePath));
                        // The single-Uri callback wins when set; otherwise the same Uri is wrapped
                        // in a one-element array for the Lollipop-style callback.
                        if (mUploadMsg != null) {
                            mUploadMsg.onReceiveValue(uri);
                        }
                        else {
                            Uri[] uris = new Uri[]{uri};
                            mFilePathCallback.onReceiveValue(uris);
                        }
                    } else {
                        // Reached when the path is empty or names no existing file, so the page's
                        // input is answered with null.
                        new ReOnCancelListener().onCancel(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    new ReOnCancelListener().onCancel(null);
                }
                break;
            case REQUEST_CODE_IMAGE_CAPTURE:
                // The camera writes to the path stored in the capture Intent under
                // FILE_SAVE_PATH_TAG. mSourceIntent is null when this screen was recreated meanwhile,
                // and then no file input waits for the picture.
                String fileSavePath = mSourceIntent == null ? null : mSourceIntent.getStringExtra(FILE_SAVE_PATH_TAG);
                // The capture result's data Intent is not read; only the path stored before
                // launching the camera decides the outcome.
                if (!TextUtils.isEmpty(fileSavePath) && new File(fileSavePath).exists()) {
                    Uri uri = Uri.fromFile(new File(fileSavePath));
                    if (mUploadMsg != null) {
                        mUploadMsg.onReceiveValue(uri);
                    }
                    else {
                        Uri[] uris = new Uri[]{uri};
                        mFilePathCallback.onReceiveValue(uris);
                    }
                } else {
                    new ReOnCancelListener().onCancel(null);
                }
                break;
        }
    }
}
