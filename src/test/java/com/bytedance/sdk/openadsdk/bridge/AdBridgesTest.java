/*
 * Tests the relays between the SDK's ad objects and the app's listeners. Each test plays the SDK
 * side with a local stub or an anonymous Bridge, and the app side with the shared Recorder. The
 * checks read Recorder's log, where calls from every listener in one test interleave in call
 * order, and its kept list, which holds the wrapped ads the app received. Draw feed ads are driven
 * by numeric call codes on BitmapBridge and read back through values(). Express ads, feed, native
 * and full-screen loads, tree nodes, item lists, downloads and custom player reports each go
 * through their own bridge and adapter.
 */
package com.bytedance.sdk.openadsdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.Recorder;
import com.bytedance.sdk.openadsdk.x.yp.yp.v;
import com.bytedance.sdk.openadsdk.x.yp.yp.kt;
import com.bytedance.sdk.openadsdk.x.yp.yp.e;
import com.bytedance.sdk.openadsdk.x.yp.yp.a;
import com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk;
import com.bytedance.sdk.openadsdk.mediation.ad.dislike.bridge.AdInfoBridge;
import com.bytedance.sdk.openadsdk.image.api.proto.sender.ImageEventSender;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.adview.api.proto.sender.AdViewAdapterSender;
import com.bytedance.sdk.openadsdk.adview.api.proto.sender.AdViewEventSender;
import com.bytedance.sdk.openadsdk.adview.api.proto.sender.AdViewPresenterSender;
import com.bytedance.sdk.openadsdk.bridge.ad.DrawFeedAdBridge;
import com.bytedance.sdk.openadsdk.bridge.ad.FeedAdBridge;
import com.bytedance.sdk.openadsdk.bridge.ad.FullScreenVideoBridge;
import com.bytedance.sdk.openadsdk.bridge.ad.NativeAdBridge;
import com.bytedance.sdk.openadsdk.bridge.ad.NativeExpressAdBridge;
import com.bytedance.sdk.openadsdk.bridge.listener.AdInteractionBridge;
import com.bytedance.sdk.openadsdk.bridge.listener.AppDownloadBridge;
import com.bytedance.sdk.openadsdk.bridge.sender.AdEventSender;
import com.bytedance.sdk.openadsdk.bridge.sender.DownloadEventSender;
import com.bytedance.sdk.openadsdk.dislike.sender.DislikeCallbackSender;
import com.bytedance.sdk.openadsdk.listeners.adapter.DrawFeedAdAdapter;
import com.bytedance.sdk.openadsdk.listeners.adapter.FeedAdAdapter;
import com.bytedance.sdk.openadsdk.listeners.adapter.FullScreenVideoAdAdapter;
import com.bytedance.sdk.openadsdk.listeners.adapter.NativeAdAdapter;
import com.bytedance.sdk.openadsdk.listeners.adapter.NativeExpressAdAdapter;
import com.bytedance.sdk.openadsdk.mediation.bridge.BridgeFunction;
import com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.MediationAdViewHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The SDK's ads as the app meets them: loads, events, settings, downloads and value bridges. */
@RunWith(RobolectricTestRunner.class)
public class AdBridgesTest {
    /**
     * JUnit makes a new instance for each test method, so log and kept start empty in every test,
     * and indices into kept count only that test's calls.
     */
    private final Recorder app = new Recorder();

