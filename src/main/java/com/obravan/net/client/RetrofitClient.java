package com.obravan.net.client;

import java.util.Map;

/**
 * Holds the header hook that BaseJsonInterceptor and BaseFileInterceptor take.
 */
public class RetrofitClient {

    /**
     * Headers to add to every request; asked again for each request.
     */
    public interface getHeaderHandle {
        Map<String, String> getHeader();
    }
}
