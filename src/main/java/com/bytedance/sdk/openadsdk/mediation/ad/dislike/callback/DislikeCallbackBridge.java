/*
 * Adapts calls arriving through either Bridge.call or Function.apply onto an
 * IMediationDislikeCallback. Both routes end in dispatchEvent, which reads the event code from key
 * -99999987. It invokes onShow for 268015, onCancel for 268014 and onSelected for 268013, the
 * codes DislikeEventBridge sends, and does nothing for any other code. With a null callback every
 * call is a no-op.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.dislike.callback;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;

import java.util.function.Function;

public class DislikeCallbackBridge implements Bridge, Function {

    private final IMediationDislikeCallback callback;

    public DislikeCallbackBridge(IMediationDislikeCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object apply(Object o) {
        // The argument must already be a SparseArray carrying the code under -99999987, since
        // apply adds no reserved keys; any other type throws ClassCastException.
        SparseArray<Object> setArray = (SparseArray<Object>) o;
        return dispatchEvent(setArray);
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (callback == null) {
            return null;
        }
        SparseArray<Object> setArray;
        if (valueSet != null) {
            setArray = valueSet.sparseArray();
        } else {
            setArray = new SparseArray<>();
        }
        // reserved keys carrying the call code and the expected result type
        setArray.put(-99999987, i);
        setArray.put(-99999985, cls);
        // dispatchEvent returns null on every path, so this method always returns null whatever
        // type was requested.
        Object result = dispatchEvent(setArray);
        if (result != null) {
            return (T) result;
        }
        return null;
    }

    public Object dispatchEvent(SparseArray<Object> setArray) {
        if (callback == null) {
            return null;
        }
        ValueSet eventValues = ValueSetBuilder.from(setArray).build();
        switch (eventValues.intValue(-99999987)) {
            case 268015:
                callback.onShow();
                break;
            case 268014:
                callback.onCancel();
                break;
            case 268013: {
                // Example: slot 0 = 2 and slot 1 = "x" lead to onSelected(2, "x").
                int position = eventValues.intValue(0);
                String message = eventValues.stringValue(1);
                callback.onSelected(position, message);
                break;
            }
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.DEFAULT_VALUES;
    }
}
