/*
 * Exposes a numeric result code and whether it counts as success.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.result;

public interface ResultCodeProvider {
    int getResultCode();

    boolean isSuccess();
}
