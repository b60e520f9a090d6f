/*
 * Source of an OAID that reports whether it works and answers through an OaidListener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

public interface OaidSupplier {
    boolean isSupported();

    void requestOaid(OaidListener listener);
}
