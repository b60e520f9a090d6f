// Stand-in for the Pangle short-drama SDK (DJX, not served): events of the drama home page.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public class IDJXDramaHomeListener {
    public void onItemClick(DJXDrama drama, Map<String, Object> extraParams) {
    }
}
