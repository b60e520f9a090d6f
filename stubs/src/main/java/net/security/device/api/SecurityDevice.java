// Stand-in for the Alibaba Cloud device-security SDK (net.security.device, not served): the SDK's entry. A start with an
// app key succeeds and makes this install's device token (the key's, with a random device part,
// kept for the process); before that the token is empty.
package net.security.device.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;
import java.util.UUID;

public final class SecurityDevice {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_BAD_KEY = 2;

    private static final SecurityDevice INSTANCE = new SecurityDevice();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile String token;

    private SecurityDevice() {
    }

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void initWithOptions(Context context, final String appKey, Map<String, String> options,
                                final SecurityInitListener listener) {
        final int code;
        if (context == null || TextUtils.isEmpty(appKey)) {
            code = CODE_BAD_KEY;
        } else {
            if (token == null) {
                token = appKey + ":" + UUID.randomUUID();
            }
            code = CODE_SUCCESS;
        }
        if (listener != null) {
            MAIN.post(() -> listener.onInitFinish(code));
        }
    }

    public SecurityToken getDeviceToken() {
        String t = token;
        return new SecurityToken(t == null ? "" : t);
    }
}
