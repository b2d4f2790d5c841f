// Stand-in for the KLog logging library (com.socks.library), which no registry here serves.
package com.socks.library;

import android.util.Log;

public class KLog {
    private static final String TAG = "KLog";
    private static boolean enabled;

    public static void init(boolean isShowLog) {
        enabled = isShowLog;
    }

    public static void e(Object msg) {
        if (enabled) Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }
}
