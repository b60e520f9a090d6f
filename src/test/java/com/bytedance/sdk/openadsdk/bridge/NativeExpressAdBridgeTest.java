package com.bytedance.sdk.openadsdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.adview.api.proto.sender.AdViewAdapterSender;
import com.bytedance.sdk.openadsdk.adview.api.proto.sender.AdViewEventSender;
import com.bytedance.sdk.openadsdk.adview.api.proto.sender.AdViewPresenterSender;
import com.bytedance.sdk.openadsdk.bridge.ad.NativeExpressAdBridge;
import com.bytedance.sdk.openadsdk.bridge.sender.AdEventSender;
import com.bytedance.sdk.openadsdk.bridge.sender.DownloadEventSender;
import com.bytedance.sdk.openadsdk.dislike.sender.DislikeCallbackSender;
import com.bytedance.sdk.openadsdk.listeners.adapter.NativeExpressAdAdapter;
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

/** A banner (express ad) as the app uses it: load, listen, show its view, dislike and destroy. */
@RunWith(RobolectricTestRunner.class)
public class NativeExpressAdBridgeTest {
    private final List<String> heard = new ArrayList<>();

    /** The SDK's express ad: it keeps the senders it is handed. */
    private class SdkExpressAd extends AdViewBridge {
        final View view = new View(RuntimeEnvironment.getApplication());
        AdViewEventSender events;
        DislikeCallbackSender dislike;

        @Override public View createValueSet() { return view; }
        @Override public void setHandler(AdViewEventSender listener) { events = listener; }
        @Override public void showWithListener(Activity activity, DislikeCallbackSender sender) { dislike = sender; }
        @Override public void dismiss() { heard.add("destroyed"); }
        @Override public int getIndex() { return 0; }
        @Override public ItemListBridge getItemBridge() { return null; }
        @Override public int getType() { return 0; }
        @Override public Map<String, Object> getExtras() { return null; }
        @Override public void setAdapter(AdViewAdapterSender adapter) { }
        @Override public void setDownloadSender(DownloadEventSender sender) { }
        @Override public void onShow() { }
        @Override public void setDislikeDialog(TTDislikeDialogAbstract dialog) { }
        @Override public FeedbackBridge showDialog(Activity activity) { return null; }
        @Override public void setPresenter(AdViewPresenterSender presenter) { }
        @Override public void setCancelable(boolean cancel) { }
        @Override public void setStyle(int style) { }
        @Override public void setTag(String tag) { }
        @Override public void setExtra(JSONObject extra) { }
        @Override public MediationAdViewHolder getMediationHolder() { return null; }
        @Override public void onClose() { }
        @Override public void setVolume(Double volume) { }
        @Override public void setVolumeWithLabels(Double volume, String code, String tag) { }
        @Override public void setRate(Double rate) { }
        @Override public void setHandler(AdEventSender sender) { }
    }

    @Test
    public void bannerEventsDislikeAndViewReachTheApp() {
        SdkExpressAd sdkAd = new SdkExpressAd();
        List<TTNativeExpressAd> loaded = new ArrayList<>();
        NativeExpressAdBridge sdk = new NativeExpressAdBridge(new NativeExpressAdAdapter(
                new TTAdNative.NativeExpressAdListener() {
            @Override public void onError(int code, String message) { heard.add("error " + code); }
            @Override public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) { loaded.addAll(ads); }
        }));
        sdk.sendLoaded(Collections.singletonList(sdkAd));
        TTNativeExpressAd banner = loaded.get(0);

        banner.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override public void onAdClicked(View view, int type) { heard.add("click " + type); }
            @Override public void onAdShow(View view, int type) { heard.add("show " + type); }
            @Override public void onRenderFail(View view, String msg, int code) { heard.add("fail " + msg + " " + code); }
            @Override public void onRenderSuccess(View view, float w, float h) { heard.add("rendered " + w + "x" + h); }
            @Override public void onAdDismiss() { heard.add("dismiss"); }
        });
        banner.setDislikeCallback(null, new TTAdDislike.DislikeInteractionCallback() {
            @Override public void onShow() { heard.add("dislike shown"); }
            @Override public void onSelected(int position, String value, boolean enforce) {
                heard.add("selected " + position + " " + value + " " + enforce);
            }
            @Override public void onCancel() { heard.add("dislike cancelled"); }
        });
        assertSame(sdkAd.view, banner.getExpressAdView());

        sdkAd.events.sendRenderSuccess(sdkAd.view, 320f, 50f);
        sdkAd.events.sendShow(sdkAd.view, 1);
        sdkAd.events.sendClicked(sdkAd.view, 2);
        sdkAd.events.sendRenderFail(sdkAd.view, "bad template", 107);
        sdkAd.events.sendDismiss();
        sdkAd.dislike.sendShow();
        sdkAd.dislike.sendSelected(3, "not interested", true);
        sdkAd.dislike.sendCancel();
        banner.destroy();

        assertEquals(Arrays.asList("rendered 320.0x50.0", "show 1", "click 2", "fail bad template 107", "dismiss",
                "dislike shown", "selected 3 not interested true", "dislike cancelled", "destroyed"), heard);
    }

    @Test
    public void videoEventsReachTheExpressVideoListener() {
        AdViewPresenterSender sdk = new AdViewPresenterSender(new com.bytedance.sdk.openadsdk.i.dk.dk.dk.v(
                new TTNativeExpressAd.ExpressVideoAdListener() {
            @Override public void onVideoLoad() { heard.add("load"); }
            @Override public void onVideoError(int code, int extra) { heard.add("error " + code + " " + extra); }
            @Override public void onVideoAdStartPlay() { heard.add("start"); }
            @Override public void onVideoAdPaused() { heard.add("paused"); }
            @Override public void onVideoAdContinuePlay() { heard.add("continue"); }
            @Override public void onProgressUpdate(long current, long duration) { heard.add(current + "/" + duration); }
            @Override public void onVideoAdComplete() { heard.add("complete"); }
            @Override public void onClickRetry() { heard.add("retry"); }
        }));
        sdk.sendLoad();
        sdk.sendStartPlay();
        sdk.sendProgress(2000L, 15000L);
        sdk.sendPaused();
        sdk.sendContinuePlay();
        sdk.sendError(5, 6);
        sdk.sendClickRetry();
        sdk.sendComplete();
        assertEquals(Arrays.asList("load", "start", "2000/15000", "paused", "continue", "error 5 6", "retry",
                "complete"), heard);
    }
}
