/*
 * Bus event that TTAdManagerHolder posts with the boolean result reported by DjxHolder's init
 * callback.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event3;

import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.BusTask;

/**
 * SDK初始化结果事件
 */
public class SdkInitSuccessEvent extends BusTask {

    public boolean initSuccess;

    public SdkInitSuccessEvent(boolean initSuccess) {
        this.initSuccess = initSuccess;
    }
}
