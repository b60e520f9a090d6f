package com.bytedance.sdk.commonsdk.biz.proguard.event;

import android.content.Context;
import android.content.Intent;

public final class ServiceChecker {
    /** True when some installed app offers a service for the action. */
    public static boolean isServiceAvailable(Context context, String action) {
        try {
            return !context.getPackageManager().queryIntentServices(new Intent(action), 0).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
