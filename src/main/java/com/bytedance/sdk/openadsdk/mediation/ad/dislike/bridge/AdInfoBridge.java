/*
 * Reads numeric ad attributes and one map from a wrapped Bridge, using one argument-free call code
 * per getter. The codes fall in the 271021 to 271034 range that AbstractAdStatsBridge dispatches.
 * AbstractDislikeDialogBridge builds an instance of this class around the bridge it receives as
 * argument 5 of code 268011. A null bridge is replaced by ValueSetBuilder.DEFAULT_BRIDGE.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.dislike.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.Map;

public class AdInfoBridge {

    private final Bridge bridge;

    public AdInfoBridge(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.DEFAULT_BRIDGE;
    }

    /**
     * Asking for int.class makes call return a boxed Integer that is unboxed on return, so a null
     * result from the bridge throws NullPointerException here. The same holds for every int getter
     * below.
     */
    public int getAdType() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        return bridge.call(271025, proxy.build(), int.class);
    }

    public Map<String, Integer> getExtraMap() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        // The raw Map from the bridge is returned unchecked, so its key and value types are only
        // checked when entries are read as String and Integer.
        return bridge.call(271034, proxy.build(), Map.class);
    }

    public int getPriority() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        return bridge.call(271021, proxy.build(), int.class);
    }

    public int getStatus() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        return bridge.call(271032, proxy.build(), int.class);
    }

    public int getCount() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        return bridge.call(271031, proxy.build(), int.class);
    }

    public int getOrder() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        return bridge.call(271030, proxy.build(), int.class);
    }

    public int getPosition() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        return bridge.call(271024, proxy.build(), int.class);
    }

    public int getDuration() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        return bridge.call(271028, proxy.build(), int.class);
    }

    public int getWidth() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        return bridge.call(271026, proxy.build(), int.class);
    }

    public int getHeight() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        return bridge.call(271029, proxy.build(), int.class);
    }

    public int getScore() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        return bridge.call(271023, proxy.build(), int.class);
    }

    public int getLevel() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        return bridge.call(271027, proxy.build(), int.class);
    }

    public int getIndex() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        return bridge.call(271022, proxy.build(), int.class);
    }
}
