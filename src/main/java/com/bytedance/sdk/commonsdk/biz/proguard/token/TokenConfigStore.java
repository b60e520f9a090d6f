/*
 * getStore builds a new store on each call over the named preferences of the application.
 * saveConfig writes three strings under keys prefixed with the app id, so several app ids can
 * share one file.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.token;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.commonsdk.biz.proguard.appcontext.AppGlobals;
import com.bytedance.sdk.djx.net.api.TokenApiConfig;

/**
 * The token API config bound to an app id's device id, kept in the named preferences.
 */
public class TokenConfigStore {
    public final String appId;
    public final SharedPreferences prefs;

    private TokenConfigStore(String appId, SharedPreferences prefs) {
        this.appId = appId;
        this.prefs = prefs;
    }

    public static TokenConfigStore getStore(String appId, String spName) {
        return new TokenConfigStore(appId, AppGlobals.INSTANCE.getApplication().getSharedPreferences(spName, Context.MODE_PRIVATE));
    }

    public void saveConfig(TokenApiConfig config) {
        // Example: app id "123" writes "123_sdk_name". apply writes to disk asynchronously.
        prefs.edit()
                .putString(appId + "_dev_info_appid", config.devInfoAppid)
                .putString(appId + "_sdk_name", config.sdkName)
                .putString(appId + "_bind_did_sp_name", config.bindDidSpName)
                .apply();
    }
}
