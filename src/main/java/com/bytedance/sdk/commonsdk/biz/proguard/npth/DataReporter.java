package com.bytedance.sdk.commonsdk.biz.proguard.npth;

import com.ralnevan.insight.k.f;
import com.bytedance.sdk.commonsdk.biz.proguard.runtime.ApmConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.util.JsonUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends the app and device info with the reports of the registered apps to the session server.
 */
public final class DataReporter {
    private static final DataReporter INSTANCE = new DataReporter();

    public static DataReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing is sent without info or without a registered app.
     */
    public boolean report(Map<String, Object> info, JSONArray reportConfig) {
        if (info == null || JsonUtils.isEmpty(reportConfig)) {
            return false;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("data", new JSONObject(info));
            body.put("all_data", reportConfig);
            return f.OooO0OO(new ApmConfig().getSessionUrl(), body.toString()).isSuccess();
        } catch (Throwable e) {
            return false;
        }
    }
}
