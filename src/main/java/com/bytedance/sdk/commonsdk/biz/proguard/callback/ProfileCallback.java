package com.bytedance.sdk.commonsdk.biz.proguard.callback;

/**
 * Outcome of a profile report, delivered on the main thread.
 */
public interface ProfileCallback {
    void onSuccess();

    void onFail(int code);
}
