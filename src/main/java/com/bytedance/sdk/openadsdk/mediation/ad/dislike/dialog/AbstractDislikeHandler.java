/*
 * Base for the handler returned when a dislike dialog is shown. call turns code 270033 into
 * onBindEvent, wrapping the bridge from slot 0 in a DislikeEventBridge, and code 270032 into
 * onReset; every code returns null. Through that event bridge the subclass can report show, cancel
 * and selection.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.dislike.dialog;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.ad.dislike.bridge.DislikeEventBridge;

public abstract class AbstractDislikeHandler implements Bridge {

    /**
     * Cached by values(); stays empty because buildValueSet adds nothing.
     */
    private ValueSet values;

    public abstract void onReset();

    public abstract void onBindEvent(DislikeEventBridge eventBridge);

    private ValueSet buildValueSet() {
        ValueSetBuilder proxy = ValueSetBuilder.create();
        return proxy.build();
    }

    @Override
    public <T> T call(int code, ValueSet values, Class<T> callBackType) {
        switch (code) {
            case 270033:
                onBindEvent(new DislikeEventBridge(values.objectValue(0, Bridge.class)));
                return null;
            case 270032:
                onReset();
                return null;
            default:
                return null;
        }
    }

    @Override
    public ValueSet values() {
        ValueSet cached = values;
        if (cached != null) {
            return cached;
        }
        cached = buildValueSet();
        values = cached;
        return cached;
    }
}
