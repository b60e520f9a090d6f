/*
 * Tests how NativeUnifiedAD loads ads before and after its SDK is ready, using Robolectric's main
 * looper. A load requested before readiness is held in pendingPositions. Idling the main looper
 * delivers it to the listener, with each item wrapped in NativeUnifiedADDataAdapter. A zero count
 * and an empty position id both end in onNoAD. The anonymous listener collects into the loaded and
 * errors lists, which belong to each test instance.
 */
package com.qq.e.ads.nativ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeUnifiedADTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<NativeUnifiedADData> loaded = new ArrayList<>();
    private final List<AdError> errors = new ArrayList<>();
    private final NativeADUnifiedListener listener = new NativeADUnifiedListener() {
        @Override
        public void onADLoaded(List<NativeUnifiedADData> ads) {
            loaded.addAll(ads);
        }

        @Override
        public void onNoAD(AdError error) {
            errors.add(error);
        }
    };

    @Test
    public void loadBeforeTheSdkIsReadyIsQueuedAndDeliveredWrapped() {
        NativeUnifiedAD ad = new NativeUnifiedAD(context, "app-1", listener, "pos-1");
        // The SDK is not ready yet: the request waits for the delegate.
        ad.loadData(2);
        // No network name is reported while the request is still queued; it reads "gdt" only after
        // delivery.
        assertNull(ad.getAdNetWorkName());
        // The whole loadData(2) call is held as a single pending entry, even though it asks for
        // two ads.
        assertEquals(1, ad.pendingPositions.size());

        // Running the queued main-looper work readies the SDK and replays the pending request, so
        // both ads arrive here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, loaded.size());
        for (NativeUnifiedADData data : loaded) {
            assertTrue(data instanceof NativeUnifiedADDataAdapter);
        }
        assertEquals("gdt", ad.getAdNetWorkName());
    }

    @Test
    public void noAdAndBadIdsReachOnNoAD() {
        NativeUnifiedAD ad = new NativeUnifiedAD(context, "app-1", listener, "pos-1");
        // Idling first makes the SDK ready, so loadData(0) below is not queued behind it.
        shadowOf(Looper.getMainLooper()).idle();
        ad.loadData(0);
        // Constructing with an empty position id is enough to produce an error once the looper
        // runs; no load call is needed.
        new NativeUnifiedAD(context, "app-1", listener, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loaded.isEmpty());
        // One error for the zero count and one for the empty id, and no ads at all.
        assertEquals(2, errors.size());
    }
}
