/*
 * Mutable holder grouping an Android context, a parameter map and source and target JSON objects;
 * each setter stores its reference as given, and the source JSON has no getter here, so it is
 * reachable only through its public field.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public class AnimationContext {
    public Map<String, Object> params;
    public JSONObject sourceJson;
    public JSONObject targetJson;

    public Context context;

    public AnimationContext() {
    }

    public JSONObject getTargetJson() {
        return targetJson;
    }

    public void setTargetJson(JSONObject targetJson) {
        this.targetJson = targetJson;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setSourceJson(JSONObject sourceJson) {
        this.sourceJson = sourceJson;
    }


    public Map<String, Object> getParams() {
        return params;
    }

    public Context getContext() {
        return context;
    }
}
