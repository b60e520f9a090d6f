/*
 * Declares a predictor that reports bandwidth and round-trip time, takes samples and a priority,
 * and accepts a marker and listeners.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o;

public interface NetworkPredictor {
    public double getBandwidth();
    public double getRtt();
    public void setPriority(int p);
    public void setMarker(PredictorMarker marker);
    public void addListener(PredictorTag listener);
    public void onSample(double a, double b, long extra);
}
