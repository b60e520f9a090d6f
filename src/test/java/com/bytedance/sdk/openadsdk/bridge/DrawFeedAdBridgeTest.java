package com.bytedance.sdk.openadsdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.bridge.ad.DrawFeedAdBridge;
import com.bytedance.sdk.openadsdk.bridge.client.ad.DrawFeedAdWrapper;
import com.bytedance.sdk.openadsdk.listeners.adapter.DrawFeedAdAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The SDK hands a loaded draw feed ad to the app and then drives it by code. */
@RunWith(RobolectricTestRunner.class)
public class DrawFeedAdBridgeTest {
    private final List<Object> heard = new ArrayList<>();
    private final TTAdNative.DrawFeedAdListener listener = new TTAdNative.DrawFeedAdListener() {
        @Override public void onError(int code, String message) { heard.add(code + " " + message); }
        @Override public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) { heard.addAll(ads); }
    };

    @Test
    public void loadedAdReachesTheAppAndAnswersBitmapAndSettingCodes() {
        SdkDrawFeedAd ad = new SdkDrawFeedAd();
        DrawFeedAdBridge sdk = new DrawFeedAdBridge(new DrawFeedAdAdapter(listener));
        sdk.sendLoaded(Collections.singletonList(ad));
        sdk.sendError(20001, "no ad");
        assertTrue(heard.get(0) instanceof DrawFeedAdWrapper);
        assertEquals("20001 no ad", heard.get(1));

        Bitmap icon = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        ad.call(170102, ValueSetBuilder.create().putObject(0, icon).putInt(1, 48).build(), Void.class);
        ad.call(170101, ValueSetBuilder.create().putBoolean(0, true).build(), Void.class);
        // Codes BitmapBridge does not own go on through the feed and native ad to the settings.
        ad.call(210101, ValueSetBuilder.create().putDouble(0, 0.5).build(), Void.class);
        assertEquals(Arrays.asList(icon, 48, true, 0.5), ad.received);
        // The values stack every level's getters.
        assertEquals("draw", ad.values().stringValue(140003));
        assertEquals(1.5, ad.values().doubleValue(160001), 0);
    }
}
