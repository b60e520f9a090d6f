/*
 * Declares a single callback that receives the widget produced by rendering.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

/**
 * 渲染回调
 */
public interface RenderCallback {

    void onRender(BaseWidget view);
}
