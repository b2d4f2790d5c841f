/*
 * Sets up process-wide services at start-up and keeps static handles to the running instance and
 * the WeChat API object, plus a record of the current activity. The constructor stores the
 * instance, attachBaseContext installs MultiDex, and onCreate then turns on logging, registers the
 * activity tracker, starts Sugar ORM, creates sApi, and starts Bugly and the X5 web core, in that
 * order. getCurrentActivity returns whatever the tracker last stored.
 */
package com.obravan.App;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.orm.SugarContext;
import com.obravan.BuildConfig;
import com.socks.library.KLog;
import com.tencent.bugly.Bugly;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Application基类，管理一些全局设置。
 */
public class App extends Application {
    /*是否有网络*/
    public static boolean is_Network = true;
    /*全局间隔时间*/
    public static int Interval = 3;
    /**
     * Set by the constructor, so it refers to the platform-built instance as soon as one exists;
     * getInstance builds one itself only while it is still null.
     */
    private static App app;
    /*微信API*/
    public static IWXAPI sApi;
    /**
     * Set by the created, started, resumed and paused callbacks; cleared by onActivityDestroyed
     * when it is the destroyed activity.
     */
    private Activity app_activity = null;


    public App() {
        app = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        /*初始化KLOG*/
        KLog.init(true);
        /*初始化全局的Activity*/
        initGlobeActivity();
        SugarContext.init(this);
        /*微信的APP_ID*/
        sApi = WXAPIFactory.createWXAPI(this, BuildConfig.WEIXIN_APPID);
        /*初始化bugly*/
        initBugly();
        /*初始化XWEB*/
        initX5();
    }

    private void initBugly() {
        Context context = getApplicationContext();
        // The third argument turns on Bugly's debug mode, and passing the application context
        // keeps the SDK from holding on to an activity.
        Bugly.init(context, BuildConfig.BUGLY_APPID, true);
    }

    /**
     * Synchronized so that two threads cannot both see null and each build an instance.
     */
    public static synchronized App getInstance() {
        if (app == null) {
            app = new App();//建立APP
            Log.d("synchronized", "初始化APP");
        }
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, and super comes first so that the base context exists when
        // MultiDex.install loads any secondary dex files.
        super.attachBaseContext(base);
        /*MultiDex低于5.0的android版本在Dex大于64K的时候分包*/
        MultiDex.install(this);
    }

    /**
     * Tracks the activity last created, started, resumed or paused for getCurrentActivity; a stop
     * leaves it, and a destroyed one is dropped.
     */
    private void initGlobeActivity() {
        // Lifecycle callbacks run on the main thread, so app_activity is only ever written from
        // there.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                app_activity = activity;
                Log.e("onActivityCreated===", "" + String.valueOf(app_activity));
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Compared by reference so that destroying an older activity leaves a newer one in
                // place: A starts B, B resumes, A is destroyed, and app_activity stays B.
                if (app_activity == activity) app_activity = null;
                Log.e("onActivityDestroyed===", "" + String.valueOf(activity));
            }

            @Override
            public void onActivityStarted(Activity activity) {
                app_activity = activity;
                Log.e("onActivityStarted===", "" + String.valueOf(app_activity));
            }

            @Override
            public void onActivityResumed(Activity activity) {
                app_activity = activity;
                Log.e("onActivityResumed===", "" + String.valueOf(app_activity));
            }

            @Override
            public void onActivityPaused(Activity activity) {
                app_activity = activity;
                Log.e("onActivityPaused===", "" + String.valueOf(app_activity));
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.e("onActivityStopped===", "" + String.valueOf(activity));
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
    }


    /*初始化X5的WebView*/
    private void initX5() {
        // onViewInitFinished reports whether the X5 view core loaded, but the flag is only logged,
        // so a failed load does not stop start-up.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean success) {
                //x5內核初始化完成的回调
                Log.d("app", " onViewInitFinished is " + success);
            }

            @Override
            public void onCoreInitFinished() {
            }
};
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * 获取最近创建、启动、恢复或暂停且未销毁的Activity
     */
    public Activity getCurrentActivity() {
        // Null until the first activity callback has run, and after that activity is destroyed.
        return app_activity;
    }
}
