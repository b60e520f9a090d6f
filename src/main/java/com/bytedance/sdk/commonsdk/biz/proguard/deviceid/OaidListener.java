/*
 * Callback for an OAID lookup, given either the value or the failure.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

public interface OaidListener {
    void oaidSucc(String oaId);

    void oaidError(Exception exception);
}
