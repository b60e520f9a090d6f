package com.bytedance.sdk.openadsdk.bridge.client.ad;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.dislike.callback.DislikeCallbackBridge;
import com.bytedance.sdk.openadsdk.i.dk.dk.dk.dk;
import com.bytedance.sdk.openadsdk.i.dk.dk.dk.yp;

import java.util.function.Function;

/**
 * The app-side TTNativeExpressAd. Each call goes to the SDK-side express ad (bridge/AdViewBridge)
 * under the code it answers: 150102 interaction listener, 150106 dislike callback, 150105 destroy;
 * the view is that ad's value 150001.
 */
public class NativeExpressAdWrapper implements TTNativeExpressAd {
    private final Function<SparseArray<Object>, Object> function;

    public NativeExpressAdWrapper(Function<SparseArray<Object>, Object> function) {
        this.function = function == null ? ValueSetBuilder.EMPTY_FUNCTION : function;
    }

    private Object send(int code, Class<?> returnType, Object... arguments) {
        SparseArray<Object> array = new SparseArray<>(arguments.length + 2);
        array.put(-99999987, code);
        array.put(-99999985, returnType);
        for (int i = 0; i < arguments.length; i++) {
            array.put(i, arguments[i]);
        }
        return function.apply(array);
    }

    @Override
    public View getExpressAdView() {
        // -99999986 asks the ad for its own values.
        Object values = send(-99999986, SparseArray.class);
        if (values instanceof SparseArray) {
            return ValueSetBuilder.from((SparseArray<Object>) values).build().objectValue(150001, View.class);
        }
        return null;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        // An AdInteractionListener also hears the dismiss, which only the dk receiver passes on.
        send(150102, Void.class, listener instanceof AdInteractionListener
                ? new dk((AdInteractionListener) listener) : new yp(listener));
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        send(150106, Void.class, activity, new DislikeCallbackBridge(callback));
    }

    @Override
    public void destroy() {
        send(150105, Void.class);
    }
}
