// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): the SDK's shared-preferences
// opener (called under its obfuscated name).
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

public final class yp_2 {
    private yp_2() {
    }

    public static SharedPreferences yp(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
