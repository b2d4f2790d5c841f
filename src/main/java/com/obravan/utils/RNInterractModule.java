/*
 * A React Native native module registered under the name returned by getName; JavaScript can call
 * showInfo to display its text as a short native toast.
 */
package com.obravan.utils;

import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * 用于实现RN和原生端互相调用时的提供方法
 */
public class RNInterractModule extends ReactContextBaseJavaModule {

    private ReactContext mReactContext;

    public RNInterractModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }

    /**
     * The annotation makes this callable from JavaScript; it returns nothing to the caller.
     */
    @ReactMethod
    public void showInfo(String title) {
        Toast.makeText(getReactApplicationContext(), title, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getName() {
        // The JavaScript side looks up the module by this exact string.
        return "RNInterractModule";
    }

}