    @Test
    public void loadedDrawAdAnswersItsBitmapSettingAndVideoCodes() {
        // The stub stands in for the SDK's draw ad; its received list records what the relay hands
        // to it.
        SdkDrawFeedAd ad = new SdkDrawFeedAd();
        // The app listener gets an ArrayList, which is not plain, so it lands in kept at index 0
        // with a DrawFeedAdWrapper around the stub.
        new DrawFeedAdBridge(new DrawFeedAdAdapter(app.of(TTAdNative.DrawFeedAdListener.class))).sendLoaded(Arrays.asList(ad));
        assertEquals("DrawFeedAdWrapper", ((List) app.kept.get(0)).get(0).getClass().getSimpleName());

        Bitmap icon = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // Code 170102 carries the bitmap at key 0 and the size at key 1. Both must reach
        // setBitmap, which puts icon and 48 at the start of received.
        ad.call(170102, ValueSetBuilder.create().putObject(0, icon).putInt(1, 48).build(), Void.class);
        // Code 170101 must reach setActive, which adds true at received index 2.
        ad.call(170101, ValueSetBuilder.create().putBoolean(0, true).build(), Void.class);
        // Codes BitmapBridge does not own go on through the feed and native ad to the settings.
        ad.call(210101, ValueSetBuilder.create().putDouble(0, 0.5).build(), Void.class);
        // A Double plus two strings concatenate to "3.0102gdt", so one entry shows that volume,
        // code and tag all reached setVolumeWithLabels in slot order.
        ad.call(210102, ValueSetBuilder.create().putDouble(0, 3.0).putString(1, "102").putString(2, "gdt").build(), Void.class);
        // The AdInteractionBridge must reach the stub as an AdEventSender through setHandler. It
        // lands at received index 5, after the five values. Calling sendAdEvent on it must log
        // "onAdEvent 4 {slot=s1}" with the map in its string form.
        ad.call(210104, ValueSetBuilder.create().putObject(0, new AdInteractionBridge(app.of(TTAdInteractionListener.class)))
                .build(), Void.class);
        ((AdEventSender) ad.received.get(5)).sendAdEvent(4, Collections.singletonMap("slot", "s1"));
        // Code 160102 hands the stub an object built around the recorded VideoRewardListener. The
        // stub's overload for that type adds it at received index 6, which the test later casts
        // back and calls.
        ad.call(160102, ValueSetBuilder.create().putObject(0,
                new com.bytedance.sdk.openadsdk.fl.dk.dk.yp.yp(app.of(TTFeedAd.VideoRewardListener.class))).build(), Void.class);
        // The entries follow the order of the calls above, because each stub setter appends as it
        // is called.
        assertEquals(Arrays.asList(icon, 48, true, 0.5, "3.0102gdt"), ad.received.subList(0, 5));
        // The values stack every level's getters.
        assertEquals("draw 1.5", ad.values().stringValue(140003) + " " + ad.values().doubleValue(160001));

        // Code 160101 hands over an object built around the recorded VideoAdListener. The stub's
        // overload for that type stores it in videoEvents, and the next calls use it the way the
        // SDK would.
        ad.call(160101, ValueSetBuilder.create().putObject(0,
                new com.bytedance.sdk.openadsdk.fl.dk.dk.yp.dk(app.of(TTFeedAd.VideoAdListener.class))).build(), Void.class);
        // Where these calls pass the stub itself, the expected log shows FeedAdWrapper, so the app
        // listener receives a wrapper rather than the stub.
        ad.videoEvents.dk(ad);
        ad.videoEvents.yp(ad);
        ad.videoEvents.dk(1000L, 5000L);
        ad.videoEvents.dk(3, 4);
        ad.videoEvents.a(ad);
        ((com.bytedance.sdk.openadsdk.fl.dk.yp.dk.yp) ad.received.get(6)).dk(7);
        assertEquals(Arrays.asList("onDrawFeedAdLoad ArrayList", "onAdEvent 4 {slot=s1}", "onVideoLoad FeedAdWrapper", "onVideoAdStartPlay FeedAdWrapper",
                "onProgressUpdate 1000 5000", "onVideoError 3 4", "onVideoAdComplete FeedAdWrapper", "onFeedRewardCountDown 7"),
                app.log);
    }

