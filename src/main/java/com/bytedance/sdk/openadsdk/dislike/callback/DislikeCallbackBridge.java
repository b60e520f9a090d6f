/*
 * Turns incoming bridge calls into calls on a dislike interaction callback. Both call and apply
 * end in dispatchEvent, which reads the method code from the reserved key and invokes onShow,
 * onSelected or onCancel.
 */
package com.bytedance.sdk.openadsdk.dislike.callback;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdDislike;

import java.util.function.Function;

public class DislikeCallbackBridge implements Bridge, Function {
    /**
     * May be null; every entry point then returns null without doing anything.
     */
    private final TTAdDislike.DislikeInteractionCallback callback;

    public DislikeCallbackBridge(TTAdDislike.DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int methodCode, ValueSet objs, Class<T> clazz) {
        if (this.callback == null) {
            return null;
        }

        SparseArray<Object> array;
        if (objs != null) {
            array = objs.sparseArray();
        } else {
            array = new SparseArray<>();
        }

        // The method code and the expected return type travel under reserved keys.
        array.put(-99999987, methodCode);
        array.put(-99999985, clazz);
        // dispatchEvent returns null on every path, so this method returns null whatever the code.
        Object result = this.dispatchEvent(array);
        if (result != null) {
            return (T) result;
        }

        return null;
    }

    @Override
    public Object apply(Object object) {
        // The argument must be a SparseArray carrying the method code under the reserved key;
        // anything else fails the cast.
        SparseArray array = (SparseArray) object;
        return this.dispatchEvent(array);
    }

    public Object dispatchEvent(SparseArray<Object> objs) {
        if (this.callback == null) {
            return null;
        }

        ValueSet valueSet = ValueSetBuilder.from(objs).build();
        // Codes other than the three below fall through and are ignored.
        switch (valueSet.intValue(-99999987)) {
            case 244101:
                this.callback.onShow();
                break;
            case 244102:
                // Slots 0, 1 and 2 hold position, string and flag, the order
                // DislikeCallbackSender.sendSelected writes them in.
                int position = valueSet.intValue(0);
                String value = valueSet.stringValue(1);
                boolean flag = valueSet.booleanValue(2);
                this.callback.onSelected(position, value, flag);
                break;
            case 244103:
                this.callback.onCancel();
                break;
        }

        return null;
    }
}
