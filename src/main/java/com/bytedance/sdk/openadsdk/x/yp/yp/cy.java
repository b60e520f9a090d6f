/*
 * Bridge adapter over SettingsBridge that turns numbered calls into typed abstract methods and
 * exposes abstract getters as numbered values. call unpacks positional arguments from the
 * ValueSet, wraps each Bridge argument in a new object of the target parameter's type, and
 * dispatches to a dk, yp, za or wg method. 140101, 140102 and 140116 return a result directly,
 * while every other index continues to SettingsBridge.call. values() builds its set once from the
 * parent's set plus keys 140001 to 140018, each backed by a getter that calls its abstract method
 * on every get(). Subclass j stacks more indices and keys on top.
 */
package com.bytedance.sdk.openadsdk.x.yp.yp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.bridge.FeedbackBridge;
import com.bytedance.sdk.openadsdk.bridge.SettingsBridge;

import java.util.List;
import java.util.Map;

public abstract class cy extends SettingsBridge implements Bridge {

    private ValueSet dk;

    /**
     * ret is never read and the (T) casts are unchecked, so a wrong ret type surfaces only where
     * the caller uses the result. Arguments are fetched by position, so callers must put each one
     * at the slot its case reads.
     */
    @Override
    public <T> T call(int index, ValueSet values, Class<T> ret) {
        switch (index) {
            case 140101: {
                // The static argument type picks the overload: Activity here,
                // TTDislikeDialogAbstract under 140102. Both return FeedbackBridge.
                return (T) dk(values.objectValue(0, Activity.class));
            }
            case 140102: {
                return (T) dk(values.objectValue(0, TTDislikeDialogAbstract.class));
            }
            // One clicked View at position 1 selects the three-parameter overload, and the Bridge
            // at position 2 becomes its event argument.
            case 140103: {
                dk(
                        values.objectValue(0, ViewGroup.class),
                        values.objectValue(1, View.class),
                        new com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk(values.objectValue(2, Bridge.class)));
                break;
            }
            // Two lists, click views then creative views by the abstract signature, pick the
            // four-parameter overload; the raw List values pass to List<View> parameters as an
            // unchecked conversion.
            case 140104: {
                dk(
                        values.objectValue(0, ViewGroup.class),
                        values.objectValue(1, List.class),
                        values.objectValue(2, List.class),
                        new com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk(values.objectValue(3, Bridge.class)));
                break;
            }
            // Same two lists plus a cover View at position 3, which shifts the Bridge to position
            // 4.
            case 140105: {
                dk(
                        values.objectValue(0, ViewGroup.class),
                        values.objectValue(1, List.class),
                        values.objectValue(2, List.class),
                        values.objectValue(3, View.class),
                        new com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk(values.objectValue(4, Bridge.class)));
                break;
            }
            // Three lists and a View match the overload taking click, creative and dislike views
            // plus a feedback view.
            case 140106: {
                dk(
                        values.objectValue(0, ViewGroup.class),
                        values.objectValue(1, List.class),
                        values.objectValue(2, List.class),
                        values.objectValue(3, List.class),
                        values.objectValue(4, View.class),
                        new com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk(values.objectValue(5, Bridge.class)));
                break;
            }
            // Four lists, read as click, creative, privacy and dislike views, then the feedback
            // View at 5 and the Bridge at 6, match the longest overload that starts with a
            // ViewGroup.
            case 140107: {
                dk(
                        values.objectValue(0, ViewGroup.class),
                        values.objectValue(1, List.class),
                        values.objectValue(2, List.class),
                        values.objectValue(3, List.class),
                        values.objectValue(4, List.class),
                        values.objectValue(5, View.class),
                        new com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk(values.objectValue(6, Bridge.class)));
                break;
            }
            // The Bridge at 0 is wrapped in DownloadEventSender; dk returns nothing, so super.call
            // decides what the caller gets.
            case 140108: {
                dk(new com.bytedance.sdk.openadsdk.bridge.sender.DownloadEventSender(values.objectValue(0, Bridge.class)));
                break;
            }
            // 140109 and 140113 take the same argument types as 140101 and 140102 but call the yp
            // overloads, return nothing here and continue to super.call.
            case 140109: {
                yp(values.objectValue(0, Activity.class));
                break;
            }
            case 140110: {
                za();
                break;
            }
            // 140111 and 140119 both wrap the Bridge at position 0, in two different types, and
            // the wrapper type decides which dk overload runs.
            case 140111: {
                dk(new com.bytedance.sdk.openadsdk.wg.dk.yp.dk.v(values.objectValue(0, Bridge.class)));
                break;
            }
            // An Activity at 0 plus a Bridge at 1 wrapped in DislikeCallbackSender select the
            // two-parameter Activity overload.
            case 140112: {
                dk(values.objectValue(0, Activity.class),
                        new com.bytedance.sdk.openadsdk.dislike.sender.DislikeCallbackSender(values.objectValue(1, Bridge.class)));
                break;
            }
            case 140113: {
                yp(values.objectValue(0, TTDislikeDialogAbstract.class));
                break;
            }
            case 140114: {
                wg();
                break;
            }
            case 140115: {
                // the activity argument is read but not used
                values.objectValue(0, Activity.class);
                break;
            }
            case 140116: {
                // Returns directly, so SettingsBridge.call never sees 140116.
                return (T) i();
            }
            // Only case with an Activity first: it shifts the container to 1 and the three lists
            // to 2 through 4, and reads two Bridges at 5 and 6, each wrapped in a different type.
            case 140117: {
                dk(values.objectValue(0, Activity.class),
                        values.objectValue(1, ViewGroup.class),
                        values.objectValue(2, List.class),
                        values.objectValue(3, List.class),
                        values.objectValue(4, List.class),
                        new com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk(values.objectValue(5, Bridge.class)),
                        new com.bytedance.sdk.openadsdk.mediation.ad.dislike.bridge.AdInfoBridge(values.objectValue(6, Bridge.class)));
                break;
            }
            case 140118: {
                dk(values.objectValue(0, String.class));
                break;
            }
            case 140119: {
                dk(new com.bytedance.sdk.openadsdk.wg.dk.yp.dk.yp(values.objectValue(0, Bridge.class)));
                break;
            }
        }

        // Cases that break, and any unmatched index, reach SettingsBridge.call with the same index. Its result
        // is what the caller receives.
        return super.call(index, values, ret);
    }

