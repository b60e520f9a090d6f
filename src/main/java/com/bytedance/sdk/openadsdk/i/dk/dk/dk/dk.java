/*
 * Adapts a TTNativeExpressAd.AdInteractionListener to Bridge.call and Function.apply, which both
 * end in dk(SparseArray). The method id is read from key -99999987 and the arguments from keys 0
 * to 2 by position. They are then forwarded to the listener's click, show, render and dismiss
 * callbacks. No state is kept beyond the listener.
 */
package com.bytedance.sdk.openadsdk.i.dk.dk.dk;

import android.util.SparseArray;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.function.Function;

public class dk implements Bridge, Function {
    /**
     * May be null, in which case every entry point returns null without parsing.
     */
    private final TTNativeExpressAd.AdInteractionListener dk;

    public dk(TTNativeExpressAd.AdInteractionListener listener) {
        this.dk = listener;
    }

    @Override
    public Object apply(Object sparse) {
        return dk((SparseArray<Object>) sparse);
    }

    @Override
    public <T> T call(int methodId, ValueSet data, Class<T> returnType) {
        if (dk == null) {
            return null;
        }

        // A null ValueSet becomes an empty array before the id at -99999987 and the return type at
        // -99999985 are added.
        SparseArray<Object> request = data != null ? data.sparseArray() : new SparseArray<>();
        request.put(-99999987, methodId);
        request.put(-99999985, returnType);
        Object res = dk(request);
        if (res != null) {
            @SuppressWarnings("unchecked")
            T result = (T) res;
            return result;
        }
        return null;
    }

    public Object dk(SparseArray<Object> d) {
        if (dk == null) return null;
        ValueSet v = ValueSetBuilder.from(d).build();
        // Unlisted ids are ignored, and the result is null on every path.
        switch (v.intValue(-99999987)) {
            // 151105 is the only id here with no arguments. The other four share their ids and key
            // layouts with the adapter yp in the same package.
            case 151105:
                dk.onAdDismiss();
                break;
            case 151102:
                View shownView = v.objectValue(0, View.class);
                int showType = v.intValue(1);
                dk.onAdShow(shownView, showType);
                break;
            case 151104:
                View renderedView = v.objectValue(0, View.class);
                // Width and height are read as floats from keys 1 and 2.
                float width = v.floatValue(1);
                float height = v.floatValue(2);
                dk.onRenderSuccess(renderedView, width, height);
                break;
            case 151103:
                View failedView = v.objectValue(0, View.class);
                // The message is the string at key 1 and the code the int at key 2, after the view
                // at key 0.
                String message = v.stringValue(1);
                int code = v.intValue(2);
                dk.onRenderFail(failedView, message, code);
                break;
            case 151101:
                View clickedView = v.objectValue(0, View.class);
                int clickType = v.intValue(1);
                dk.onAdClicked(clickedView, clickType);
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        // Returns the shared default ValueSet each time rather than a field.
        return ValueSetBuilder.DEFAULT_VALUES;
    }
}
