/*
 * Merges the host's common params into a report's "header" object, creating that object when the
 * report has none.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import com.ralnevan.insight.ICommonParams;
import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;

import java.util.Map;

import org.json.JSONObject;

public final class CommonParams {

    /**
     * Adds the host's common params to the report's header, keeping the values already there.
     */
    public static void fill(JSONObject json) {
        ICommonParams params = AppContext.getConfigManager().getCommonParams();
        Map<String, Object> common = params == null ? null : params.getCommonParams();
        // With no params provider or no map, the report is left unchanged.
        if (common == null) {
            return;
        }
        try {
            JSONObject header = json.optJSONObject("header");
            if (header == null) {
                header = new JSONObject();
                json.put("header", header);
            }
            for (Map.Entry<String, Object> entry : common.entrySet()) {
                // A key already in the header keeps its value, so a value set on the report is
                // never overwritten.
                if (!header.has(entry.getKey())) {
                    header.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