    @Test
    public void customPlayerReportsReachTheSdkWithTheirArguments() {
        List<String> reports = new ArrayList<>();
        // Plays the SDK's side of a custom player. Each overload records its own label and
        // arguments, so the test can see which one every app report reached.
        com.bytedance.sdk.openadsdk.fl.dk.yp.yp.dk sdk = new com.bytedance.sdk.openadsdk.fl.dk.yp.yp.dk() {
            public String dk() { return "https://video.test/1.mp4"; }
            public void dk(int code, int extra) { reports.add("startError " + code + " " + extra); }
            public void kt() { reports.add("autoStart"); }
            public void yp() { reports.add("start"); }
            public void dk(long position, int code, int extra) { reports.add("error " + position + " " + code + " " + extra); }
            public void dk(long position) { reports.add("pause " + position); }
            public void yp(long position) { reports.add("continue " + position); }
            public void v() { reports.add("finish"); }
            public void v(long position) { reports.add("break " + position); }
        };
        // player is the app-facing CustomizeVideo built on the recording object. getVideoUrl must
        // return the string that object gives.
        TTFeedAd.CustomizeVideo player = new com.bytedance.sdk.openadsdk.fl.dk.dk.dk.dk(BridgeFunction.asFunction(sdk));

        assertEquals("https://video.test/1.mp4", player.getVideoUrl());
        player.reportVideoStart();
        // Pause, continue and break each carry a position, and each must reach a different
        // overload taking a long.
        player.reportVideoPause(12);
        player.reportVideoContinue(12);
        player.reportVideoBreak(30);
        // The three-argument error must reach the overload that takes the position first, giving
        // "error 31 2 3".
        player.reportVideoError(31, 2, 3);
        player.reportVideoStartError(4, 5);
        player.reportVideoAutoStart();
        player.reportVideoFinish();
        assertEquals(Arrays.asList("start", "pause 12", "continue 12", "break 30", "error 31 2 3",
                "startError 4 5", "autoStart", "finish"), reports);
    }

    /** The SDK's express ad: it keeps the senders it is handed. */
    private class SdkExpressAd extends AdViewBridge {
        /**
         * createValueSet returns this view, and the test expects getExpressAdView to give back
         * this same instance.
         */
        final View view = new View(RuntimeEnvironment.getApplication());
        /**
         * Filled by setHandler when the relay registers for express events; the test later sends
         * banner events through it.
         */
        AdViewEventSender events;
        /**
         * Filled by showWithListener; the test later sends dislike events through it.
         */
        DislikeCallbackSender dislike;

        public View createValueSet() { return view; }
        public void setHandler(AdViewEventSender listener) { events = listener; }
        public void showWithListener(Activity activity, DislikeCallbackSender sender) { dislike = sender; }
        /**
         * As an inner class, the stub can log into the test's Recorder, so the test checks where
         * destroy falls among the listener calls.
         */
        public void dismiss() { app.log.add("destroyed"); }
        /**
         * From here on, members return null or zero or do nothing; the assertions check none of
         * them.
         */
        public int getIndex() { return 0; } public ItemListBridge getItemBridge() { return null; }
        public int getType() { return 0; } public Map<String, Object> getExtras() { return null; }
        public void setAdapter(AdViewAdapterSender adapter) { }
        public void setDownloadSender(DownloadEventSender sender) { } public void onShow() { }
        public void setDislikeDialog(TTDislikeDialogAbstract dialog) { }
        public FeedbackBridge showDialog(Activity activity) { return null; }
        public void setPresenter(AdViewPresenterSender presenter) { } public void setCancelable(boolean cancel) { }
        public void setStyle(int style) { } public void setTag(String tag) { }
        public void setExtra(JSONObject extra) { } public MediationAdViewHolder getMediationHolder() { return null; }
        public void onClose() { } public void setVolume(Double volume) { }
        public void setVolumeWithLabels(Double volume, String code, String tag) { } public void setRate(Double rate) { }
        /**
         * This overload receives an AdEventSender and ignores it.
         */
        public void setHandler(AdEventSender sender) { }
    }

