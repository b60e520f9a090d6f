// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): listener of a native ad's shake view.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface MediationShakeViewListener {
}
