/*
 * Receives numbered commands from a Bridge peer, turns them into calls on abstract ad-view hooks,
 * and publishes ad-view state as a lazily built ValueSet. call() matches codes 150101–150116 and
 * wraps any incoming Bridge argument in a sender object before handing it to the matching setter.
 * Codes 150108 and 150113 return their result at once; every other code goes on to
 * SettingsBridge.call, which adds the 2101xx volume, rate and handler commands. values() extends
 * SettingsBridge's value set with five getters that read the subclass hooks. Subclasses implement
 * the hooks, while the dispatch and key numbering stay here.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.bridge.sender.DownloadEventSender;
import com.bytedance.sdk.openadsdk.dislike.sender.DislikeCallbackSender;

import java.util.Map;

import org.json.JSONObject;

public abstract class AdViewBridge extends SettingsBridge implements Bridge {
    /**
     * Cached result of values(); null until the first call builds it, after which the same
     * instance is returned.
     */
    private ValueSet valueSet3;

    /**
     * Arguments are read by position from args: single-argument commands use index 0, and 150106
     * takes the Activity at 0 and the dislike callback Bridge at 1. Codes 150108 and 150113 return
     * a value of their own; every other code, matched or not, continues to super.call, which
     * returns null for these codes. The 1501xx codes must not overlap SettingsBridge's 2101xx
     * codes, or both handlers would run for one command.
     */
    @Override
    public <T> T call(int method, ValueSet args, Class<T> type) {
        switch (method) {
            case 150101:
                // The adapter Bridge at index 0 is wrapped before the subclass receives it, so
                // setAdapter never gets the raw Bridge.
                com.bytedance.sdk.openadsdk.adview.api.proto.sender.AdViewAdapterSender adapter = new com.bytedance.sdk.openadsdk.adview.api.proto.sender.AdViewAdapterSender(args.objectValue(0, Bridge.class));
                setAdapter(adapter);
                break;
            case 150102:
                Bridge eventListener = args.objectValue(0, Bridge.class);
                com.bytedance.sdk.openadsdk.adview.api.proto.sender.AdViewEventSender listener = new com.bytedance.sdk.openadsdk.adview.api.proto.sender.AdViewEventSender(eventListener);
                setHandler(listener);
                break;
            case 150103:
                DownloadEventSender eventListener1 = new DownloadEventSender(args.objectValue(0, Bridge.class));
                setDownloadSender(eventListener1);
                break;
            case 150104:
                onShow();
                break;
            case 150105:
                dismiss();
                break;
            case 150106:
                Activity activity = args.objectValue(0, Activity.class);
                DislikeCallbackSender listener1 = new DislikeCallbackSender(args.objectValue(1, Bridge.class));
                showWithListener(activity, listener1);
                break;
            case 150107:
                TTDislikeDialogAbstract dialog = (TTDislikeDialogAbstract) args.objectValue(0, TTDislikeDialogAbstract.class);
                setDislikeDialog((dialog));
                break;
            case 150108:
                activity = args.objectValue(0, Activity.class);
                // Returns the FeedbackBridge from showDialog through an unchecked cast and skips
                // super.call, so the caller's requested type must accept a FeedbackBridge.
                return (T) showDialog(activity);
            case 150109:
                // The activity is read but not used.
                args.objectValue(0, Activity.class);
                break;
            case 150110:
                setStyle(args.intValue(0));
                break;
            case 150111:
                com.bytedance.sdk.openadsdk.adview.api.proto.sender.AdViewPresenterSender presenter = new com.bytedance.sdk.openadsdk.adview.api.proto.sender.AdViewPresenterSender(args.objectValue(0, Bridge.class));
                setPresenter(presenter);
                break;
            case 150112:
                setCancelable(args.booleanValue(0));
                break;
            case 150113:
                // Like 150108, this returns directly without reaching super.call.
                return (T) getMediationHolder();
            case 150114:
                setTag(args.objectValue(0, String.class));
                break;
            case 150115:
                setExtra(args.objectValue(0, JSONObject.class));
                break;
            case 150116:
                onClose();
                break;
            default:
                break;
        }
        // Reached for every code except 150108 and 150113, so unknown codes still get a chance at
        // the settings commands; for any 1501xx code the result is SettingsBridge's null.
        return super.call(method, args, type);
    }

    @Override
    public ValueSet values() {
        if (valueSet3 != null) {
            return valueSet3;
        }
        return valueSet3 = createValueSet2();
    }

    private ValueSet createValueSet2() {
        // Starting from super.values() keeps SettingsBridge's entries and also fills its cache,
        // then keys 150001–150005 are added. Each getter calls back into the subclass when get()
        // runs, so a reader sees the hook's return at that moment rather than a value captured
        // here.
        final ValueSetBuilder bamCore = ValueSetBuilder.from(super.values());
        bamCore.putObject(150001, new ValueSet.ValueGetter<View>() {

            public View getView() {
                // Key 150001 carries the View produced by the subclass's createValueSet().
                return AdViewBridge.this.createValueSet();
            }

            @Override
            public View get() {
                return getView();
            }
        });
        bamCore.putObject(150002, new ValueSet.ValueGetter<Integer>() {

            public Integer getIndex() {
                return AdViewBridge.this.getIndex();
            }

            @Override
            public Integer get() {
                return getIndex();
            }
        });
        bamCore.putObject(150003, new ValueSet.ValueGetter<ItemListBridge>() {

            public ItemListBridge getItemBridge() {
                return AdViewBridge.this.getItemBridge();
            }

            @Override
            public ItemListBridge get() {
                return getItemBridge();
            }
        });
        bamCore.putObject(150004, new ValueSet.ValueGetter<Integer>() {

            public Integer getType() {
                return AdViewBridge.this.getType();
            }

            @Override
            public Integer get() {
                return getType();
            }
        });
        bamCore.putObject(150005, new ValueSet.ValueGetter<Map<String, Object>>() {

            public Map<String, Object> getExtras() {
                return AdViewBridge.this.getExtras();
            }

            @Override
            public Map<String, Object> get() {
                return getExtras();
            }
        });
        return bamCore.build();
    }

    public abstract View createValueSet();

    public abstract int getIndex();

    public abstract ItemListBridge getItemBridge();

    public abstract int getType();

    public abstract Map<String, Object> getExtras();

    public abstract void setAdapter(com.bytedance.sdk.openadsdk.adview.api.proto.sender.AdViewAdapterSender adapter);

    public abstract void setHandler(com.bytedance.sdk.openadsdk.adview.api.proto.sender.AdViewEventSender listener);

    public abstract void setDownloadSender(DownloadEventSender downloadEventSender);

    public abstract void onShow();

    public abstract void dismiss();

    public abstract void showWithListener(Activity activity, DislikeCallbackSender downloadEventSender);

    public abstract void setDislikeDialog(TTDislikeDialogAbstract dialog);

    public abstract FeedbackBridge showDialog(Activity activity);

    public abstract void setPresenter(com.bytedance.sdk.openadsdk.adview.api.proto.sender.AdViewPresenterSender presenter);

    public abstract void setCancelable(boolean cancel);

    public abstract void setStyle(int style);

    public abstract void setTag(String tag);

    public abstract void setExtra(JSONObject extra);

    public abstract com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.MediationAdViewHolder getMediationHolder();

    public abstract void onClose();
}
