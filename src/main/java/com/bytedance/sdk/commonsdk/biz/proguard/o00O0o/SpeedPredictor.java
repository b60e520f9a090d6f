/*
 * Declares a speed predictor that takes speed records and per-URL results, updates on time and
 * byte counts, and gives back predicted and average speeds, history, confidence and result
 * collections. Implementations hold any state that links feed and update calls to later
 * predictions.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o;

import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;
import com.bytedance.vcloud.networkpredictor.SpeedPredictorResultCollection;

import java.util.ArrayList;
import java.util.Map;

public interface SpeedPredictor {
    public void feed(ISpeedRecordOld speedRecord, Map<String, Integer> map);
    public float predictSpeed(int levelId);
    public void update(long nowSec, long szBytes);
    public void addResult(String url, Map<String, Integer> map);
    public float getAverageSpeed();
    public ArrayList<String> getHistory(int count);
    public float getConfidence();
    public SpeedPredictorResultCollection getPrediction();
    public SpeedPredictorResultCollection getLastPrediction();
}
