// Stand-in for the Pangle short-drama SDK (DJX, not served): the app's privacy switches.
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
