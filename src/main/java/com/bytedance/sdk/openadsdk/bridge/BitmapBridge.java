/*
 * Maps three image commands onto abstract hooks and otherwise defers to its superclass j. call()
 * sets the active flag for 170101, passes a Bitmap together with an int read from index 1 for
 * 170102, or wraps an event Bridge in an ImageEventSender for 170103, and then always forwards the
 * same code and arguments to j's call. values() adds nothing of its own: it copies j's value set
 * and caches the copy.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.graphics.Bitmap;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.x.yp.yp.j;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public abstract class BitmapBridge extends j implements Bridge {

    /**
     * Filled on the first values() call and reused afterwards.
     */
    private ValueSet valueSet2;

    @Override
    public <T> T call(int method, ValueSet args, Class<T> type) {
        switch (method) {
            case 170101:
                setActive(args.booleanValue(0));
                break;
            case 170102:
                Bitmap bitmap = args.objectValue(0, Bitmap.class);
                int hashCode = args.intValue(1);
                setBitmap(bitmap, hashCode);
                break;
            case 170103:
                Bridge eventListener = args.objectValue(0, Bridge.class);
                com.bytedance.sdk.openadsdk.image.api.proto.sender.ImageEventSender eventSender = new com.bytedance.sdk.openadsdk.image.api.proto.sender.ImageEventSender(eventListener);
                setHandler(eventSender);
                break;
            default:
                break;
        }
        return super.call(method, args, type);
    }

    @Override
    public ValueSet values() {
        if (valueSet2 != null) {
            return valueSet2;
        }
        return valueSet2 = buildValues();
    }

    private ValueSet buildValues() {
        final ValueSetBuilder bamCore = ValueSetBuilder.from(super.values());
        return bamCore.build();
    }

    public abstract void setBitmap(Bitmap bitmap, int hashCode);

    public abstract void setHandler(com.bytedance.sdk.openadsdk.image.api.proto.sender.ImageEventSender handler);

    public abstract void setActive(boolean active);
}
