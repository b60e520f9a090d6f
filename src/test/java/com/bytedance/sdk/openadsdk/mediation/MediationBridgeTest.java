/*
 * Exercises the mediation bridge layer in both directions. The test plays the SDK side with plain
 * functions and Bridge objects, and the app side with Recorder proxies. App config, privacy and
 * segment objects are flattened into sparse arrays and read back with SDK-side readers. Token
 * loads are answered by driving the callback bridges the manager sends out, and manager proxies
 * read ad state from a Bridge that answers by code. Full-screen and interstitial events are pushed
 * to recorded listeners. Recorder.answers supplies return values for named methods, kept holds
 * objects handed to the app, and log records calls in order.
 */
package com.bytedance.sdk.openadsdk.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.Recorder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.bridge.ad.DrawFeedAdBridge;
import com.bytedance.sdk.openadsdk.bridge.ad.FeedAdBridge;
import com.bytedance.sdk.openadsdk.bridge.params.AdMediaValues;
import com.bytedance.sdk.openadsdk.mediation.bridge.BridgeFunction;
import com.bytedance.sdk.openadsdk.mediation.bridgecallback.InterstitialFullAdListenerBridge;
import com.bytedance.sdk.openadsdk.mediation.bridgecallback.PreloadRequestInfoBridge;
import com.bytedance.sdk.openadsdk.mediation.handler.MediationListenerHandler;
import com.bytedance.sdk.openadsdk.mediation.handler.MediationRequestHandler;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.config.ConfigValues;
import com.bytedance.sdk.openadsdk.mediation.init.reader.ConfigReader;
import com.bytedance.sdk.openadsdk.mediation.init.reader.PrivacyReader;
import com.bytedance.sdk.openadsdk.mediation.init.reader.SegmentReader;
import com.bytedance.sdk.openadsdk.mediation.manager.proxy.NativeManagerProxy;
import com.bytedance.sdk.openadsdk.mediation.manager.proxy.RewardManagerProxy;
import com.bytedance.sdk.openadsdk.mediation.sender.MediationCloseSender;
import com.bytedance.sdk.openadsdk.mediation.sender.MediationFullScreenSender;
import com.bytedance.sdk.openadsdk.mediation.sender.MediationListenerSender;
import com.bytedance.sdk.openadsdk.mediation.sender.MediationRequestSender;
import com.bytedance.sdk.openadsdk.mediation.tokenadapter.MediationManagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** GroMore's mediation calls, with the SDK's side played by the test. */
@RunWith(RobolectricTestRunner.class)
public class MediationBridgeTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty log, answers
     * and kept.
     */
    private final Recorder app = new Recorder();

    /**
     * Wraps a raw SparseArray, received as Object from the adapter's function, in a ValueSet that
     * readers can decode; the cast is unchecked.
     */
    private static ValueSet set(Object array) {
        return ValueSetBuilder.from((SparseArray<Object>) array).build();
    }

    @Test
    public void configPrivacyAndSegmentAreReadBackOnTheSdkSide() {
        // The same segment object feeds the config answer and is later sent on its own through
        // setUserInfoForSegment.
        MediationConfigUserInfoForSegment segment = new MediationConfigUserInfoForSegment();
        segment.setUserId("u1");
        segment.setAge(30);
        app.answers.put("getMediationConfigUserInfoForSegment", segment);
        app.answers.put("wxAppId", "wx1");
        app.answers.put("isOpenAdnTest", true);
        // ConfigValues reads the config through the recorder proxy. isHttps has no answer and must
        // read back as false, while the segment's age of 30 must survive the round trip.
        ConfigReader config = new ConfigReader(set(ConfigValues.fromConfig(app.of(IMediationConfig.class))));
        assertEquals(Arrays.asList("wx1", true, false, 30), Arrays.asList(config.getWxAppId(), config.isOpenAdnTest(),
                config.isHttps(), config.getSegmentInfo().getAge()));

        List<Object> sent = new ArrayList<>();
        // The function keeps element 0 of every array it is sent: first from the privacy update,
        // then from the segment call.
        MediationManagerAdapter manager = new MediationManagerAdapter(array -> sent.add(array.get(0)));
        // Only isLimitPersonalAds is overridden, yet the reader must still report programmatic
        // recommend as true.
        manager.updatePrivacyConfig(new TTCustomController() {
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    public boolean isLimitPersonalAds() { return true; }
                };
            }
        });
        manager.setUserInfoForSegment(segment);
        PrivacyReader privacy = new AdMediaValues(set(sent.get(0))).getMediationConfig();
        assertTrue(privacy.isLimitPersonalAds());
        assertTrue(privacy.isProgrammaticRecommend());
        assertEquals("u1", new SegmentReader(set(sent.get(1))).getUserId());
    }

    @Test
    public void biddingTokensLoadAdsFromTheirAdmAndDialogClicksComeBack() {
        List<Object> sdk = new ArrayList<>();
        // Branches on the code stored under a fixed key. For code 270020 the function answers the
        // passed Bridge with close code 2 and returns 1. For any other request it saves element 2,
        // the Bridge the test drives later, in the order the requests arrive.
        MediationManagerAdapter manager = new MediationManagerAdapter(array -> {
            if ((int) array.get(-99999987) == 270020) {
                new MediationCloseSender((Bridge) array.get(0)).sendCode(2);
                return 1;
            }
            return sdk.add(array.get(2));
        });
        // Native is requested before draw, so sdk.get(0) and sdk.get(1) hold their two callback
        // bridges in that order.
        manager.loadNativeToken(null, null, app.of(IMediationNativeAdTokenCallback.class));
        manager.loadDrawToken(null, null, app.of(IMediationDrawAdTokenCallback.class));
        // Registering hands a token info for tok-n to the app callback, and the recorder keeps it.
        // onBindListener runs once the app loads by adm.
        new MediationListenerSender((Bridge) sdk.get(0)).registerHandler("tok-n", new MediationListenerHandler() {
            public void onBindListener(String adm, FeedAdBridge ads) {
                // An empty list, then an error carrying the adm, so both reaching the feed
                // listener shows in the log.
                ads.sendLoaded(Collections.emptyList());
                ads.sendError(7, adm);
            }
        });
        new MediationRequestSender((Bridge) sdk.get(1)).registerListener("tok-d", new MediationRequestHandler() {
            public void onRegisterListener(String adm, DrawFeedAdBridge ads) { ads.sendError(8, adm); }
        });
        // A failure result on the same native callback, logged as onAdTokenLoadedFail.
        new MediationListenerSender((Bridge) sdk.get(0)).sendResult(9, "no token");
        ((IMediationNativeTokenInfo) app.kept.get(0)).loadNativeAdByAdm("adm-1", app.of(TTAdNative.FeedAdListener.class));
        ((IMediationDrawTokenInfo) app.kept.get(1)).loadDrawAdByAdm("adm-2", app.of(TTAdNative.DrawFeedAdListener.class));
        // The function's dialog branch returns 1 and sends close code 2, which the click listener
        // logs as onButtonClick 2.
        assertEquals(1, manager.showOpenOrInstallAppDialog(app.of(MediationAppDialogClickListener.class)));
        // With getAdType answered as 5, the preload info bridge must return 5 for its code, and
        // the proxied call itself becomes the last log entry.
        app.answers.put("getAdType", 5);
        assertEquals(5, (int) new PreloadRequestInfoBridge(app.of(IMediationPreloadRequestInfo.class)).call(271044, null, Integer.class));

        // The log follows call order: the two token deliveries, the fail result, the loads by adm,
        // the dialog click and the preload read. The feed list is logged by its class name.
        assertEquals(Arrays.asList("onAdTokenLoaded tok-n NativeTokenInfoAdapter", "onAdTokenLoaded tok-d DrawTokenInfoAdapter",
                "onAdTokenLoadedFail 9 no token", "onFeedAdLoad ArrayList", "onError 7 adm-1", "onError 8 adm-2",
                "onButtonClick 2", "getAdType"), app.log);
    }

    @Test
    public void managerProxiesAskTheSdkManagerByCode() {
        // Its values give the SDK name, the eCPM as a string and the bidding type under fixed
        // keys.
        Bridge shown = new Bridge() {
            public <T> T call(int code, ValueSet args, Class<T> type) { return null; }
            public ValueSet values() {
                return ValueSetBuilder.create().putString(269001, "pangle").putString(269003, "350").putInt(269004, 1).build();
            }
        };
        // Answers true for readiness and returns the shown ad for the show-eCPM code. It returns
        // the cache list only when a List is asked for; every other code gets null.
        Bridge sdk = new Bridge() {
            public <T> T call(int code, ValueSet args, Class<T> type) {
                // The cache list is only handed to a caller that asks for a List.
                return (T) (code == 270001 ? Boolean.TRUE : code == 270006 ? shown
                        : code == 270005 && type == List.class ? Arrays.asList(shown) : null);
            }
            // Only the express flag is present, so hasDislike has no value and must read false.
            public ValueSet values() { return ValueSetBuilder.create().putBoolean(270011, true).build(); }
        };
        // asFunction adapts the Bridge so the proxy's requests go to its call method.
        NativeManagerProxy nativeManager = new NativeManagerProxy(BridgeFunction.asFunction(sdk));
        assertTrue(nativeManager.isReady());
        assertTrue(nativeManager.isExpress());
        assertFalse(nativeManager.hasDislike());
        assertEquals(Arrays.asList("pangle", "350", 1), Arrays.asList(nativeManager.getShowEcpm().getSdkName(),
                nativeManager.getShowEcpm().getEcpm(), nativeManager.getShowEcpm().getReqBiddingType()));
        RewardManagerProxy rewardManager = new RewardManagerProxy(BridgeFunction.asFunction(sdk));
        // The cache-list code yields a one-element list holding the shown ad.
        assertEquals("pangle", rewardManager.getCacheList().get(0).getSdkName());
        // No code is answered for multi-bidding, so the proxy must turn the null answer into an
        // empty list.
        assertEquals(0, rewardManager.getMultiBiddingEcpm().size());
    }

    @Test
    public void fullScreenAndInterstitialEventsReachTheirListeners() {
        com.bytedance.sdk.openadsdk.za.dk.yp.dk.dk sdk = new com.bytedance.sdk.openadsdk.za.dk.yp.dk.dk(
                new com.bytedance.sdk.openadsdk.za.dk.dk.dk.dk(app.of(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener.class)));
        sdk.dk();
        sdk.a();
        sdk.v();
        // The interstitial listener is reached through its bridge, and each sender call below must
        // produce one logged listener method.
        MediationFullScreenSender full = new MediationFullScreenSender(
                new InterstitialFullAdListenerBridge(app.of(IMediationInterstitialFullAdListener.class)));
        full.sendFailure(3, "expired");
        full.notifyVideoError();
        full.notifyAdOpened();
        full.notifyLeftApplication();
        // An empty Bundle arrives as onRewardVerify and is logged by its string form.
        full.sendExtras(new Bundle());
        full.v();
        // Both listeners share one recorder, so the log holds the full-screen events first and the
        // interstitial events after.
        assertEquals(Arrays.asList("onAdShow", "onSkippedVideo", "onAdClose",
                "onInterstitialFullShowFail 3 expired", "onVideoError", "onAdOpened", "onAdLeftApplication",
                "onRewardVerify Bundle[{}]", "onAdClose"), app.log);
    }
}
