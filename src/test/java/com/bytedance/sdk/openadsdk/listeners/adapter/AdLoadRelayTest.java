package com.bytedance.sdk.openadsdk.listeners.adapter;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.bridge.ad.FeedAdBridge;
import com.bytedance.sdk.openadsdk.bridge.ad.FullScreenVideoBridge;
import com.bytedance.sdk.openadsdk.bridge.ad.NativeAdBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Load results the SDK sends reach the app's TTAdNative listeners, each ad wrapped for the app. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadRelayTest {
    private final List<String> heard = new ArrayList<>();

    private void wrapped(List<?> ads) {
        for (Object ad : ads) {
            heard.add(ad.getClass().getSimpleName());
        }
    }

    @Test
    public void feedNativeAndFullScreenResultsReachTheirListeners() {
        // The SDK's own ad objects; the relay only wraps them.
        List sdkAds = Arrays.asList(ValueSetBuilder.DEFAULT_BRIDGE, ValueSetBuilder.DEFAULT_BRIDGE);
        FeedAdBridge feed = new FeedAdBridge(new FeedAdAdapter(new TTAdNative.FeedAdListener() {
            @Override public void onError(int code, String message) { heard.add("feed " + code + " " + message); }
            @Override public void onFeedAdLoad(List<TTFeedAd> ads) { wrapped(ads); }
        }));
        feed.sendLoaded(sdkAds);
        feed.sendLoaded(null);
        feed.sendError(1, "feed down");
        NativeAdBridge nativeAds = new NativeAdBridge(new NativeAdAdapter(new TTAdNative.NativeAdListener() {
            @Override public void onError(int code, String message) { heard.add("native " + code + " " + message); }
            @Override public void onNativeAdLoad(List<TTNativeAd> ads) { wrapped(ads); }
        }));
        nativeAds.sendLoaded(sdkAds.subList(0, 1));
        nativeAds.sendError(2, "native down");
        FullScreenVideoBridge fullScreen = new FullScreenVideoBridge(new FullScreenVideoAdAdapter(
                new TTAdNative.FullScreenVideoAdListener() {
            @Override public void onError(int code, String message) { heard.add("full " + code + " " + message); }
            @Override public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) { wrapped(Arrays.asList(ad)); }
            @Override public void onFullScreenVideoCached() { heard.add("cached"); }
            @Override public void onFullScreenVideoCached(TTFullScreenVideoAd ad) { heard.add("cached ad"); }
        }));
        fullScreen.sendVideoLoaded(null);
        fullScreen.sendCachedVideo(null);
        fullScreen.sendVideoCached();
        fullScreen.sendError(3, "full down");

        assertEquals(Arrays.asList("FeedAdWrapper", "FeedAdWrapper", "feed 1 feed down", "NativeAdWrapper",
                "native 2 native down", "FullScreenVideoAdWrapper", "cached ad", "cached", "full 3 full down"), heard);
    }
}
