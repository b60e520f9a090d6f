package com.bytedance.sdk.openadsdk.bridge;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.bridge.sender.AdEventSender;
import com.bytedance.sdk.openadsdk.bridge.sender.DownloadEventSender;
import com.bytedance.sdk.openadsdk.dislike.sender.DislikeCallbackSender;
import com.bytedance.sdk.openadsdk.image.api.proto.sender.ImageEventSender;
import com.bytedance.sdk.openadsdk.mediation.ad.dislike.bridge.AdInfoBridge;
import com.bytedance.sdk.openadsdk.x.yp.yp.a;
import com.bytedance.sdk.openadsdk.x.yp.yp.e;
import com.bytedance.sdk.openadsdk.x.yp.yp.kt;
import com.bytedance.sdk.openadsdk.x.yp.yp.v;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The SDK's side of a draw feed ad, as the tests play it: it keeps what it is handed. */
public class SdkDrawFeedAd extends BitmapBridge {
    public final List<Object> received = new ArrayList<>();
    public com.bytedance.sdk.openadsdk.fl.dk.yp.dk.dk videoEvents;
    public String title = "draw";

    @Override public void setBitmap(Bitmap bitmap, int size) { received.add(bitmap); received.add(size); }
    @Override public void setHandler(ImageEventSender handler) { received.add(handler); }
    @Override public void setActive(boolean active) { received.add(active); }
    @Override public double dk() { return 1.5; }
    @Override public com.bytedance.sdk.openadsdk.fl.dk.yp.yp.dk yp() { return null; }
    @Override public int v() { return 0; }
    @Override public int kt() { return 0; }
    @Override public void dk(com.bytedance.sdk.openadsdk.fl.dk.yp.dk.yp rewardEvents) { received.add(rewardEvents); }
    @Override public void dk(com.bytedance.sdk.openadsdk.fl.dk.yp.dk.dk events) { videoEvents = events; }
    @Override public void wg() { }
    @Override public void dk(com.bytedance.sdk.openadsdk.wg.dk.yp.dk.yp listener) { }
    @Override public com.bytedance.sdk.openadsdk.mediation.manager.dk.yp.dk.a i() { return null; }
    @Override public int j() { return 0; }
    @Override public List<e> jk() { return null; }
    @Override public String la() { return null; }
    @Override public Bitmap md() { return null; }
    @Override public View d() { return null; }
    @Override public String wh() { return title; }
    @Override public e pd() { return null; }
    @Override public a vb() { return null; }
    @Override public kt vl() { return null; }
    @Override public v ox() { return null; }
    @Override public String p() { return null; }
    @Override public int x() { return 0; }
    @Override public int sx() { return 0; }
    @Override public FeedbackBridge dk(Activity activity) { return null; }
    @Override public FeedbackBridge dk(TTDislikeDialogAbstract dialog) { return null; }
    @Override public void yp(Activity activity) { }
    @Override public void yp(TTDislikeDialogAbstract dialog) { }
    @Override public void dk(String value) { }
    @Override public void dk(ViewGroup group, View view, com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk events) { }
    @Override public void dk(Activity activity, ViewGroup group, List<View> a, List<View> b, List<View> c,
                             com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk events, AdInfoBridge info) { }
    @Override public void dk(com.bytedance.sdk.openadsdk.wg.dk.yp.dk.v listener) { }
    @Override public void dk(ViewGroup group, List<View> a, List<View> b, com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk events) { }
    @Override public void dk(ViewGroup group, List<View> a, List<View> b, List<View> c, List<View> d, View view,
                             com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk events) { }
    @Override public void dk(ViewGroup group, List<View> a, List<View> b, View view, com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk events) { }
    @Override public void dk(ViewGroup group, List<View> a, List<View> b, List<View> c, View view,
                             com.bytedance.sdk.openadsdk.wg.dk.yp.dk.dk events) { }
    @Override public int e() { return 0; }
    @Override public int g() { return 0; }
    @Override public void dk(DownloadEventSender sender) { received.add(sender); }
    @Override public void dk(Activity activity, DislikeCallbackSender sender) { }
    @Override public Map<String, Object> fl() { return null; }
    @Override public String cy() { return null; }
    @Override public e a() { return null; }
    @Override public void za() { }
    @Override public void setVolume(Double volume) { received.add(volume); }
    @Override public void setVolumeWithLabels(Double volume, String code, String tag) { }
    @Override public void setRate(Double rate) { }
    @Override public void setHandler(AdEventSender sender) { }
}
