// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): the ad manager TTAdSdk
// hands out.
package com.bytedance.sdk.openadsdk.standin;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;

public class StandInAdManager implements TTAdManager {
    @Override
    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(context);
    }

    /** The stand-in needs no runtime permission, so there is nothing to ask for. */
    @Override
    public void requestPermissionIfNecessary(Context context) {
    }
}
