/*
 * Turns isSuccess() into a result code: -99 when successful, -100 otherwise.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.result;

public abstract class BaseResultCode implements ResultCodeProvider {

    @Override
    public int getResultCode() {
        if (isSuccess()) {
            return -99;
        } else {
            return -100;
        }
    }
}
