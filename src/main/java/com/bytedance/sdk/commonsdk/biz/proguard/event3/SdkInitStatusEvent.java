/*
 * Bus event carrying one flag that reports whether an SDK initialization attempt succeeded.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event3;

import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.BusTask;

public class SdkInitStatusEvent extends BusTask {

    public boolean initSuccess;

    public SdkInitStatusEvent(boolean initSuccess) {
        this.initSuccess = initSuccess;
    }
}