    /**
     * Built on the first call and stored; later calls return the same set, yet every read still
     * runs the current abstract getter because each entry's get() calls it again.
     */
    @Override
    public ValueSet values() {
        if (dk != null) {
            return dk;
        }

        return dk = dk();
    }

    /**
     * Private, so subclass methods also named dk() do not override it, and values() here always
     * reaches this builder.
     */
    private ValueSet dk() {
        // Starts from the parent's value set, so SettingsBridge's keys are included with the ones added below.
        ValueSetBuilder b = ValueSetBuilder.from(super.values());

        // Each getter's dk() fixes the value's type and get() returns it, so a() runs at each read
        // rather than once while the set is built.
        b.putObject(140001, new ValueSet.ValueGetter() {
            public e dk() {
                return a();
            }

            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(140002, new ValueSet.ValueGetter() {
            public Bitmap dk() {
                return md();
            }

            @Override
            public Object get() {
                return dk();
            }
        });

        // 140003, 140004 and 140018 are the String keys, served by wh(), la() and p().
        b.putObject(140003, new ValueSet.ValueGetter() {
            public String dk() {
                return wh();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(140004, new ValueSet.ValueGetter() {
            public String dk() {
                return la();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(140018, new ValueSet.ValueGetter() {
            public String dk() {
                return p();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        // j() returns int, autoboxed by the Integer return type, so a result of 3 reads back as
        // Integer 3; 140006, 140007, 140011 and 140012 box the same way.
        b.putObject(140005, new ValueSet.ValueGetter() {
            public Integer dk() {
                return j();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(140006, new ValueSet.ValueGetter() {
            public Integer dk() {
                return g();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(140007, new ValueSet.ValueGetter() {
            public Integer dk() {
                return e();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(140008, new ValueSet.ValueGetter() {
            public String dk() {
                return cy();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        // 140009 and 140001 both yield an e, from pd() and a() respectively; 140010 yields a List
        // of e from jk().
        b.putObject(140009, new ValueSet.ValueGetter() {
            public e dk() {
                return pd();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(140010, new ValueSet.ValueGetter() {
            public List<e> dk() {
                return jk();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(140011, new ValueSet.ValueGetter() {
            public Integer dk() {
                return x();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(140012, new ValueSet.ValueGetter() {
            public Integer dk() {
                return sx();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(140013, new ValueSet.ValueGetter() {
            public kt dk() {
                return vl();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(140014, new ValueSet.ValueGetter() {
            public v dk() {
                return ox();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        // 140015 exposes an a, itself a Bridge whose call runs its dk() or yp() for 222101 or
        // 222102.
        b.putObject(140015, new ValueSet.ValueGetter() {
            public a dk() {
                return vb();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(140016, new ValueSet.ValueGetter() {
            public View dk() {
                return d();
            }
            
            @Override
            public Object get() {
                return dk();
            }
        });

        b.putObject(140017, new ValueSet.ValueGetter() {
            public Map<String, Object> dk() {
                return fl();
            }

            @Override
            public Object get() {
                return dk();
            }
        });

        // values() caches this result, so the set of keys stays fixed for this object while each
        // entry's value is fetched live.
        return b.build();
    }

    /**
     * Invoked for index 140114 with no arguments.
     */
    public abstract void wg();
    public abstract void dk(com.bytedance.sdk.openadsdk.wg.dk.yp.dk.yp nativeBridgeListener);
    /**
     * Result handed straight back for 140116.
     */
    public abstract com.bytedance.sdk.openadsdk.mediation.manager.dk.yp.dk.a i();
    public abstract int j();
    public abstract List<e> jk();
    public abstract String la();
    public abstract Bitmap md();
    public abstract View d();
    public abstract String wh();
    public abstract e pd();
    public abstract a vb();
    public abstract kt vl();
    public abstract v ox();
    public abstract String p();
    public abstract int x();
    public abstract int sx();
    /**
     * Returned to the caller for 140101; the TTDislikeDialogAbstract overload below serves 140102.
     */
    public abstract FeedbackBridge dk(Activity activity);
    public abstract FeedbackBridge dk(TTDislikeDialogAbstract tTAdDislike);
    /**
     * Called for 140109; the next overload serves 140113.
     */
    public abstract void yp(Activity activity);
    public abstract void yp(TTDislikeDialogAbstract tTAdDislike);
    /**
     * Called for 140118 with the String read from position 0.
     */
    public abstract void dk(String str);
    public abstract void dk(ViewGroup viewGroup, View clickView, com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk nativeBridgeEvent);
    /**
     * Target of 140117; parameter order matches the positions read there.
     */
    public abstract void dk(Activity activity, ViewGroup container, List<View> clickView, List<View> creativeView, List<View> dislikeView, com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk nativeEvent, com.bytedance.sdk.openadsdk.mediation.ad.dislike.bridge.AdInfoBridge tTNativeAdInfoBridge);
    public abstract void dk(com.bytedance.sdk.openadsdk.wg.dk.yp.dk.v bridgeBase);
    /**
     * This and the next three overloads are the targets of 140104, 140107, 140105 and 140106, in
     * that order.
     */
    public abstract void dk(ViewGroup viewGroup, List<View> clickViews,
                              List<View> creativeViews, com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk nativeBridgeEvent);
    public abstract void dk(ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews,
                                          List<View> privacyViews, List<View> dislikeViews,
                                          View feedbackView, com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk nativeBridgeEvent);
    public abstract void dk(ViewGroup viewGroup, List<View> clickViews,
                                       List<View> creativeViews, View cover,
                                       com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk nativeBridgeEvent);
    public abstract void dk(ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, List<View> dislikeViews, View feedbackView, com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk nativeBridgeEvent);
    public abstract int e();
    public abstract int g();
    /**
     * Targets of 140108 and 140112 respectively.
     */
    public abstract void dk(com.bytedance.sdk.openadsdk.bridge.sender.DownloadEventSender bridgeDownloadListener);
    public abstract void dk(Activity activity, com.bytedance.sdk.openadsdk.dislike.sender.DislikeCallbackSender bridgeDislikeListener);
    public abstract Map<String, Object> fl();
    public abstract String cy();
    public abstract e a();
    /**
     * Invoked for 140110 with no arguments.
     */
    public abstract void za();
}
