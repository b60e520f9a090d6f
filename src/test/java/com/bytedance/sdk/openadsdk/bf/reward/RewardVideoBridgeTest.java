package com.bytedance.sdk.openadsdk.bf.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.bf.reward.listener.PlayAgainBridge;
import com.bytedance.sdk.openadsdk.bf.reward.sender.PlayAgainCallbacks;
import com.bytedance.sdk.openadsdk.bf.reward.sender.RewardVideoCallbacks;
import com.bytedance.sdk.openadsdk.bridge.ad.RewardVideoBridge;
import com.bytedance.sdk.openadsdk.bridge.sender.AdEventSender;
import com.bytedance.sdk.openadsdk.bridge.sender.DownloadEventSender;
import com.bytedance.sdk.openadsdk.listeners.adapter.RewardVideoAdAdapter;
import com.bytedance.sdk.openadsdk.mediation.manager.dk.yp.dk.md;
import com.bytedance.sdk.openadsdk.reward.handler.RewardBundleHandler;
import com.bytedance.sdk.openadsdk.x.yp.yp.jk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** A rewarded video from load to reward, with the SDK's side played by the test. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoBridgeTest {
    private final List<String> heard = new ArrayList<>();

    /** The SDK's reward ad: showing it reports show, verify, reward and close. */
    private static class SdkRewardAd extends jk {
        RewardVideoCallbacks callbacks;

        @Override public void dk(RewardVideoCallbacks callbacks) { this.callbacks = callbacks; }
        @Override public void dk(Activity activity) {
            callbacks.reportAdShow();
            callbacks.reportRewardVerify(true, 1, "coin", 0, null);
            Bundle extra = new Bundle();
            extra.putString("transId", "t-1");
            callbacks.reportRewardArrived(true, 0, extra);
            callbacks.reportAdClose();
        }
        @Override public md a() {
            return new md() {
                @Override public <T> T call(int code, ValueSet values, Class<T> type) {
                    return code == 270001 ? (T) Boolean.TRUE : null;
                }
                @Override public ValueSet values() { return ValueSetBuilder.DEFAULT_VALUES; }
            };
        }
        @Override public int dk() { return 0; }
        @Override public Map<String, Object> yp() { return null; }
        @Override public void yp(RewardVideoCallbacks callbacks) { }
        @Override public void dk(PlayAgainCallbacks callbacks) { }
        @Override public void dk(DownloadEventSender sender) { }
        @Override public void dk(Activity activity, TTAdConstant.RitScenes scenes, String scene) { }
        @Override public int v() { return 0; }
        @Override public long kt() { return 0; }
        @Override public void setVolume(Double volume) { }
        @Override public void setVolumeWithLabels(Double volume, String code, String tag) { }
        @Override public void setRate(Double rate) { }
        @Override public void setHandler(AdEventSender sender) { }
    }

    @Test
    public void loadedAdIsReadyAndRelaysShowRewardAndClose() {
        TTRewardVideoAd[] loaded = new TTRewardVideoAd[1];
        RewardVideoBridge sdk = new RewardVideoBridge(new RewardVideoAdAdapter(new TTAdNative.RewardVideoAdListener() {
            @Override public void onError(int code, String message) { heard.add("error " + code + " " + message); }
            @Override public void onRewardVideoAdLoad(TTRewardVideoAd ad) { loaded[0] = ad; }
            @Override public void onRewardVideoCached() { heard.add("cached"); }
            @Override public void onRewardVideoCached(TTRewardVideoAd ad) { heard.add("cached ad"); }
        }));
        sdk.sendRewardVideoLoaded(new SdkRewardAd());
        sdk.sendRewardVideoCachedComplete();
        sdk.sendError(40001, "no fill");

        assertTrue(loaded[0].getMediationManager().isReady());
        loaded[0].setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override public void onAdShow() { heard.add("show"); }
            @Override public void onAdVideoBarClick() { }
            @Override public void onAdClose() { heard.add("close"); }
            @Override public void onVideoComplete() { }
            @Override public void onVideoError() { }
            @Override public void onRewardVerify(boolean verify, int amount, String name, int code, String msg) {
                heard.add("verify " + verify + " " + amount + " " + name + " " + code + " " + msg);
            }
            @Override public void onRewardArrived(boolean valid, int type, Bundle extra) {
                heard.add("reward " + valid + " " + type + " " + extra.getString("transId"));
            }
            @Override public void onSkippedVideo() { }
        });
        loaded[0].showRewardVideoAd(null);

        assertEquals(Arrays.asList("cached", "error 40001 no fill", "show", "verify true 1 coin 0 null",
                "reward true 0 t-1", "close"), heard);
    }

    @Test
    public void playAgainConditionReturnsToTheSdk() {
        Bundle[] returned = new Bundle[1];
        PlayAgainCallbacks sdk = new PlayAgainCallbacks(new PlayAgainBridge((count, callback) -> {
            Bundle condition = new Bundle();
            condition.putInt("count", count);
            callback.onConditionReturn(condition);
        }));
        sdk.reportPlayAgain(2, new RewardBundleHandler() {
            @Override public void onReturnBundle(Bundle bundle) { returned[0] = bundle; }
        });
        assertEquals(2, returned[0].getInt("count"));
    }
}
