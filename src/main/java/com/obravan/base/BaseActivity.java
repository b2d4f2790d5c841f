/*
 * Base for the app's screens that pairs an activity with a presenter and runs a fixed setup order.
 * onCreate registers a connectivity receiver, locks portrait, sets the layout, creates and
 * attaches the presenter, binds views, runs the init hooks and registers with EventBus. onDestroy
 * undoes the receiver and EventBus registrations. EventBus events reach onEventMainThread, which
 * shows a dialog for token and request errors and then passes each event to onEventComing, and a
 * touch outside the focused EditText hides the soft keyboard.
 */
package com.obravan.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.obravan.App.App;
import com.obravan.R;
import com.obravan.entity.EventAction;
import com.obravan.entity.UserBean;
import com.obravan.ui.login.activity.LoginActivity;
import com.obravan.utils.StatusBarTool;
import com.obravan.utils.UserInfoUtil;
import com.obravan.widget.CommonTipsDialog;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * V is the view type the presenter drives. The activity casts itself to V without a check when
 * attaching, so a subclass has to implement V itself.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends FragmentActivity {

    /**
     * Comes from createPresenter and may be null, in which case nothing is attached.
     */
    protected T mPresenter;
    public Context baseContext;
    private View inflate;
    private CommonTipsDialog commonTipsDialog;

    private final int OVERLAY_PERMISSION_REQ_CODE = 1;

    static {
        // Runs once when the class loads, before any subclass instance exists, so vector drawables
        // can be loaded from resources on every screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so that App.is_Network follows connectivity for the whole life of the
        // activity. onDestroy unregisters it.
        registerNetworkReceiver();
        // 强制应用竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        inflate = LayoutInflater.from(this).inflate(getContentView(), null, false);

        // The layout must be set before ButterKnife.bind below, which looks up views in this
        // content.
        setContentView(getContentView());
        baseContext = this;
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Attached before the init hooks so they can already use a presenter that has its
            // view.
            mPresenter.attachIView((V) this);
        }
        if (isApplyButterKnife()) {
            //绑定注入
            ButterKnife.bind(this);
        }

        // The init hooks run only for a positive layout id, in the order data, title, view,
        // listeners.
        if (getContentView() > 0) {
            initData();
            initTitle();
            initView();
            setListener();
        }

        if (isApplyEventBus()) {
            // Registration comes after the init hooks, so events posted during setup are not
            // delivered to this activity.
            EventBus.getDefault().register(this);
        }

        StatusBarTool.setColor(this, getResources().getColor(R.color.main_color), 1);
    }

    /**
     * Opens the system app-details settings screen for this package as a new task.
     */
    public void openAppSettingManager() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        newConfig.setToDefaults();
    }

    /**
     * Every call resets the resources' configuration to defaults before returning them, so lookups
     * through this activity see default configuration values instead of the device's.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();//设置默认
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * EventBus calls this on the main thread. TOKEN_ERROR and REQUEST_ERROR first show a dialog,
     * and then every non-null event, including those two, goes to onEventComing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventAction event) {
        if (event != null) {
            switch (event.eventCode) {
                case EventAction.TOKEN_ERROR:
                    // Any open tips dialog is dismissed before the new one is built, so at most
                    // one is showing.
                    if (commonTipsDialog != null) {
                        commonTipsDialog.dismiss();
                        commonTipsDialog = null;
                    }
                    runOnUiThread(() -> {
                        // On confirm, clears the stored user info and the UserBean table, opens
                        // LoginActivity and finishes this screen. A failure while clearing only
                        // prints its stack trace, and the login screen still opens.
                        commonTipsDialog = new CommonTipsDialog(BaseActivity.this).builder().setMsg("登录已过期,请重新登录").setOnComfirmClickListener(v -> {
                            try {
                                UserInfoUtil.getInstance().clear(this);
                                /**清除用户数据库*/
                                long error = UserBean.deleteAll(UserBean.class);
                                KLog.e("退出登录 清除数据库："+error);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            LoginActivity.start(BaseActivity.this);
                            finish();
                        });
                        commonTipsDialog.show();

                    });
                    break;
                case EventAction.REQUEST_ERROR:
                    // REQUEST_ERROR events must carry a String message as data; any other type
                    // throws ClassCastException here.
                    String data = (String) event.data;
                    if (commonTipsDialog != null) {
                        commonTipsDialog.dismiss();
                        commonTipsDialog = null;
                    }
                    runOnUiThread(() -> {
                        commonTipsDialog = new CommonTipsDialog(BaseActivity.this).builder().setMsg(data).setOnComfirmClickListener(v -> {

                        });
                        commonTipsDialog.show();
                    });
                    break;
            }
            onEventComing(event);
        }
    }

    protected abstract void onEventComing(EventAction event);

    private BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // App.is_Network becomes true only when an active network exists and reports itself
            // available. Every other case, including no active network, sets it false.
            if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)){
                ConnectivityManager conn =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo=conn.getActiveNetworkInfo();
                if(networkInfo!=null&&networkInfo.isAvailable()){
                    Log.d("onReceive", networkInfo.getTypeName());
                    App.is_Network=true;
                }else{
                    App.is_Network=false;
                }
            }
        }
    };

    private boolean out_state;
    private boolean is_toast;


    private void registerNetworkReceiver(){
        IntentFilter filter=new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetworkReceiver, filter);
    }

    protected abstract T createPresenter();

    protected abstract int getContentView();

    protected abstract boolean isApplyButterKnife();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void setListener();

    protected abstract void initTitle();

    protected abstract boolean isApplyEventBus();


    @Override
    protected void onDestroy() {
        // Undoes both registrations from onCreate. isApplyEventBus has to give the same answer it
        // gave at creation so that register and unregister match.
        unregisterReceiver(mNetworkReceiver);
        if (isApplyEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 点击空白处隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked for hiding the keyboard, and the touch is still dispatched
        // normally so that it reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0
                            /* hide normal IME */);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true when v is an EditText and the touch lies outside its rectangle in the window. A
     * null or non-EditText view returns false, and points exactly on an edge count as outside. For
     * example, an EditText at left 100 and top 200, 300 wide and 50 tall, covers x 100 to 400 and
     * y 200 to 250, so a touch at (150, 260) is outside and hides the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
