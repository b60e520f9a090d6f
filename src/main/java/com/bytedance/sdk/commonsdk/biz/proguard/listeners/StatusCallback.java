/*
 * Callback that receives a status string with its source, plus a finish notice.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listeners;

public interface StatusCallback {

    void onResult(String status,String source);

    void onFinished();

}
