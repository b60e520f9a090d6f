/*
 * Holds the URL, retry count, headers and timeouts of an HTTP request, filled through a nested
 * builder. The builder's setters return the builder so calls can be chained, and build() copies
 * its current values into a new request.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest2 {
    public String url;
    public int retryCount;
    public Map<String, String> headers;
    public int readTimeout;
    public int connectTimeout;

    /**
     * The headers map is taken by reference, not copied, so every request built from one builder
     * shares the same map.
     */
    public HttpRequest2(Builder builder) {
        url = Builder.getUrl(builder);
        retryCount = Builder.getRetryCount(builder);
        readTimeout = Builder.getReadTimeout(builder);
        connectTimeout = Builder.getConnectTimeout(builder);
        headers = Builder.getHeaders(builder);
    }

    public String getUrl() {
        return url;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public static class Builder {
        public String url;
        /**
         * Defaults to 3 when setRetryCount is not called.
         */
        public int retryCount = 3;
        public Map<String, String> headers;
        /**
         * Both timeouts stay 0 unless their setters are called.
         */
        public int readTimeout;
        public int connectTimeout;

        public Builder(String url) {
            this.url = url;
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static int getRetryCount(Builder builder) {
            return builder.retryCount;
        }

        /**
         * Returns null when addHeader was never called.
         */
        public static Map getHeaders(Builder builder) {
            return builder.headers;
        }

        public static int getReadTimeout(Builder builder) {
            return builder.readTimeout;
        }

        public static int getConnectTimeout(Builder builder) {
            return builder.connectTimeout;
        }

        /**
         * Can be called more than once. A header added after an earlier build also shows up in
         * that earlier request, because the map is shared.
         */
        public HttpRequest2 build() {
            return new HttpRequest2(this);
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder addHeader(String key, String value) {
            // Created only on the first added header, so a request built with no headers has a
            // null map.
            if (headers == null) {
                headers = new HashMap<String, String>(16);
            }
            // Adding the same key again replaces the earlier value.
            headers.put(key, value);
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }
    }
}
