package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.vcloud.networkpredictor.SpeedPredictorResultCollection;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultSpeedPredictorTest {

    private static SpeedRecord record(long startMs, long endMs, long bytes) {
        SpeedRecord record = new SpeedRecord();
        record.setStartTime(startMs);
        record.setEndTime(endMs);
        record.setBytes(bytes);
        return record;
    }

    @Test
    public void speedRecordsGiveAPredictedBandwidth() {
        DefaultSpeedPredictor predictor = new DefaultSpeedPredictor();
        assertNull(predictor.getLastPrediction());
        assertEquals(-1f, predictor.getPrediction().getPredictedSpeed(), 0f);

        predictor.feed(record(0, 1000, 1000), null);
        predictor.feed(record(1000, 1500, 2000), null);
        SpeedPredictorResultCollection prediction = predictor.getPrediction();

        // harmonic mean of 1000 and 4000 B/s
        assertEquals(1600f, prediction.getPredictedSpeed(), 0.01f);
        assertEquals(2500f, prediction.getAverageSpeed(), 0.01f);
        assertEquals(0.4f, prediction.getConfidence(), 0.001f);
        assertEquals(prediction, predictor.getLastPrediction());
        assertEquals(1600d, predictor.getBandwidth(), 0.01d);
    }

    @Test
    public void predictionTakesTheLatestSamplesOfTheLevelAndSkipsEmptyIntervals() throws Throwable {
        DefaultSpeedPredictor predictor = new DefaultSpeedPredictor();
        predictor.feed(record(5, 5, 999), null);
        assertEquals(-1d, predictor.getBandwidth(), 0d);

        StreamInfo info = new StreamInfo();
        info.parse(new JSONObject("{\"stream_id\":\"s1\",\"downinfo\":["
                + "{\"size\":100,\"costTime\":1000},{\"size\":6000,\"costTime\":2000},"
                + "{\"size\":9000,\"costTime\":3000},{\"size\":3000,\"costTime\":1000}]}"));
        for (DownloadTrack track : info.downInfos) {
            predictor.onSample(track.size, track.costTime, track.timestamp);
        }
        // level 3: the three latest samples, all 3000 B/s; the 100 B/s one is left out
        assertEquals(3000f, predictor.predictSpeed(PredictorConfig.getLevel()), 0.01f);
        assertEquals(2275f, predictor.getAverageSpeed(), 0.01f);

        DefaultSpeedPredictor counted = new DefaultSpeedPredictor();
        counted.update(10, 5000);
        counted.update(10, 0);
        counted.update(12, 4000);
        counted.update(12, 1000);
        assertEquals(2000f, counted.predictSpeed(0), 0.01f);
    }
}
