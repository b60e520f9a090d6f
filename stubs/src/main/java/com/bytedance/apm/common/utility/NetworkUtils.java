// Stand-in for the ByteDance APM utility NetworkUtils (not served): only the connection set-up the
// crash uploader calls.
package com.bytedance.apm.common.utility;

import java.net.HttpURLConnection;

public class NetworkUtils {

    /** Applies the uploader's timeouts to a connection. */
    public static void OooOOO(HttpURLConnection connection) {
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
    }
}
