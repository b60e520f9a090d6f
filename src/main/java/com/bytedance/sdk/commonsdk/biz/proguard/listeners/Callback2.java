/*
 * Single-method callback that signals an operation is done.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listeners;

public interface Callback2 {

    void onDone();

}
