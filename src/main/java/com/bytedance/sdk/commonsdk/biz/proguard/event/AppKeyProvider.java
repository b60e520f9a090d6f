/*
 * Copies an app key declared in the application manifest's meta-data into an outgoing JSON object
 * under "appkey", and leaves the field absent when no key is set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.log.LogManager;

import org.json.JSONObject;

public class AppKeyProvider extends ProviderBase {
    public final Context context;

    public AppKeyProvider(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public String getName() {
        return "AppKey";
    }

    @Override
    public boolean fill(JSONObject json) {
        String packageName = this.context.getPackageName();

        try {
            // Flag 128 asks the package manager to include meta-data, and the key is read only
            // when that bundle holds a non-empty value.
            ApplicationInfo ai = this.context.getPackageManager().getApplicationInfo(packageName, 128);
            Bundle bundle = ai.metaData;
            if (bundle != null && !TextUtils.isEmpty(bundle.getString("UMENG_APPKEY"))) {
                json.put("appkey", bundle.getString("UMENG_APPKEY"));
            }
        } catch (Throwable t) {
            LogManager manager = LogManager.getInstance();
            manager.error("Load app key failed.", t);
        }
        // Reports success whether the key was found, missing, or loading threw.
        return true;
    }
}
