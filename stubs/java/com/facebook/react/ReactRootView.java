// Stand-in for React Native (com.facebook.react): its JavaScript engine is native code and can't run on the JVM.
// The view records the component and launch options it starts and shows the component's name; it
// stays attached to its manager until it is unmounted.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ReactRootView extends FrameLayout {
    private String jsModuleName;
    private Bundle appProperties;
    private ReactInstanceManager reactInstanceManager;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle launchOptions) {
        jsModuleName = moduleName;
        appProperties = launchOptions;
        reactInstanceManager = manager;
        manager.attachRootView(this);
        TextView name = new TextView(getContext());
        name.setGravity(Gravity.CENTER);
        name.setText(moduleName);
        removeAllViews();
        addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void unmountReactApplication() {
        if (reactInstanceManager != null) reactInstanceManager.detachRootView(this);
        reactInstanceManager = null;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    public String getJSModuleName() {
        return jsModuleName;
    }

    public Bundle getAppProperties() {
        return appProperties;
    }
}
