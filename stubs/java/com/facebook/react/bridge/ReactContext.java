// Stand-in for React Native (com.facebook.react): its JavaScript engine is native code and can't run on the JVM.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    public ReactContext(Context base) {
        super(base);
    }
}
