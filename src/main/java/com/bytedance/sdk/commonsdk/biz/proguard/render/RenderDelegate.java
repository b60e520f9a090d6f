/*
 * Declares the callbacks a render engine reports through: error, toggle, result, visibility, data,
 * show, dismiss and cancel.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

import org.json.JSONObject;

/**
 * Callback of render engine.
 */
public interface RenderDelegate {


    void onError();

    void onToggle(boolean success);

    void onResult(RenderResult result);

    void onVisible();

    void onData(JSONObject data);

    void onShow();

    void onDismiss();

    void onCancel();
}