    @Test
    public void bannerEventsVideoDislikeAndViewReachTheApp() {
        SdkExpressAd sdkAd = new SdkExpressAd();
        // The listener gets a list holding the wrapped express ad, and being a List it is kept at
        // index 0.
        new NativeExpressAdBridge(new NativeExpressAdAdapter(app.of(TTAdNative.NativeExpressAdListener.class)))
                .sendLoaded(Collections.singletonList(sdkAd));
        TTNativeExpressAd banner = (TTNativeExpressAd) ((List) app.kept.get(0)).get(0);
        banner.setExpressInteractionListener(app.of(TTNativeExpressAd.AdInteractionListener.class));
        // The Activity is null. The dislike events sent later rely on this call having given the
        // stub its DislikeCallbackSender.
        banner.setDislikeCallback(null, app.of(TTAdDislike.DislikeInteractionCallback.class));
        // The banner's view must be the stub's own view instance.
        assertSame(sdkAd.view, banner.getExpressAdView());

        // Each event reaches the recorded AdInteractionListener with the view, logged by class
        // name as "View", followed by its numbers.
        sdkAd.events.sendRenderSuccess(sdkAd.view, 320f, 50f);
        sdkAd.events.sendShow(sdkAd.view, 1);
        sdkAd.events.sendClicked(sdkAd.view, 2);
        sdkAd.events.sendRenderFail(sdkAd.view, "bad template", 107);
        sdkAd.events.sendDismiss();
        // These reach the DislikeInteractionCallback registered above, in the order sent.
        sdkAd.dislike.sendShow();
        sdkAd.dislike.sendSelected(3, "not interested", true);
        sdkAd.dislike.sendCancel();
        // Must reach the stub's dismiss, which logs "destroyed" between the dislike entries and
        // the video entries.
        banner.destroy();
        // The express video events go through a separate sender, built on an object given the
        // recorded ExpressVideoAdListener, and land in the same log.
        AdViewPresenterSender video = new AdViewPresenterSender(new com.bytedance.sdk.openadsdk.i.dk.dk.dk.v(
                app.of(TTNativeExpressAd.ExpressVideoAdListener.class)));
        video.sendLoad();
        video.sendProgress(2000L, 15000L);
        video.sendError(5, 6);
        video.sendClickRetry();
        video.sendComplete();

        assertEquals(Arrays.asList("onNativeExpressAdLoad ArrayList", "onRenderSuccess View 320.0 50.0", "onAdShow View 1",
                "onAdClicked View 2", "onRenderFail View bad template 107", "onAdDismiss", "onShow",
                "onSelected 3 not interested true", "onCancel", "destroyed", "onVideoLoad", "onProgressUpdate 2000 15000",
                "onVideoError 5 6", "onClickRetry", "onVideoAdComplete"), app.log);
    }

    @Test
    public void treeNodesAskTheirSdkNodeAndTheListExposesThem() {
        List<Object> sdkCalls = new ArrayList<>();
        // A node built without an SDK node. The expected null title shows that getTitle then
        // answers null instead of throwing.
        Bridge child = new TreeNodeBridge(null);
        // Plays the SDK's tree node: it records argument 0 of every call and answers by code.
        Bridge sdkWord = new Bridge() {
            public <T> T call(int code, ValueSet args, Class<T> type) {
                sdkCalls.add(args.objectValue(0, Object.class));
                // 241103 returns a title, 241105 returns true, 241108 returns a list holding
                // child, and any other code returns null.
                return (T) (code == 241103 ? "too many" : code == 241105 ? (Object) true : code == 241108 ? Arrays.asList(child) : null);
            }
            public ValueSet values() { return null; }
        };
        TreeNodeBridge word = new TreeNodeBridge(sdkWord);
        // These three getters must ask the SDK node with codes 241103, 241105 and 241108 in turn.
        assertEquals("too many", word.getTitle());
        assertEquals(true, word.isVisible());
        // getChildren must give child back as a node whose title is null.
        assertEquals(null, word.getChildren().get(0).getTitle());
        // Code 241101 passes a node on to the SDK node; only the class of what arrives is checked,
        // not its identity.
        word.call(241101, ValueSetBuilder.create().putObject(0, child).build(), Void.class);
        assertEquals(TreeNodeBridge.class, sdkCalls.get(sdkCalls.size() - 1).getClass());

        // Only getItems is overridden, yet values() must expose that same node under key 243001.
        ItemListBridge words = new ItemListBridge() {
            public List<TreeNodeBridge> getItems() { return Collections.singletonList(word); }
        };
        assertSame(word, words.values().objectValue(243001, List.class).get(0));
    }

