// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): listener of the SDK's plugins.
package com.bytedance.sdk.openadsdk;

public interface TTPluginListener {
}
