/*
 * Base for the Bridge that exposes one dislike dialog: subclasses supply ad fields and dialog
 * actions, and call routes each code to one of them. Getter codes 268001 to 268010, 268012 and
 * 268020 ignore the incoming ValueSet. Action codes read their arguments from it by slot, wrapping
 * bridge arguments in AdInfoBridge or DislikeCallbackSender before the subclass sees them. Codes
 * 268102 and 268103 return an AbstractDislikeHandler, itself a Bridge, that the caller can later
 * drive. values() lazily exposes the dislike state under key 268101.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.dislike.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.bridge.FeedbackBridge;
import com.bytedance.sdk.openadsdk.bridge.ItemListBridge;
import com.bytedance.sdk.openadsdk.mediation.ad.dislike.bridge.AdInfoBridge;
import com.bytedance.sdk.openadsdk.dislike.sender.DislikeCallbackSender;

import java.util.List;
import java.util.Map;

public abstract class AbstractDislikeDialogBridge implements Bridge {

    /**
     * Holds the lazily built set from buildValueSet; call's parameter of the same name shadows it,
     * so inside call, values always means the incoming argument.
     */
    private ValueSet values;

    /**
     * These getters answer codes 268001 to 268010 in declaration order, with the rating boxed to
     * Double and the two int counts boxed to Integer.
     */
    public abstract String getAppName();
    public abstract String getAdId();
    public abstract String getAdType();
    public abstract String getAdUrl();
    public abstract String getPrivacyInfo();
    public abstract double getRating();
    public abstract List<String> getFilterWords();
    public abstract String getAdSource();
    public abstract int getDislikeLimit();
    public abstract int getDislikeCount();
    /**
     * Not reachable through call; it is read through the ValueGetter stored by values() under key
     * 268101.
     */
    public abstract AbstractAdInfoBridge getDislikeState();
    public abstract ItemListBridge getDislikeOptions();
    public abstract boolean isDislikeEnabled();
    /**
     * Reached through code 268011, whose arguments are the activity in slot 0, the container in
     * slot 1, three view lists in slots 2 to 4, and a bridge in slot 5 that arrives wrapped in
     * AdInfoBridge.
     */
    public abstract void showDislikeViews(
            Activity activity,
            ViewGroup container,
            List<View> clickableViews,
            List<View> creativeViews,
            List<View> extraViews,
            AdInfoBridge adInfoBridge
    );
    public abstract AbstractDislikeHandler showDislikeDialog(
            Activity activity);
    public abstract AbstractDislikeHandler showDislikeDialogWithExtras(
            Activity activity,
            Map<String, Object> extras
    );
    public abstract void showFeedbackDialog(Activity activity, DislikeCallbackSender callback);
    public abstract void showDislikeDialogAbstract(TTDislikeDialogAbstract dialog);
    public abstract FeedbackBridge getDislikeResult(Activity activity);
    public abstract FeedbackBridge getDislikeResultAbstract(TTDislikeDialogAbstract dialog);

    private ValueSet buildValueSet() {
        ValueSetBuilder proxy = ValueSetBuilder.create();
        // The getter calls getDislikeState only when invoked, so the state is fetched at read time
        // rather than fixed when the set is built.
        proxy.putObject(268101, new ValueSet.ValueGetter() {
            @Override
            public AbstractAdInfoBridge get() {
                return getDislikeState();
            }
        });
        return proxy.build();
    }

    @Override
    public <T> T call(int code, ValueSet values, Class<T> callBackType) {
        // For action codes the ValueSet is dereferenced, so a null one throws
        // NullPointerException; getter codes work with null.
        switch (code) {
            case 268001:
                return (T) getAppName();
            case 268002:
                return (T) getAdId();
            case 268003:
                return (T) getAdType();
            case 268004:
                return (T) getAdUrl();
            case 268005:
                return (T) getPrivacyInfo();
            case 268006:
                return (T) Double.class.cast(getRating());
            case 268007:
                return (T) getFilterWords();
            case 268008:
                return (T) getAdSource();
            case 268009:
                return (T) Integer.class.cast(getDislikeLimit());
            case 268010:
                return (T) Integer.class.cast(getDislikeCount());
            case 268011:
                // The list casts are unchecked, so lists with non-View elements pass here and fail
                // only when the subclass reads an element.
                showDislikeViews(
                        values.objectValue(0, Activity.class),
                        values.objectValue(1, ViewGroup.class),
                        (List<View>) values.objectValue(2, List.class),
                        (List<View>) values.objectValue(3, List.class),
                        (List<View>) values.objectValue(4, List.class),
                        new AdInfoBridge(values.objectValue(5, Bridge.class))
                );
                // Actions with no result return null, whatever type was requested.
                return null;
            case 268012:
                return (T) Boolean.class.cast(isDislikeEnabled());
            case 268018:
                return (T) getDislikeResult(
                        values.objectValue(0, Activity.class));
            case 268020:
                return (T) getDislikeOptions();
            case 268016:
                showFeedbackDialog(
                        values.objectValue(0, Activity.class),
                        new DislikeCallbackSender(values.objectValue(1, Bridge.class))
                );
                return null;
            case 268017:
                showDislikeDialogAbstract(
                        values.objectValue(0, TTDislikeDialogAbstract.class)
                );
                return null;
            case 268019:
                return (T) getDislikeResultAbstract(
                        values.objectValue(0, TTDislikeDialogAbstract.class)
                );
            case 268102:
                // The returned handler is a Bridge of its own; AbstractDislikeHandler answers
                // codes 270033 and 270032 sent to it.
                return (T) showDislikeDialog(
                        values.objectValue(0, Activity.class)
                );
            case 268103:
                return (T) showDislikeDialogWithExtras(
                        values.objectValue(0, Activity.class),
                        (Map<String, Object>) values.objectValue(1, Map.class)
                );
            default:
                return null;
        }
    }

    @Override
    public ValueSet values() {
        ValueSet cached = values;
        if (cached != null) {
            return cached;
        }
        cached = buildValueSet();
        values = cached;
        return cached;
    }
}
