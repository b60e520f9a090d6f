/*
 * Bridge adapter that publishes five abstract getters under keys 230001 to 230005, boxing int,
 * double and boolean results; call accepts any index and always returns null. The value set is
 * built on the first values() call and cached, while each key's getter calls its abstract method
 * anew on every get().
 */
package com.bytedance.sdk.openadsdk.x.yp.yp;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public abstract class e implements Bridge {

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

        return dk = md();
    }

    public abstract int yp();

    public abstract double kt();

    public abstract String v();

    public abstract boolean a();

    public abstract int dk();

    private ValueSet md() {
        ValueSetBuilder b = ValueSetBuilder.create();

        b.putObject(230002, new ValueSet.ValueGetter() {
            public Integer dk() {
                // 230002 maps to dk() and 230001 to yp(), not in declaration order; e.this is
                // required since the getter's own dk() would otherwise be called and recurse.
                return e.this.dk();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });
        b.putObject(230001, new ValueSet.ValueGetter() {
            public Integer dk() {
                return yp();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });
        b.putObject(230003, new ValueSet.ValueGetter() {
            public String dk() {
                return v();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });
        b.putObject(230004, new ValueSet.ValueGetter() {
            // kt() returns double, autoboxed to Double, so 1.5 reads back as Double 1.5.
            public Double dk() {
                return kt();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });
        b.putObject(230005, new ValueSet.ValueGetter() {
            public Boolean dk() {
                return a();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        return b.build();
    }

}
