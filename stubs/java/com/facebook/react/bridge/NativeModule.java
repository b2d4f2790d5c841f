// Stand-in for React Native (com.facebook.react): its JavaScript engine is native code and can't run on the JVM.
package com.facebook.react.bridge;

/** A Java object that JavaScript looks up by its name. */
public interface NativeModule {
    String getName();
}
