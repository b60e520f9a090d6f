// Stand-in for the Pangle content SDK's commonsdk module (not served): the privacy switches a host
// app answers for the identifiers AppLog may read.
package com.bytedance.sdk.commonsdk.api;

public interface ICommonPrivacyController {
    boolean isCanUseMac();
    boolean isCanUsePhoneState();
    boolean isCanUseOAID();
    boolean isCanUseAndroidId();
    boolean isCanUseICCID();
    boolean isCanUseSerialNumber();
    boolean isCanUseGAID();
    boolean isCanUseOperatorInfo();
}
