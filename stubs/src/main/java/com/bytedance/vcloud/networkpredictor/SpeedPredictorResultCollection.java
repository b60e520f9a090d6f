// Stand-in for the VolcEngine network-predictor module (com.bytedance.vcloud.networkpredictor, a
// native SDK that can't be had): one prediction, speeds in bytes per second.
package com.bytedance.vcloud.networkpredictor;

public class SpeedPredictorResultCollection {
    private final float predictedSpeed;
    private final float averageSpeed;
    private final float confidence;

    public SpeedPredictorResultCollection(float predictedSpeed, float averageSpeed, float confidence) {
        this.predictedSpeed = predictedSpeed;
        this.averageSpeed = averageSpeed;
        this.confidence = confidence;
    }

    public float getPredictedSpeed() {
        return predictedSpeed;
    }

    public float getAverageSpeed() {
        return averageSpeed;
    }

    public float getConfidence() {
        return confidence;
    }
}
