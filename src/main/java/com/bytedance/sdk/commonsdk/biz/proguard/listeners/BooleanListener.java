/*
 * Single-method callback that reports a changed true or false state.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listeners;

public interface BooleanListener {

    void onStateChanged(boolean flag);

}
