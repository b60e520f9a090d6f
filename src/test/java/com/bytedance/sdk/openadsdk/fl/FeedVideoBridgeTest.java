package com.bytedance.sdk.openadsdk.fl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.bridge.SdkDrawFeedAd;
import com.bytedance.sdk.openadsdk.bridge.client.ad.FeedAdWrapper;
import com.bytedance.sdk.openadsdk.mediation.bridge.BridgeFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Feed-ad video events from the SDK, and the app's own player reporting back to the SDK. */
@RunWith(RobolectricTestRunner.class)
public class FeedVideoBridgeTest {
    private final List<Object> heard = new ArrayList<>();

    @Test
    public void videoAndCountdownEventsReachTheAppListeners() {
        TTFeedAd.VideoAdListener video = new TTFeedAd.VideoAdListener() {
            @Override public void onVideoLoad(TTFeedAd ad) { heard.add(ad); }
            @Override public void onVideoError(int code, int extra) { heard.add("error " + code + " " + extra); }
            @Override public void onVideoAdStartPlay(TTFeedAd ad) { heard.add("start"); }
            @Override public void onVideoAdPaused(TTFeedAd ad) { heard.add("paused"); }
            @Override public void onVideoAdContinuePlay(TTFeedAd ad) { heard.add("continue"); }
            @Override public void onProgressUpdate(long current, long duration) { heard.add(current + "/" + duration); }
            @Override public void onVideoAdComplete(TTFeedAd ad) { heard.add("complete"); }
        };
        SdkDrawFeedAd ad = new SdkDrawFeedAd();
        ad.call(160101, ValueSetBuilder.create().putObject(0, new com.bytedance.sdk.openadsdk.fl.dk.dk.yp.dk(video)).build(), Void.class);
        ad.call(160102, ValueSetBuilder.create().putObject(0,
                new com.bytedance.sdk.openadsdk.fl.dk.dk.yp.yp(countDown -> heard.add("countdown " + countDown))).build(), Void.class);

        ad.videoEvents.dk(ad);
        ad.videoEvents.yp(ad);
        ad.videoEvents.dk(1000L, 5000L);
        ad.videoEvents.dk(3, 4);
        ad.videoEvents.a(ad);
        ((com.bytedance.sdk.openadsdk.fl.dk.yp.dk.yp) ad.received.get(0)).dk(7);

        assertTrue(heard.get(0) instanceof FeedAdWrapper);
        assertEquals(Arrays.asList("start", "1000/5000", "error 3 4", "complete", "countdown 7"), heard.subList(1, 6));
    }

    @Test
    public void customPlayerReportsReachTheSdkWithTheirArguments() {
        List<String> reports = new ArrayList<>();
        com.bytedance.sdk.openadsdk.fl.dk.yp.yp.dk sdk = new com.bytedance.sdk.openadsdk.fl.dk.yp.yp.dk() {
            @Override public String dk() { return "https://video.test/1.mp4"; }
            @Override public void dk(int code, int extra) { reports.add("startError " + code + " " + extra); }
            @Override public void kt() { reports.add("autoStart"); }
            @Override public void yp() { reports.add("start"); }
            @Override public void dk(long position, int code, int extra) { reports.add("error " + position + " " + code + " " + extra); }
            @Override public void dk(long position) { reports.add("pause " + position); }
            @Override public void yp(long position) { reports.add("continue " + position); }
            @Override public void v() { reports.add("finish"); }
            @Override public void v(long position) { reports.add("break " + position); }
        };
        TTFeedAd.CustomizeVideo player = new com.bytedance.sdk.openadsdk.fl.dk.dk.dk.dk(BridgeFunction.asFunction(sdk));

        assertEquals("https://video.test/1.mp4", player.getVideoUrl());
        player.reportVideoStart();
        player.reportVideoPause(12);
        player.reportVideoContinue(12);
        player.reportVideoBreak(30);
        player.reportVideoError(31, 2, 3);
        player.reportVideoStartError(4, 5);
        player.reportVideoAutoStart();
        player.reportVideoFinish();
        assertEquals(Arrays.asList("start", "pause 12", "continue 12", "break 30", "error 31 2 3",
                "startError 4 5", "autoStart", "finish"), reports);
    }
}
