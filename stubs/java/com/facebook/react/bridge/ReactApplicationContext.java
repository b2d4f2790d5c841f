// Stand-in for React Native (com.facebook.react): its JavaScript engine is native code and can't run on the JVM.
package com.facebook.react.bridge;

import android.content.Context;

/** The context native modules get: the application's. */
public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
