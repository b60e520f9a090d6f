package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o0o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.vcloud.abrmodule.ABRResult;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultAbrControllerTest {

    private static Map<String, Object> streams() {
        Map<String, Object> streams = new HashMap<>();
        int[][] qualities = {{1, 500_000, 640}, {2, 1_000_000, 960}, {3, 2_000_000, 1280}, {4, 4_000_000, 1920}};
        for (int[] q : qualities) {
            AbrDecision stream = new AbrDecision();
            stream.setLevel(q[0]);
            stream.setBitrate(q[1]);
            stream.setWidth(q[2]);
            streams.put("L" + q[0], stream);
        }
        streams.put("note", "not a stream");
        return streams;
    }

    private static Map<String, Object> sample(float bitsPerSecond) {
        BandwidthSample sample = new BandwidthSample();
        sample.bandwidth = bitsPerSecond;
        Map<String, Object> info = new HashMap<>();
        info.put("bandwidth", sample);
        return info;
    }

    @Test
    public void bandwidthSamplesAndStreamsGiveAQualityDecision() {
        DefaultAbrController abr = new DefaultAbrController();
        final List<Integer> told = new ArrayList<>();
        abr.init(null, null);
        abr.setInfoListener(result -> told.add(result.level));
        abr.updateInfo(null, streams());
        assertNull(abr.getResult());

        abr.start();
        assertEquals(AbrConfig.getInitialLevel(), abr.getLastResult().level);

        abr.updateInfo(sample(2_500_000f), null);
        ABRResult result = abr.getLastResult();
        assertEquals(3, result.level);
        assertEquals(1280, result.width);

        // smoothed: 0.9 * 2.5M + 0.1 * 30M = 5.25M
        abr.updateInfo(sample(30_000_000f), null);
        assertEquals(4, abr.getLastResult().level);
        abr.getResult();
        assertEquals("[3, 4]", told.toString());
    }

    @Test
    public void tooLittleBandwidthTakesTheLowestAndStopOrReleaseDecidesNothing() {
        DefaultAbrController abr = new DefaultAbrController();
        abr.init(null, null);
        abr.start();
        abr.updateInfo(sample(100_000f), streams());
        assertEquals(1, abr.getLastResult().level);

        abr.stop();
        assertNull(abr.getResult());
        abr.start();
        abr.release();
        assertNull(abr.getResult());
        assertNull(abr.getLastResult());
    }
}
