// Stand-in for the Pangle content SDK's commonsdk module (not served): tells, once per listener,
// whether an AppLog instance's device id differs from the one last bound for its app id (kept in
// the "applog_did_bind" preferences).
package com.bytedance.sdk.commonsdk.api.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.applog.IAppLogInstance;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SdkContext;

public class AppLogDidUtils {
    public interface Callback {
        void onDidResult(boolean isDidChanged);
    }

    private final String appId;

    private AppLogDidUtils(String appId) {
        this.appId = appId;
    }

    /** Null for an empty app id. */
    public static AppLogDidUtils getInstance(String appId) {
        return TextUtils.isEmpty(appId) ? null : new AppLogDidUtils(appId);
    }

    public void setDidListener(IAppLogInstance instance, Callback callback) {
        Context context = ((SdkContext) instance).getContext();
        String did = instance.getDid() == null ? "" : instance.getDid();
        SharedPreferences prefs = context.getSharedPreferences("applog_did_bind", Context.MODE_PRIVATE);
        boolean changed = !prefs.contains(appId) || !did.equals(prefs.getString(appId, ""));
        prefs.edit().putString(appId, did).apply();
        callback.onDidResult(changed);
    }
}
