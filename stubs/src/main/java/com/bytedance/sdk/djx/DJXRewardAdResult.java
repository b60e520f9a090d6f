// Stand-in for the Pangle short-drama SDK (DJX, not served): the outcome of the app's own
// unlock ad.
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    public DJXRewardAdResult(boolean verified) {
    }
}
