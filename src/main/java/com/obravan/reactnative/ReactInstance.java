package com.obravan.reactnative;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.ReactInstanceManager;
import com.obravan.App.App;
import com.obravan.utils.RNInterractModule;

import java.util.Collections;

/**
 * Holds the one ReactInstanceManager the application shares, with a package that registers
 * RNInterractModule.
 */
public class ReactInstance {
    private static ReactInstanceManager mReactInstanceManager;

    /**
     * 启动时初始化
     */
    public static void init(Activity activity) {
        build(activity.getApplication());
    }

    /**
     * Built on first use when init has not run, e.g. a screen started without the splash.
     */
    public static ReactInstanceManager getReactInstanceManager() {
        build(App.getInstance());
        return mReactInstanceManager;
    }

    private static synchronized void build(Application application) {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = ReactInstanceManager.builder()
                    .setApplication(application)
                    .addPackage(reactContext -> Collections.singletonList(new RNInterractModule(reactContext)))
                    .build();
        }
    }
}
