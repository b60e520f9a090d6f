// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): how one network answered a load.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdLoadInfo {
}
