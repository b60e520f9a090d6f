// Stand-in for the Pangle content SDK (DP, not served): one piece of native content.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
    interface DPNativeDataListener {
    }
}
