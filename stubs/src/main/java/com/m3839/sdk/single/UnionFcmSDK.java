// Stand-in for the 4399 (m3839) anti-addiction SDK (not served): the SDK's entry. The stand-in
// has no account service: it accepts the player of any game it is given (one player id for the
// process) and refuses a start without a game id.
package com.m3839.sdk.single;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

public final class UnionFcmSDK {
    /** The code of a start without a game id. */
    public static final int CODE_NO_GAME_ID = 1001;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile UnionFcmUser user;

    private UnionFcmSDK() {
    }

    public static void init(Activity activity, final UnionFcmParam param, final UnionV2FcmListener listener) {
        MAIN.post(() -> {
            if (param == null || TextUtils.isEmpty(param.getGameId())) {
                if (listener != null) {
                    listener.onFailed(CODE_NO_GAME_ID, "game id is empty");
                }
                return;
            }
            if (user == null) {
                user = new UnionFcmUser(UUID.randomUUID().toString(), param.getGameId());
            }
            if (listener != null) {
                listener.onSucceed(user);
            }
        });
    }

    public static void releaseSDK() {
        user = null;
    }
}
