/*
 * Adapts a TTAdInteractionListener to the Bridge call protocol: call, or apply with a prepared
 * SparseArray, funnels into dispatchEvent, which reads the event code under key -99999987 and, for
 * code 100101, passes the int at key 0 and the Map at key 1 to onAdEvent. Every path returns null,
 * and a null listener makes each entry point a no-op.
 */
package com.bytedance.sdk.openadsdk.bridge.listener;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;

import java.util.Map;
import java.util.function.Function;

public class AdInteractionBridge implements Bridge, Function {

    private final TTAdInteractionListener listener;

    public AdInteractionBridge(TTAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object f) {
        // The unchecked cast expects a SparseArray that already holds the event code under
        // -99999987; any other non-null argument type throws ClassCastException.
        return dispatchEvent((SparseArray<Object>)f);
    }

    @Override
    public <T> T call(int code, ValueSet args, Class<T> returnType) {

        if(this.listener == null){
            return null;
        }

        SparseArray<Object> values;
        if(args!=null){
            values = args.sparseArray();
        }else {
            values = new SparseArray<>();
        }

        // reserved keys: event code and expected return type
        values.put(-99999987,code);
        values.put(-99999985,returnType);

        // dispatchEvent returns null on every path, so call returns null for every code.
        Object result = dispatchEvent(values);
        if(result!=null){
            return (T)result;
        }

        return null;
    }

    public Object dispatchEvent(SparseArray<Object> sparseArray){

        if (this.listener == null) {
            return null;
        }

        ValueSet event = ValueSetBuilder.from(sparseArray).build();
        int code = event.intValue(-99999987);
        if (code == 100101) {

            int type = event.intValue(0);
            Map extra = event.objectValue(1, Map.class);

            this.listener.onAdEvent(type, extra);
        }

        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.DEFAULT_VALUES;
    }
}
