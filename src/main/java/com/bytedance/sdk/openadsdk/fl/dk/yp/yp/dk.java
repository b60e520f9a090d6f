/*
 * Base Bridge that decodes custom video calls by method id into abstract methods for a subclass to
 * implement. The ids and argument keys match those built by the CustomizeVideo adapter dk in
 * fl.dk.dk.dk. For example, 162109 carries a long position at key 0 and int codes at keys 1 and 2.
 * Only 162101 returns a value, the String from dk(); every other id yields null.
 */
package com.bytedance.sdk.openadsdk.fl.dk.yp.yp;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public abstract class dk implements Bridge {

    private ValueSet dk;

    private ValueSet a() {
        return ValueSetBuilder.create().build();
    }

    @Override
    public ValueSet values() {
        // The ValueSet is built on the first call, and the same instance is returned afterwards.
        if (dk != null) return dk;

        dk = a();
        return dk;
    }

    @Override
    public <T> T call(int methodId, ValueSet values, Class<T> returnType) {
        // values must be non-null for every id that reads arguments; ids with no case are ignored.
        switch (methodId) {

            // 162108 is a start error without a position, with the error code at key 0 and extra
            // at key 1.
            case 162108:
                int errorCode = values.intValue(0);
                int extra = values.intValue(1);
                dk(errorCode, extra);
                break;
            case 162107:
                kt();
                break;
            case 162102:
                yp();
                break;
            case 162109:
                long position = values.longValue(0);
                int errorCode1 = values.intValue(1);
                int extra1 = values.intValue(2);
                dk(position, errorCode1, extra1);
                break;
            case 162103:
                long position1 = values.longValue(0);
                dk(position1);
                break;
            case 162104:
                long position2 = values.longValue(0);
                yp(position2);
                break;
            case 162105:
                v();
                break;
            case 162106:
                long position5 = values.longValue(0);
                v(position5);
                break;
            case 162101:
                // The String is cast to T without checking returnType, so callers should ask for
                // String.
                return (T) dk();
            default:
                break;
        }
        return null;
    }


    public abstract String dk();
    public abstract void dk(int errorCode, int extra);
    public abstract void kt();
    public abstract void yp();
    public abstract void dk(long position, int errorCode, int extra);
    public abstract void dk(long position);
    public abstract void yp(long position);
    public abstract void v();
    public abstract void v(long position);
}
