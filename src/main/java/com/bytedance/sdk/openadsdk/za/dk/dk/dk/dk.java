/*
 * Adapts a full-screen video ad interaction listener to the Bridge protocol. A call arrives with a
 * function ID, and call writes that ID and the requested return class into a SparseArray under
 * fixed negative keys. dk then reads the ID back and invokes the matching listener callback. apply
 * runs the same dispatch for callers that already hold a SparseArray, and dk yields null on every
 * path.
 */
package com.bytedance.sdk.openadsdk.za.dk.dk.dk;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.function.Function;

public class dk implements Bridge, Function {

    private final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener yp;

    /**
     * Set once to the builder's default value set and returned unchanged by values().
     */
    private ValueSet dk;

    public dk(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener) {
        yp = interactionListener;
        dk = ValueSetBuilder.DEFAULT_VALUES;
    }

    @Override
    public Object apply(Object o) {
        // The cast throws ClassCastException if the argument is not a SparseArray.
        return dk((SparseArray<Object>) o);
    }

    @Override
    public <T> T call(int funcId, ValueSet valueSet, Class<T> returnClass) {
        if (yp == null) {
            return null;
        }
        SparseArray<Object> array;
        // A null value set is treated as having no arguments, so the two keys below go into a
        // fresh array.
        if (valueSet != null) {
            array = valueSet.sparseArray();
        } else {
            array = new SparseArray<>();
        }
        // Key -99999987 holds the function ID that dk switches on; -99999985 carries the return
        // class alongside it.
        array.put(-99999987, funcId);
        array.put(-99999985, returnClass);
        Object result = dk(array);
        if (result != null) {
            return (T) result;
        }
        return null;
    }

    public Object dk(SparseArray<Object> sparseArray) {
        if (yp == null) {
            return null;
        }
        ValueSetBuilder valueSet = ValueSetBuilder.from(sparseArray);
        // For example, call(131103, ...) stores 131103 under this key, so the switch reaches
        // onAdClose.
        int methodId = valueSet.build().intValue(-99999987);
        switch (methodId) {
            case 131101:
                // 广告展示
                yp.onAdShow();
                break;
            case 131102:
                // 广告物料点击事件
                yp.onAdVideoBarClick();
                break;
            case 131103:
                // 广告关闭
                yp.onAdClose();
                break;
            case 131104:
                // 视频播放完成
                yp.onVideoComplete();
                break;
            case 131105:
                // 跳过视频
                yp.onSkippedVideo();
                break;
            // Unknown IDs are ignored.
            default:
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return dk;
    }
}
