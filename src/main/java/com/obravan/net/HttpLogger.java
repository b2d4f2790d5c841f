/*
 * Sends OkHttp logging-interceptor lines to the Android error log, skipping empty lines and any
 * line starting with Accept-Charset.
 */
package com.obravan.net;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        if (!TextUtils.isEmpty(message)) {
            // 跳过 Accept-Charset 行
            if (message.startsWith("Accept-Charset")) {
                return;
            }
            // Logged at error level under the tag "HttpLogger".
            Log.e(HttpLogger.class.getSimpleName(), message);
        }
    }
}