    @Test
    public void downloadProgressKeepsEachEventsSlots() {
        // Plays the SDK's downloader against a recorded TTAppDownloadListener.
        DownloadEventSender sdk = new DownloadEventSender(new AppDownloadBridge(app.of(TTAppDownloadListener.class)));
        sdk.sendIdle();
        // The totals stay at 100 while the current values 40, 50 and 60 differ per event, so a
        // slot swapped or shared between events would show in the log.
        sdk.sendActive(100, 40, "a.apk", "A");
        sdk.sendPaused(100, 50, "a.apk", "A");
        sdk.sendFailed(100, 60, "a.apk", "A");
        sdk.sendFinished(100, "a.apk", "A");
        sdk.sendInstalled("a.apk", "A");
        assertEquals(Arrays.asList("onIdle", "onDownloadActive 100 40 a.apk A", "onDownloadPaused 100 50 a.apk A",
                "onDownloadFailed 100 60 a.apk A", "onDownloadFinished 100 a.apk A", "onInstalled a.apk A"), app.log);
    }

    @Test
    public void feedNativeAndFullScreenResultsReachTheirListeners() {
        // The SDK's own ad objects; the relay only wraps them.
        List sdkAds = Arrays.asList(ValueSetBuilder.DEFAULT_BRIDGE, ValueSetBuilder.DEFAULT_BRIDGE);
        // Both list elements are the same DEFAULT_BRIDGE object, and each still becomes its own
        // wrapper.
        FeedAdBridge feed = new FeedAdBridge(new FeedAdAdapter(app.of(TTAdNative.FeedAdListener.class)));
        feed.sendLoaded(sdkAds);
        // A null list still reaches onFeedAdLoad as an ArrayList, and that list is empty.
        feed.sendLoaded(null);
        feed.sendError(1, "feed down");
        NativeAdBridge nativeAds = new NativeAdBridge(new NativeAdAdapter(app.of(TTAdNative.NativeAdListener.class)));
        // A one-element sublist for the native listener.
        nativeAds.sendLoaded(sdkAds.subList(0, 1));
        nativeAds.sendError(2, "native down");
        FullScreenVideoBridge fullScreen = new FullScreenVideoBridge(
                new FullScreenVideoAdAdapter(app.of(TTAdNative.FullScreenVideoAdListener.class)));
        // As with the rewarded video, a null ad still reaches the app as a
        // FullScreenVideoAdWrapper; sendVideoCached maps to the callback with no arguments.
        fullScreen.sendVideoLoaded(null);
        fullScreen.sendCachedVideo(null);
        fullScreen.sendVideoCached();
        fullScreen.sendError(3, "full down");

        assertEquals(Arrays.asList("onFeedAdLoad ArrayList", "onFeedAdLoad ArrayList", "onError 1 feed down",
                "onNativeAdLoad ArrayList", "onError 2 native down", "onFullScreenVideoAdLoad FullScreenVideoAdWrapper",
                "onFullScreenVideoCached FullScreenVideoAdWrapper", "onFullScreenVideoCached", "onError 3 full down"), app.log);
        // kept holds the feed list at 0, the empty list from the null load at 1, and the native
        // list at 2. The full-screen wrappers come after these and are not checked.
        assertEquals(Arrays.asList("FeedAdWrapper", 0, "NativeAdWrapper"), Arrays.asList(((List) app.kept.get(0)).get(1)
                .getClass().getSimpleName(), ((List) app.kept.get(1)).size(), ((List) app.kept.get(2)).get(0).getClass().getSimpleName()));
    }

