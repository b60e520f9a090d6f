/*
 * Routes feedback-dialog commands to abstract hooks: 240101 and 240104 call start() and stop(),
 * 240102 wraps the listener Bridge in a DislikeCallbackSender, 240103 passes a message string, and
 * 240105 reports isShowing().
 */
package com.bytedance.sdk.openadsdk.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.dislike.sender.DislikeCallbackSender;

public abstract class FeedbackBridge implements Bridge {
    private ValueSet valueSet;

    @Override
    public <T> T call(int method, ValueSet args, Class<T> type) {
        // There is no superclass dispatch, so every code other than 240105, including unknown
        // ones, yields null.
        switch (method) {
            case 240101:
                start();
                break;
            case 240102:
                DislikeCallbackSender eventListener = new DislikeCallbackSender(args.objectValue(0, Bridge.class));
                setListener(eventListener);
                break;
            case 240103:
                String msg = args.objectValue(0, String.class);
                setMessage(msg);
                break;
            case 240104:
                stop();
                break;
            case 240105:
                // isShowing() is boxed to Boolean before the cast, so a caller asking for
                // Boolean.class gets a non-null value.
                return (T) Boolean.class.cast(isShowing());
            default:
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        if (valueSet != null) {
            return valueSet;
        }
        return valueSet = createValueSet();
    }

    private ValueSet createValueSet() {
        // The published value set is empty; it is built once and then cached in valueSet.
        final ValueSetBuilder bamCore = ValueSetBuilder.create();
        return bamCore.build();
    }

    public abstract void start();

    public abstract void setListener(DislikeCallbackSender eventListener);

    public abstract void setMessage(String msg);

    public abstract void stop();

    public abstract boolean isShowing();
}
