/*
 * Adapts a TTNativeExpressAd.ExpressAdInteractionListener to Bridge.call and Function.apply,
 * routed through dk(SparseArray). It handles the click, show and render ids 151101 to 151104 with
 * the same key layout as the interaction adapter dk in this package. That adapter also handles
 * dismiss at 151105, but here 151105 falls through and is ignored.
 */
package com.bytedance.sdk.openadsdk.i.dk.dk.dk;

import android.util.SparseArray;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.function.Function;

public class yp implements Bridge, Function {
    private final ValueSet dk;
    /**
     * When null, call() and dk() return null without reading the request.
     */
    private final TTNativeExpressAd.ExpressAdInteractionListener yp;

    public yp(TTNativeExpressAd.ExpressAdInteractionListener listener) {
        this.yp = listener;
        this.dk = ValueSetBuilder.DEFAULT_VALUES;
    }

    @Override
    public Object apply(Object sparse) {
        return dk((SparseArray<Object>) sparse);
    }

    @Override
    public <T> T call(int methodId, ValueSet data, Class<T> returnType) {
        if (yp == null) {
            return null;
        }

        // call() writes the method id at -99999987 and the return type at -99999985 into the
        // argument array before dispatch.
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
        if (yp == null) return null;
        ValueSet v = ValueSetBuilder.from(d).build();
        // Every path returns null, so call() always returns null as well.
        switch (v.intValue(-99999987)) {
            case 151102:
                // The view at key 0 comes first for every case, followed by the id-specific values
                // at keys 1 and 2.
                View shownView = v.objectValue(0, View.class);
                int showType = v.intValue(1);
                yp.onAdShow(shownView, showType);
                break;
            case 151104:
                View renderedView = v.objectValue(0, View.class);
                // Width and height are floats at keys 1 and 2.
                float width = v.floatValue(1);
                float height = v.floatValue(2);
                yp.onRenderSuccess(renderedView, width, height);
                break;
            case 151103:
                View failedView = v.objectValue(0, View.class);
                // For a render failure the string message is at key 1 and the int code at key 2.
                String message = v.stringValue(1);
                int code = v.intValue(2);
                yp.onRenderFail(failedView, message, code);
                break;
            case 151101:
                View clickedView = v.objectValue(0, View.class);
                int clickType = v.intValue(1);
                yp.onAdClicked(clickedView, clickType);
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return dk;
    }
}
