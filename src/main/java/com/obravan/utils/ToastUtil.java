/*
 * Shows short toasts with the application context from any thread. On the main thread the toast is
 * shown at once; on other threads the same call is posted to a Handler bound to the main looper. A
 * single instance, created by the first getInstance call, owns that Handler.
 */
package com.obravan.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.obravan.App.App;

/**
 * Short toasts with the application context, shown on the main thread from any thread.
 */
public class ToastUtil {
    private static ToastUtil instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void show(String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(() -> Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}
