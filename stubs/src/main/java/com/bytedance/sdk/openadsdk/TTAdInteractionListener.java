// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): generic ad events.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTAdInteractionListener {
    void onAdEvent(int type, Map<String, Object> extra);
}