    /** The SDK's side of a draw feed ad, as the tests play it: it keeps what it is handed. */
    private static class SdkDrawFeedAd extends BitmapBridge {
        /**
         * Several setters append here. The fixed indices the test reads hold only while the relay
         * reaches them in exactly the order the test expects.
         */
        final List<Object> received = new ArrayList<>();
        /**
         * Set by the overload taking this type; it stays null until code 160101 is sent.
         */
        com.bytedance.sdk.openadsdk.fl.dk.yp.dk.dk videoEvents;
        /**
         * Returned by wh() and read back through values() under key 140003.
         */
        String title = "draw";

        /**
         * Records both values, so one bitmap call fills two slots of received.
         */
        public void setBitmap(Bitmap bitmap, int size) { received.add(bitmap); received.add(size); }
        public void setHandler(ImageEventSender handler) { received.add(handler); }
        public void setActive(boolean active) { received.add(active); }
        /**
         * Read back through values() under key 160001.
         */
        public double dk() { return 1.5; }
        public com.bytedance.sdk.openadsdk.fl.dk.yp.yp.dk yp() { return null; } public int v() { return 0; }
        public int kt() { return 0; }
        public void dk(com.bytedance.sdk.openadsdk.fl.dk.yp.dk.yp rewardEvents) { received.add(rewardEvents); }
        public void dk(com.bytedance.sdk.openadsdk.fl.dk.yp.dk.dk events) { videoEvents = events; }
        public void wg() { } public void dk(com.bytedance.sdk.openadsdk.wg.dk.yp.dk.yp listener) { }
        public com.bytedance.sdk.openadsdk.mediation.manager.dk.yp.dk.a i() { return null; }
        public int j() { return 0; } public List<e> jk() { return null; }
        public String la() { return null; } public Bitmap md() { return null; }
        public View d() { return null; }
        public String wh() { return title; }
        public e pd() { return null; } public a vb() { return null; }
        public kt vl() { return null; } public v ox() { return null; }
        public String p() { return null; } public int x() { return 0; }
        public int sx() { return 0; } public FeedbackBridge dk(Activity activity) { return null; }
        public FeedbackBridge dk(TTDislikeDialogAbstract dialog) { return null; } public void yp(Activity activity) { }
        public void yp(TTDislikeDialogAbstract dialog) { } public void dk(String value) { }
        public void dk(ViewGroup group, View view, dk events) { }
        public void dk(Activity activity, ViewGroup group, List<View> a, List<View> b, List<View> c,
                                 dk events, AdInfoBridge info) { }
        public void dk(com.bytedance.sdk.openadsdk.wg.dk.yp.dk.v listener) { }
        public void dk(ViewGroup group, List<View> a, List<View> b, dk events) { }
        public void dk(ViewGroup group, List<View> a, List<View> b, List<View> c, List<View> d, View view,
                                 dk events) { }
        public void dk(ViewGroup group, List<View> a, List<View> b, View view, dk events) { }
        public void dk(ViewGroup group, List<View> a, List<View> b, List<View> c, View view,
                                 dk events) { }
        public int e() { return 0; } public int g() { return 0; }
        /**
         * Also appends, so a download sender handed over before the values would shift every later
         * index in received.
         */
        public void dk(DownloadEventSender sender) { received.add(sender); }
        public void dk(Activity activity, DislikeCallbackSender sender) { }
        public Map<String, Object> fl() { return null; } public String cy() { return null; }
        public e a() { return null; } public void za() { }
        /**
         * Settings reaching the stub through codes 210101 and 210102 append here.
         */
        public void setVolume(Double volume) { received.add(volume); }
        /**
         * The concatenation keeps volume, code and tag together in one entry, in that order.
         */
        public void setVolumeWithLabels(Double volume, String code, String tag) { received.add(volume + code + tag); }
        public void setRate(Double rate) { received.add(rate); }
        public void setHandler(AdEventSender sender) { received.add(sender); }
    }
}
