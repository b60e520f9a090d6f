/*
 * Plays the SDK side of a rewarded video by calling the senders directly. Load results go through
 * the bridge.ad RewardVideoBridge and RewardVideoAdAdapter. Playback reports go through
 * RewardVideoCallbacks and the listener-side RewardVideoBridge. Both paths land in one Recorder,
 * whose log is checked in call order. The second test sends a play-again request through
 * PlayAgainCallbacks and PlayAgainBridge to an app-side lambda, and checks that its Bundle reaches
 * the SDK's RewardBundleHandler.
 */
package com.bytedance.sdk.openadsdk.bf.reward;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.Recorder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.bf.reward.listener.PlayAgainBridge;
import com.bytedance.sdk.openadsdk.bf.reward.listener.RewardVideoBridge;
import com.bytedance.sdk.openadsdk.bf.reward.sender.PlayAgainCallbacks;
import com.bytedance.sdk.openadsdk.bf.reward.sender.RewardVideoCallbacks;
import com.bytedance.sdk.openadsdk.listeners.adapter.RewardVideoAdAdapter;
import com.bytedance.sdk.openadsdk.reward.handler.RewardBundleHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A rewarded video from load to reward, with the SDK's side played by the test. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoBridgeTest {
    @Test
    public void loadAndPlaybackEventsReachTheAppListeners() {
        Recorder app = new Recorder();
        // Fully qualified, because the imported RewardVideoBridge is the playback-side class from
        // the listener package.
        com.bytedance.sdk.openadsdk.bridge.ad.RewardVideoBridge load = new com.bytedance.sdk.openadsdk.bridge.ad
                .RewardVideoBridge(new RewardVideoAdAdapter(app.of(TTAdNative.RewardVideoAdListener.class)));
        // Even with a null ad, the expected log shows a RewardVideoAdWrapper, so the adapter wraps
        // the ad before calling the app.
        load.sendRewardVideoLoaded(null);
        load.sendRewardVideoCached(null);
        // This reaches the app as onRewardVideoCached with no arguments.
        load.sendRewardVideoCachedComplete();
        load.sendError(40001, "no fill");
        RewardVideoCallbacks sdk = new RewardVideoCallbacks(new RewardVideoBridge(
                app.of(TTRewardVideoAd.RewardAdInteractionListener.class)));
        sdk.reportAdShow();
        sdk.reportVideoBarClick();
        // The arguments pass through unchanged, and the null appears as "null" in the log.
        sdk.reportRewardVerify(true, 1, "coin", 0, null);
        Bundle extra = new Bundle();
        extra.putString("transId", "t-1");
        // A Bundle counts as plain, so the log holds its toString, "Bundle[{transId=t-1}]".
        sdk.reportRewardArrived(true, 0, extra);
        sdk.reportVideoComplete();
        sdk.reportVideoError();
        sdk.reportSkippedVideo();
        sdk.reportAdClose();

        assertEquals(Arrays.asList("onRewardVideoAdLoad RewardVideoAdWrapper", "onRewardVideoCached RewardVideoAdWrapper",
                "onRewardVideoCached", "onError 40001 no fill", "onAdShow", "onAdVideoBarClick",
                "onRewardVerify true 1 coin 0 null", "onRewardArrived true 0 Bundle[{transId=t-1}]", "onVideoComplete",
                "onVideoError", "onSkippedVideo", "onAdClose"), app.log);
    }

    @Test
    public void playAgainConditionReturnsToTheSdk() {
        // Stands in for the app's play-again listener: it receives the count and answers through
        // the callback with a Bundle.
        PlayAgainCallbacks sdk = new PlayAgainCallbacks(new PlayAgainBridge((count, callback) -> {
            Bundle condition = new Bundle();
            condition.putInt("count", count);
            callback.onConditionReturn(condition);
        }));
        int[] count = new int[1];
        sdk.reportPlayAgain(2, new RewardBundleHandler() {
            @Override public void onReturnBundle(Bundle bundle) { count[0] = bundle.getInt("count"); }
        });
        // The count 2 sent by the SDK comes back inside the Bundle.
        assertEquals(2, count[0]);
    }
}
