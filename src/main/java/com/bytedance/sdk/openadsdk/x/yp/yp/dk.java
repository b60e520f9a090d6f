/*
 * Bridge adapter exposing two values, key 263001 from dk() as an Integer and 263002 from yp() as a
 * String; call ignores its arguments and always returns null, and values() builds the set once and
 * caches it.
 */
package com.bytedance.sdk.openadsdk.x.yp.yp;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public abstract class dk implements Bridge {

    private ValueSet dk;

    @Override
    public <T> T call(int index, ValueSet values, Class<T> ret) {
        return null;
    }

    @Override
    public ValueSet values() {
        if (dk != null) {
            return dk;
        }
        return dk = v();
    }

    private ValueSet v() {
        ValueSetBuilder b = ValueSetBuilder.create();

        b.putObject(263001, new ValueSet.ValueGetter() {
            public Integer dk() {
                // Qualified with dk.this because an unqualified dk() here names this getter's own
                // method and would recurse.
                return dk.this.dk();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(263002, new ValueSet.ValueGetter() {
            public String dk() {
                return yp();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        return b.build();
    }

    public abstract int dk();

    public abstract String yp();
}
