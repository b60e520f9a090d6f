/*
 * Declares one callback that receives a widget together with the touch MotionEvent it saw.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

import android.view.MotionEvent;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

/**
 * 在View感触到用户触摸事件时处理
 */
public interface TouchHandler {

    void onTouch(BaseWidget view, MotionEvent event);

}
