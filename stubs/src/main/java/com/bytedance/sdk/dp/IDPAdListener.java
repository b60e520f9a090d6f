// Stand-in for the Pangle content SDK (DP, not served): ad events inside content pages.
package com.bytedance.sdk.dp;

import java.util.Map;

public class IDPAdListener {
    public void onDPAdRequest(Map<String, Object> map) {
    }
}
