/*
 * Stores the logged-in phone and token in the private user_info SharedPreferences file, opened
 * from the given Context on every call. saveAccountInfo writes both values in one apply, and the
 * getters return an empty string when nothing is stored. isLogin is true exactly when the token is
 * non-empty. clear empties the whole file, which logs the user out.
 */
package com.obravan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The logged-in account (phone and token), kept in SharedPreferences.
 */
public class UserInfoUtil {
    private static final String FILE = "user_info";
    private static final String PHONE = "phone";
    private static final String TOKEN = "token";
    private static UserInfoUtil instance;

    public static synchronized UserInfoUtil getInstance() {
        if (instance == null) {
            instance = new UserInfoUtil();
        }
        return instance;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void saveAccountInfo(Context context, String phone, String token) {
        // apply writes to disk in the background, but reads in the same process see the new values
        // at once.
        sp(context).edit().putString(PHONE, phone).putString(TOKEN, token).apply();
    }

    public String getToken(Context context) {
        return sp(context).getString(TOKEN, "");
    }

    public String getPhone(Context context) {
        return sp(context).getString(PHONE, "");
    }

    /**
     * Logged in while a token is stored.
     */
    public boolean isLogin(Context context) {
        // An empty stored token counts as logged out, the same as a missing one.
        return !TextUtils.isEmpty(getToken(context));
    }

    public void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
