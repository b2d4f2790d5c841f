/*
 * Adds headers from a callback to each outgoing OkHttp request, then passes the request down the
 * chain. The callback is asked once per request, so its headers may differ between calls. A null
 * handle, a null map or an empty map sends the request unchanged.
 */
package com.obravan.net.Interceptor;

import com.obravan.net.client.RetrofitClient;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseFileInterceptor
        implements Interceptor {

    private RetrofitClient.getHeaderHandle handle;

    public BaseFileInterceptor(RetrofitClient.getHeaderHandle handle) {
        this.handle = handle;
    }

    @Override
    public Response intercept(Chain chain)
            throws IOException {
        Request.Builder newRequest = chain.request().newBuilder();
        if (handle != null) {
            Map<String, String> headers = handle.getHeader();
            if (headers != null && headers.size() > 0) {
                Iterator<String> iterator = headers.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // addHeader appends rather than replaces, so a key the request already carries
                    // ends up as two header lines.
                    newRequest.addHeader(key, headers.get(key)).build();
                }
            }
        }
        return chain.proceed(newRequest.build());
    }
}
