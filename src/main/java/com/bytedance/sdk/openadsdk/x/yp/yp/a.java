/*
 * Bridge adapter whose call runs dk() for index 222101 or yp() for 222102 and ignores any other
 * index; values() builds an empty ValueSet on first use and reuses it.
 */
package com.bytedance.sdk.openadsdk.x.yp.yp;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public abstract class a implements Bridge {

    private ValueSet dk;

    /**
     * Returns null for every index, the two handled ones included, so only side effects matter;
     * neither values nor ret is read.
     */
    @Override
    public <T> T call(int index, ValueSet values, Class<T> ret) {
        switch (index) {
            case 222101:
                dk();
                break;
            case 222102:
                yp();
                break;
            default:
                break;
        }

        return null;
    }

    @Override
    public ValueSet values() {
        if (dk != null) {
            return dk;
        }

        return dk = v();
    }

    // this bridge exposes no values of its own
    private ValueSet v() {
        ValueSetBuilder b = ValueSetBuilder.create();

        return b.build();
    }

    public abstract void dk();

    public abstract void yp();
}
