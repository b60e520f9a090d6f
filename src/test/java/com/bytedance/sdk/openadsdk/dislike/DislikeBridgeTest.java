package com.bytedance.sdk.openadsdk.dislike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.bridge.FeedbackBridge;
import com.bytedance.sdk.openadsdk.bridge.ItemListBridge;
import com.bytedance.sdk.openadsdk.dislike.callback.DislikeCallbackBridge;
import com.bytedance.sdk.openadsdk.dislike.sender.DislikeCallbackSender;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;
import com.bytedance.sdk.openadsdk.mediation.ad.dislike.bridge.AdInfoBridge;
import com.bytedance.sdk.openadsdk.mediation.ad.dislike.bridge.DislikeEventBridge;
import com.bytedance.sdk.openadsdk.mediation.ad.dislike.dialog.AbstractAdInfoBridge;
import com.bytedance.sdk.openadsdk.mediation.ad.dislike.dialog.AbstractAdStatsBridge;
import com.bytedance.sdk.openadsdk.mediation.ad.dislike.dialog.AbstractDislikeDialogBridge;
import com.bytedance.sdk.openadsdk.mediation.ad.dislike.dialog.AbstractDislikeHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The "not interested" dialog: the app's callbacks, and the mediation dialog driven by code. */
@RunWith(RobolectricTestRunner.class)
public class DislikeBridgeTest {
    private final List<String> heard = new ArrayList<>();

    @Test
    public void dialogReportsReachTheAppCallback() {
        DislikeCallbackSender[] sender = new DislikeCallbackSender[1];
        FeedbackBridge sdkDialog = new FeedbackBridge() {
            @Override public void start() { heard.add("start"); }
            @Override public void setListener(DislikeCallbackSender listener) { sender[0] = listener; }
            @Override public void setMessage(String msg) { heard.add("message " + msg); }
            @Override public void stop() { }
            @Override public boolean isShowing() { return true; }
        };
        sdkDialog.call(240102, ValueSetBuilder.create().putObject(0, new DislikeCallbackBridge(
                new TTAdDislike.DislikeInteractionCallback() {
            @Override public void onShow() { heard.add("show"); }
            @Override public void onSelected(int position, String value, boolean enforce) {
                heard.add("selected " + position + " " + value + " " + enforce);
            }
            @Override public void onCancel() { heard.add("cancel"); }
        })).build(), Void.class);
        sdkDialog.call(240103, ValueSetBuilder.create().putString(0, "why").build(), Void.class);
        sender[0].sendShow();
        sender[0].sendSelected(1, "seen it", false);
        sender[0].sendCancel();

        assertEquals(true, sdkDialog.call(240105, null, Boolean.class));
        assertEquals(Arrays.asList("message why", "show", "selected 1 seen it false", "cancel"), heard);
    }

    /** The mediation side's dialog: stats for the views, and a handle that reports the choice. */
    private class SdkDislikeDialog extends AbstractDislikeDialogBridge {
        AdInfoBridge info;
        final AbstractDislikeHandler handle = new AbstractDislikeHandler() {
            @Override public void onReset() { heard.add("reset"); }
            @Override public void onBindEvent(DislikeEventBridge events) {
                events.reportShow();
                events.reportSelected(2, "too loud");
                events.reportCancel();
            }
        };

        @Override public void showDislikeViews(Activity activity, ViewGroup container, List<View> clickable,
                                               List<View> creative, List<View> extra, AdInfoBridge adInfo) {
            info = adInfo;
        }
        @Override public AbstractDislikeHandler showDislikeDialog(Activity activity) { return handle; }
        @Override public String getAppName() { return "app"; }
        @Override public String getAdId() { return null; }
        @Override public String getAdType() { return null; }
        @Override public String getAdUrl() { return null; }
        @Override public String getPrivacyInfo() { return null; }
        @Override public double getRating() { return 4.5; }
        @Override public List<String> getFilterWords() { return null; }
        @Override public String getAdSource() { return null; }
        @Override public int getDislikeLimit() { return 0; }
        @Override public int getDislikeCount() { return 0; }
        @Override public AbstractAdInfoBridge getDislikeState() { return null; }
        @Override public ItemListBridge getDislikeOptions() { return null; }
        @Override public boolean isDislikeEnabled() { return true; }
        @Override public AbstractDislikeHandler showDislikeDialogWithExtras(Activity activity, Map<String, Object> extras) { return null; }
        @Override public void showFeedbackDialog(Activity activity, DislikeCallbackSender callback) { }
        @Override public void showDislikeDialogAbstract(TTDislikeDialogAbstract dialog) { }
        @Override public FeedbackBridge getDislikeResult(Activity activity) { return null; }
        @Override public FeedbackBridge getDislikeResultAbstract(TTDislikeDialogAbstract dialog) { return null; }
    }

    @Test
    public void mediationDialogAnswersByCodeAndReportsTheChoice() {
        SdkDislikeDialog dialog = new SdkDislikeDialog();
        assertEquals("app", dialog.call(268001, null, String.class));
        assertEquals(4.5, dialog.call(268006, null, Double.class), 0);

        AbstractAdStatsBridge stats = new AbstractAdStatsBridge() {
            @Override public int getLoadCount() { return 1; }
            @Override public int getShowCount() { return 2; }
            @Override public int getClickCount() { return 3; }
            @Override public int getImpressionCount() { return 4; }
            @Override public int getRenderCount() { return 5; }
            @Override public int getFinishCount() { return 6; }
            @Override public int getPlayCount() { return 7; }
            @Override public int getPauseCount() { return 8; }
            @Override public int getReplayCount() { return 9; }
            @Override public int getErrorCount() { return 10; }
            @Override public int getSkipCount() { return 11; }
            @Override public int getCloseCount() { return 12; }
            @Override public int getExposeCount() { return 13; }
            @Override public Map<String, Integer> getStatsMap() { return Collections.singletonMap("shows", 2); }
        };
        dialog.call(268011, ValueSetBuilder.create().putObject(5, stats).build(), Void.class);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 12), Arrays.asList(dialog.info.getPriority(),
                dialog.info.getIndex(), dialog.info.getScore(), dialog.info.getPosition(), dialog.info.getAdType(),
                dialog.info.getWidth(), dialog.info.getStatus()));
        assertEquals(Collections.singletonMap("shows", 2), dialog.info.getExtraMap());

        AbstractDislikeHandler handle = dialog.call(268102, ValueSetBuilder.create().build(), AbstractDislikeHandler.class);
        assertSame(dialog.handle, handle);
        handle.call(270033, ValueSetBuilder.create().putObject(0,
                new com.bytedance.sdk.openadsdk.mediation.ad.dislike.callback.DislikeCallbackBridge(
                        new IMediationDislikeCallback() {
            @Override public void onShow() { heard.add("show"); }
            @Override public void onCancel() { heard.add("cancel"); }
            @Override public void onSelected(int position, String reason) { heard.add("selected " + position + " " + reason); }
        })).build(), Void.class);
        handle.call(270032, null, Void.class);
        assertEquals(Arrays.asList("show", "selected 2 too loud", "cancel", "reset"), heard);
    }
}
