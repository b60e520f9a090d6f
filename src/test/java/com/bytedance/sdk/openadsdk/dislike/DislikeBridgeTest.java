/*
 * Drives a mediation dislike dialog only through integer-coded call requests and checks what
 * reaches each side. A nested subclass of the abstract dialog bridge answers its getters with
 * fixed values. It also keeps the ad info passed to showDislikeViews and returns one handler whose
 * bind step reports show, selection and cancel. The test reads two getters by code and hands in a
 * stats object by code, then reads the ad info built from it. It then fetches the handler, binds a
 * recorded app callback and resets the handler. The heard list collects what the handler receives
 * back from the bridge.
 */
package com.bytedance.sdk.openadsdk.dislike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.Recorder;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.bridge.FeedbackBridge;
import com.bytedance.sdk.openadsdk.bridge.ItemListBridge;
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

/** The mediation "not interested" dialog, driven by code; its choice reaches the app's callback. */
@RunWith(RobolectricTestRunner.class)
public class DislikeBridgeTest {
    /**
     * Filled by the handler's onReset; it lives on the test instance so the inner dialog class and
     * the test method both see it.
     */
    private final List<String> heard = new ArrayList<>();

    /** The mediation side's dialog: stats for the views, and a handle that reports the choice. */
    private class SdkDislikeDialog extends AbstractDislikeDialogBridge {
        /**
         * Set only when showDislikeViews runs, so it stays null until a coded request reaches that
         * method.
         */
        AdInfoBridge info;
        /**
         * Held in a field so the test can check that the coded request returns this exact object.
         * Its bind step fires three events in a fixed order, and that order is what the app
         * callback must log.
         */
        final AbstractDislikeHandler handle = new AbstractDislikeHandler() {
            public void onReset() { heard.add("reset"); }
            public void onBindEvent(DislikeEventBridge events) {
                events.reportShow();
                events.reportSelected(2, "too loud");
                events.reportCancel();
            }
        };

        /**
         * Keeps only the ad info; the activity, container and view lists go unused.
         */
        public void showDislikeViews(Activity activity, ViewGroup container, List<View> clickable,
                                               List<View> creative, List<View> extra, AdInfoBridge adInfo) {
            info = adInfo;
        }
        public AbstractDislikeHandler showDislikeDialog(Activity activity) { return handle; }
        public String getAppName() { return "app"; }
        /**
         * Getters the test does not assert on return null, zero or empty values.
         */
        public String getAdId() { return null; } public String getAdType() { return null; }
        public String getAdUrl() { return null; } public String getPrivacyInfo() { return null; }
        public double getRating() { return 4.5; }
        public List<String> getFilterWords() { return null; } public String getAdSource() { return null; }
        public int getDislikeLimit() { return 0; } public int getDislikeCount() { return 0; }
        public AbstractAdInfoBridge getDislikeState() { return null; }
        public ItemListBridge getDislikeOptions() { return null; }
        public boolean isDislikeEnabled() { return true; }
        public AbstractDislikeHandler showDislikeDialogWithExtras(Activity activity, Map<String, Object> extras) { return null; }
        public void showFeedbackDialog(Activity activity, DislikeCallbackSender callback) { }
        public void showDislikeDialogAbstract(TTDislikeDialogAbstract dialog) { }
        public FeedbackBridge getDislikeResult(Activity activity) { return null; }
        public FeedbackBridge getDislikeResultAbstract(TTDislikeDialogAbstract dialog) { return null; }
    }

    @Test
    public void mediationDialogAnswersByCodeAndReportsTheChoice() {
        SdkDislikeDialog dialog = new SdkDislikeDialog();
        // Both requests go through the base class's dispatch with null arguments. The joined
        // answer must match getAppName and getRating, with 4.5 printed as "4.5".
        assertEquals("app 4.5", dialog.call(268001, null, String.class) + " " + dialog.call(268006, null, Double.class));

        // Each counter returns a distinct number, 1 to 13, so the later assertion shows which
        // counters end up in which ad info fields.
        AbstractAdStatsBridge stats = new AbstractAdStatsBridge() {
            public int getLoadCount() { return 1; }
            public int getShowCount() { return 2; }
            public int getClickCount() { return 3; }
            public int getImpressionCount() { return 4; }
            public int getRenderCount() { return 5; }
            public int getFinishCount() { return 6; }
            public int getPlayCount() { return 7; }
            public int getPauseCount() { return 8; }
            public int getReplayCount() { return 9; }
            public int getErrorCount() { return 10; }
            public int getSkipCount() { return 11; }
            public int getCloseCount() { return 12; }
            public int getExposeCount() { return 13; }
            public Map<String, Integer> getStatsMap() { return Collections.singletonMap("shows", 2); }
        };
        // The stats object is put under key 5 of the value set; this request must lead to
        // showDislikeViews, which is what sets info.
        dialog.call(268011, ValueSetBuilder.create().putObject(5, stats).build(), Void.class);
        // Traced by value: priority reads 1, the load count; ad type reads 5, the render count;
        // and status reads 12, the close count.
        assertEquals(Arrays.asList(1, 5, 12), Arrays.asList(dialog.info.getPriority(), dialog.info.getAdType(),
                dialog.info.getStatus()));
        // The stats map must come through as the extra map with the same single entry.
        assertEquals(Collections.singletonMap("shows", 2), dialog.info.getExtraMap());

        // Here the request carries an empty value set rather than null, and it must return the
        // very handler the dialog keeps.
        AbstractDislikeHandler handle = dialog.call(268102, ValueSetBuilder.create().build(), AbstractDislikeHandler.class);
        assertSame(dialog.handle, handle);
        Recorder app = new Recorder();
        // The app callback is wrapped in a callback bridge under key 0. Binding must run
        // onBindEvent, so its show, select and cancel reports reach the app in that order.
        handle.call(270033, ValueSetBuilder.create().putObject(0, new com.bytedance.sdk.openadsdk.mediation.ad.dislike
                .callback.DislikeCallbackBridge(app.of(IMediationDislikeCallback.class))).build(), Void.class);
        // A request with null arguments that must end in onReset, which heard records.
        handle.call(270032, null, Void.class);
        assertEquals(Arrays.asList("onShow", "onSelected 2 too loud", "onCancel"), app.log);
        assertEquals(Arrays.asList("reset"), heard);
    }
}
