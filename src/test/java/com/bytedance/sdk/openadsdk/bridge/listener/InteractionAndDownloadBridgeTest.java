package com.bytedance.sdk.openadsdk.bridge.listener;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.bridge.SettingsBridge;
import com.bytedance.sdk.openadsdk.bridge.sender.AdEventSender;
import com.bytedance.sdk.openadsdk.bridge.sender.DownloadEventSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Ad events and download progress the SDK reports reach the app's listeners. */
@RunWith(RobolectricTestRunner.class)
public class InteractionAndDownloadBridgeTest {
    private final List<String> heard = new ArrayList<>();

    @Test
    public void adSettingsAndEventsGoThroughTheSettingsCodes() {
        AdEventSender[] sender = new AdEventSender[1];
        SettingsBridge sdkAd = new SettingsBridge() {
            @Override public void setVolume(Double volume) { heard.add("win " + volume); }
            @Override public void setVolumeWithLabels(Double volume, String code, String tag) {
                heard.add("loss " + volume + " " + code + " " + tag);
            }
            @Override public void setRate(Double rate) { heard.add("price " + rate); }
            @Override public void setHandler(AdEventSender eventSender) { sender[0] = eventSender; }
        };
        sdkAd.call(210101, ValueSetBuilder.create().putDouble(0, 12.5).build(), Void.class);
        sdkAd.call(210102, ValueSetBuilder.create().putDouble(0, 3.0).putString(1, "102").putString(2, "gdt").build(), Void.class);
        sdkAd.call(210103, ValueSetBuilder.create().putDouble(0, 8.0).build(), Void.class);
        sdkAd.call(210104, ValueSetBuilder.create().putObject(0,
                new AdInteractionBridge((type, extra) -> heard.add("event " + type + " " + extra))).build(), Void.class);
        sender[0].sendAdEvent(4, Collections.singletonMap("slot", "s1"));

        assertEquals(Arrays.asList("win 12.5", "loss 3.0 102 gdt", "price 8.0", "event 4 {slot=s1}"), heard);
    }

    @Test
    public void downloadProgressKeepsEachEventsSlots() {
        DownloadEventSender sdk = new DownloadEventSender(new AppDownloadBridge(new TTAppDownloadListener() {
            @Override public void onIdle() { heard.add("idle"); }
            @Override public void onDownloadActive(long total, long current, String file, String app) {
                heard.add("active " + total + " " + current + " " + file + " " + app);
            }
            @Override public void onDownloadPaused(long total, long current, String file, String app) {
                heard.add("paused " + total + " " + current + " " + file + " " + app);
            }
            @Override public void onDownloadFailed(long total, long current, String file, String app) {
                heard.add("failed " + total + " " + current + " " + file + " " + app);
            }
            @Override public void onDownloadFinished(long total, String file, String app) {
                heard.add("finished " + total + " " + file + " " + app);
            }
            @Override public void onInstalled(String file, String app) { heard.add("installed " + file + " " + app); }
        }));
        sdk.sendIdle();
        sdk.sendActive(100, 40, "a.apk", "A");
        sdk.sendPaused(100, 50, "a.apk", "A");
        sdk.sendFailed(100, 60, "a.apk", "A");
        sdk.sendFinished(100, "a.apk", "A");
        sdk.sendInstalled("a.apk", "A");
        assertEquals(Arrays.asList("idle", "active 100 40 a.apk A", "paused 100 50 a.apk A", "failed 100 60 a.apk A",
                "finished 100 a.apk A", "installed a.apk A"), heard);
    }
}
