// Stand-in for the MetaSec SDK's configuration (ms.bz.bd.c.Pgl.pblu and its builder, bundled with
// Pangle, not served): the app id or the domain/token/platform triple, the region, and the request
// settings (headers, timeout, token, path, user agent, referer) the builder collects.
package ms.bz.bd.c.Pgl;

import java.util.HashMap;
import java.util.Map;

public class pblu {
    String appId;
    String dataPath;
    String domain;
    String token;
    String platform;
    int region;
    int timeout;
    String path;
    String userAgent;
    String referer;
    final Map<String, String> headers = new HashMap<>();

    protected pblu() {
    }

    public static class pgla<T extends pgla<T>> {
        private final pblu config = new pblu();

        public pgla(String appId, String dataPath, int region) {
            config.appId = appId;
            config.dataPath = dataPath;
            config.region = region;
        }

        public pgla(String domain, String token, String platform, int region) {
            config.domain = domain;
            config.token = token;
            config.platform = platform;
            config.region = region;
        }

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        public T OooO0OO(String key, String value) {
            config.headers.put(key, value);
            return self();
        }

        public T OooO0oo(Map<String, String> headers) {
            config.headers.putAll(headers);
            return self();
        }

        public T OooO0oO(int timeout) {
            config.timeout = timeout;
            return self();
        }

        public T OooO0o(String token) {
            config.token = token;
            return self();
        }

        public T OooO(String path) {
            config.path = path;
            return self();
        }

        public T OooOO0o(String userAgent) {
            config.userAgent = userAgent;
            return self();
        }

        public T OooOO0(String referer) {
            config.referer = referer;
            return self();
        }

        public pblu OooO0O0() {
            return config;
        }
    }
}
