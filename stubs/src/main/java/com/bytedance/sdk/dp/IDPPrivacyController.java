// Stand-in for the Pangle content SDK (DP, not served): the app's privacy switches.
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
