/*
 * Bridge adapter over SettingsBridge for numbered calls in the 1201xx range plus 121109, and
 * values 120001 to 120004. call reads positional arguments, wraps Bridge arguments in
 * RewardVideoCallbacks, PlayAgainCallbacks or DownloadEventSender, and dispatches to dk or yp
 * overloads. 121109 alone returns a result directly and skips the parent; all other indices,
 * handled or not, pass on to SettingsBridge.call, whose result the caller gets. values() caches a
 * set combining the parent's keys with four getters.
 */
package com.bytedance.sdk.openadsdk.x.yp.yp;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.bridge.SettingsBridge;

import java.util.Map;

public abstract class jk extends SettingsBridge implements Bridge {

    private ValueSet dk;

    /**
     * ret is unused; the (T) cast for 121109 is unchecked, so a mismatched ret shows up only where
     * the caller uses the result.
     */
    @Override
    public <T> T call(int index, ValueSet values, Class<T> ret) {
        switch (index) {
            // 120101 and 120102 both wrap the Bridge in RewardVideoCallbacks but call different
            // methods, dk and yp, so swapping the index changes which handler receives it.
            case 120101: {
                dk(new com.bytedance.sdk.openadsdk.bf.reward.sender.RewardVideoCallbacks(values.objectValue(0, Bridge.class)));
                break;
            }
            case 120102: {
                yp(new com.bytedance.sdk.openadsdk.bf.reward.sender.RewardVideoCallbacks(values.objectValue(0, Bridge.class)));
                break;
            }
            case 120103: {
                dk(new com.bytedance.sdk.openadsdk.bf.reward.sender.PlayAgainCallbacks(values.objectValue(0, Bridge.class)));
                break;
            }
            case 120104: {
                dk(new com.bytedance.sdk.openadsdk.bridge.sender.DownloadEventSender((values.objectValue(0, Bridge.class))));
                break;
            }
            case 120105: {
                dk(values.objectValue(0, Activity.class));
                break;
            }
            case 120106: {
                // An Activity at 0, a RitScenes at 1 and a String at 2, the same layout as g's
                // 130104.
                dk(values.objectValue(0, Activity.class),
                        values.objectValue(1, TTAdConstant.RitScenes.class),
                        values.objectValue(2, String.class));
                break;
            }
            // 121109 lies outside the 1201xx run used above; it returns a() directly and never
            // reaches super.call.
            case 121109: {
                return (T) a();
            }
        }

        return super.call(index, values, ret);
    }

    @Override
    public ValueSet values() {
        if (dk != null) {
            return dk;
        }

        return dk = md();
    }

    private ValueSet md() {
        // Seeded with the parent's set so SettingsBridge's keys stay readable through this one.
        ValueSetBuilder b = ValueSetBuilder.from(super.values());

        b.putObject(120001, new ValueSet.ValueGetter() {
            public Integer dk() {
                // jk.this is required because the getter's own dk() would otherwise be picked and
                // recurse.
                return jk.this.dk();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(120002, new ValueSet.ValueGetter() {
            public Map<String, Object> dk() {
                return yp();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(120003, new ValueSet.ValueGetter() {
            public Integer dk() {
                return v();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(120004, new ValueSet.ValueGetter() {
            // long becomes Long by autoboxing, so 0L reads back as Long 0.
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

    public abstract com.bytedance.sdk.openadsdk.mediation.manager.dk.yp.dk.md a();
    public abstract int dk();
    public abstract Map<String, Object> yp();
    public abstract void yp(com.bytedance.sdk.openadsdk.bf.reward.sender.RewardVideoCallbacks rewardAdListener);
    public abstract void dk(com.bytedance.sdk.openadsdk.bf.reward.sender.RewardVideoCallbacks videoEvent);
    public abstract void dk(com.bytedance.sdk.openadsdk.bf.reward.sender.PlayAgainCallbacks playAgainCallback);
    public abstract void dk(com.bytedance.sdk.openadsdk.bridge.sender.DownloadEventSender downloadEvent);
    public abstract void dk(Activity activity);
    public abstract void dk(Activity activity, TTAdConstant.RitScenes scenes, String str);
    public abstract int v();
    public abstract long kt();
}
