/*
 * Adds the stored user token as an Authorization header to each outgoing OkHttp request, then any
 * headers supplied by a callback. The token is read from UserInfoUtil with the App instance on
 * every request, so a new login takes effect on the next call. With no stored token and no
 * callback headers, the request is sent unchanged.
 */
package com.obravan.net.Interceptor;

import android.text.TextUtils;

import com.obravan.App.App;
import com.obravan.net.client.RetrofitClient;
import com.obravan.utils.UserInfoUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseJsonInterceptor implements Interceptor {

    private RetrofitClient.getHeaderHandle handle;

    public BaseJsonInterceptor(RetrofitClient.getHeaderHandle handle) {
        this.handle = handle;
    }

    @Override
    public Response intercept(Chain chain)
            throws IOException {
        Request.Builder newRequest = chain.request().newBuilder();
        String token = UserInfoUtil.getInstance().getToken(App.getInstance());
        if (!TextUtils.isEmpty(token)) {
            // The raw token string is sent with no scheme prefix. addHeader appends, so a callback
            // map with its own Authorization key would produce a second Authorization line.
            newRequest.addHeader("Authorization", UserInfoUtil.getInstance()
                    .getToken(App.getInstance()))
                    .build();
        }
        // Callback headers are added after the token, so they follow it in the request's header
        // order.
        if (handle != null) {
            Map<String, String> headers = handle.getHeader();
            if (headers != null && headers.size() > 0) {
                Iterator<String> iterator = headers.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    newRequest.addHeader(key, headers.get(key)).build();
                }
            }
        }
        return chain.proceed(newRequest.build());
    }
}
