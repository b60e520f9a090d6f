/*
 * Bridge adapter over SettingsBridge for numbered calls in the 1301xx range and values 130001 to
 * 130004. call unpacks positional arguments, wraps Bridge arguments in new objects of the target
 * parameter type and dispatches to a dk overload. Only 130106 returns a result directly; every
 * other index, handled or not, then goes on to SettingsBridge.call. values() layers its four keys
 * over the parent's set and caches the result.
 */
package com.bytedance.sdk.openadsdk.x.yp.yp;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.bridge.SettingsBridge;

import java.util.Map;

public abstract class g extends SettingsBridge implements Bridge {

    private ValueSet dk;

    @Override
    public <T> T call(int index, ValueSet values, Class<T> ret) {
        // Unmatched indices, 130105 among them, skip every case and are decided by
        // SettingsBridge.call alone.
        switch (index) {
            case 130101: {
                dk(new com.bytedance.sdk.openadsdk.za.dk.yp.dk.dk(values.objectValue(0, Bridge.class)));
                break;
            }
            case 130102: {
                dk(new com.bytedance.sdk.openadsdk.bridge.sender.DownloadEventSender(values.objectValue(0, Bridge.class)));
                break;
            }
            case 130103: {
                dk(values.objectValue(0, Activity.class));
                break;
            }
            case 130104: {
                // Positions must match: an Activity at 0, a TTAdConstant.RitScenes at 1 and a
                // String at 2.
                dk(values.objectValue(0, Activity.class),
                        values.objectValue(1, TTAdConstant.RitScenes.class),
                        values.objectValue(2, String.class));
                break;
            }
            case 130106: {
                // Returns without reaching super.call, so SettingsBridge never handles 130106.
                return (T) a();
            }
        }

        return super.call(index, values, ret);
    }

    @Override
    public ValueSet values() {
        // This cache is separate from SettingsBridge's, which super.values() fills on its own.
        if (dk != null) {
            return dk;
        }

        return dk = md();
    }

    private ValueSet md() {
        // Seeds the builder with the parent's set before adding 130001 to 130004.
        ValueSetBuilder b = ValueSetBuilder.from(super.values());

        b.putObject(130001, new ValueSet.ValueGetter() {
            public Integer dk() {
                // g.this is needed: the getter's own dk() shadows g.dk() and would call itself.
                return g.this.dk();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(130002, new ValueSet.ValueGetter() {
            public Map<String, Object> dk() {
                return yp();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(130003, new ValueSet.ValueGetter() {
            public Integer dk() {
                return v();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(130004, new ValueSet.ValueGetter() {
            // kt() returns long, boxed to Long by the getter, so 5000 reads back as Long 5000.
            public Long dk() {
                return kt();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        return b.build();
    }

    public abstract int dk();
    public abstract Map<String, Object> yp();
    public abstract int v();
    public abstract long kt();
    public abstract void dk(com.bytedance.sdk.openadsdk.za.dk.yp.dk.dk adVideoEvent);
    public abstract void dk(com.bytedance.sdk.openadsdk.bridge.sender.DownloadEventSender downloadEvent);
    public abstract void dk(Activity activity);
    public abstract void dk(Activity activity, TTAdConstant.RitScenes scenes, String str);
    public abstract com.bytedance.sdk.openadsdk.mediation.manager.dk.yp.dk.kt a();
}
