/*
 * Adds a second layer over cy: call handles 160101 and 160102 by wrapping the Bridge at position 0
 * and calling a dk overload, then always defers to cy.call, which may continue to
 * SettingsBridge.call. values() extends cy's cached set with keys 160001 to 160004 and keeps the
 * combined set in its own field.
 */
package com.bytedance.sdk.openadsdk.x.yp.yp;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

/**
 * Extends cy, so call passes through three levels (j, cy, SettingsBridge) and values stacks the keys of all
 * three.
 */
public abstract class j extends cy implements Bridge {

    private ValueSet dk;

    /**
     * Does not clash with cy's private ValueSet dk(): private methods are not inherited, and
     * cy.values() still calls its own builder rather than this method.
     */
    public abstract double dk();

    @Override
    public <T> T call(int index, ValueSet values, Class<T> ret) {
        switch (index) {
            // 160101 and 160102 wrap the same Bridge slot in two different types, and overload
            // resolution by that type picks which abstract dk runs.
            case 160101: {
                dk(new com.bytedance.sdk.openadsdk.fl.dk.yp.dk.dk(values.objectValue(0, Bridge.class)));
                break;
            }
            case 160102: {
                dk(new com.bytedance.sdk.openadsdk.fl.dk.yp.dk.yp(values.objectValue(0, Bridge.class)));
                break;
            }
        }

        // Both handled cases still reach cy.call and then SettingsBridge.call with the same index.
        return super.call(index, values, ret);
    }

    @Override
    public ValueSet values() {
        if (dk != null) {
            return dk;
        }

        return dk = bf();
    }

    private ValueSet bf() {
        // super.values() is cy's own cached set, already holding SettingsBridge's keys. This class caches the
        // combined set separately.
        ValueSetBuilder b = ValueSetBuilder.from(super.values());

        b.putObject(160001, new ValueSet.ValueGetter() {
            public Double dk() {
                // j.this.dk() reaches the abstract double getter; an unqualified dk() would
                // resolve to this getter's own method.
                return j.this.dk();
            }

            @Override
            public Object get() {
                return dk();
            }
        });
        b.putObject(160002, new ValueSet.ValueGetter() {
            public com.bytedance.sdk.openadsdk.fl.dk.yp.yp.dk dk() {
                return yp();
            }

            @Override
            public Object get() {
                return dk();
            }
        });
        b.putObject(160003, new ValueSet.ValueGetter() {
            public Integer dk() {
                // v() and kt() are declared first in j; cy has no such no-argument methods, so
                // these keys call only subclass implementations.
                return v();
            }

            @Override
            public Object get() {
                return dk();
            }
        });
        b.putObject(160004, new ValueSet.ValueGetter() {
            public Integer dk() {
                return kt();
            }

            @Override
            public Object get() {
                return dk();
            }
        });

        return b.build();
    }

    public abstract com.bytedance.sdk.openadsdk.fl.dk.yp.yp.dk yp();
    public abstract int v();
    public abstract int kt();
    public abstract void dk(com.bytedance.sdk.openadsdk.fl.dk.yp.dk.yp bridgeVideoEvent);
    public abstract void dk(com.bytedance.sdk.openadsdk.fl.dk.yp.dk.dk adNativeVideoEvent);

}
