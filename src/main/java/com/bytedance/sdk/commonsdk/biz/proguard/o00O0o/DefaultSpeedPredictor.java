package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o;

import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;
import com.bytedance.vcloud.networkpredictor.SpeedPredictorResultCollection;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The predictor on the Java side (the native "networkpredictor" library can't be had). Speeds are in
 * bytes per second and come from finished records (feed), from byte counts at given seconds
 * (update) and from samples of size and cost in ms (onSample). The predicted speed is the harmonic
 * mean of the latest samples, so one fast burst does not lift it much; -1 while there is none.
 */
public class DefaultSpeedPredictor implements SpeedPredictor, NetworkPredictor {
    public static final int WINDOW = 20;

    public final ArrayDeque<Float> speeds = new ArrayDeque<>();
    public final ArrayDeque<String> history = new ArrayDeque<>();
    public long lastUpdateSec = -1;
    public long pendingBytes;
    public SpeedPredictorResultCollection lastPrediction;
    public int priority;
    public PredictorMarker marker;
    public final List<PredictorTag> listeners = new ArrayList<>();

    public synchronized void addSpeed(float bytesPerSec) {
        if (speeds.size() == WINDOW) {
            speeds.removeFirst();
        }
        speeds.addLast(bytesPerSec);
    }

    @Override
    public void feed(ISpeedRecordOld speedRecord, Map<String, Integer> map) {
        long costMs = speedRecord.getEndTime() - speedRecord.getStartTime();
        if (costMs > 0) {
            addSpeed(speedRecord.getBytes() * 1000f / costMs);
        }
    }

    @Override
    public synchronized float predictSpeed(int levelId) {
        int n = levelId <= 0 ? speeds.size() : Math.min(levelId, speeds.size());
        if (n == 0) {
            return -1;
        }
        double inverseSum = 0;
        Iterator<Float> latest = speeds.descendingIterator();
        for (int i = 0; i < n; i++) {
            float speed = latest.next();
            if (speed <= 0) {
                return 0;
            }
            inverseSum += 1d / speed;
        }
        return (float) (n / inverseSum);
    }

    /**
     * The bytes reported up to nowSec make one sample over the seconds since the last sample; the
     * first call only marks the start.
     */
    @Override
    public synchronized void update(long nowSec, long szBytes) {
        if (lastUpdateSec < 0) {
            lastUpdateSec = nowSec;
            return;
        }
        pendingBytes += szBytes;
        if (nowSec > lastUpdateSec) {
            addSpeed((float) pendingBytes / (nowSec - lastUpdateSec));
            pendingBytes = 0;
            lastUpdateSec = nowSec;
        }
    }

    @Override
    public synchronized void addResult(String url, Map<String, Integer> map) {
        if (history.size() == WINDOW) {
            history.removeFirst();
        }
        history.addLast(url + " " + map);
    }

    @Override
    public synchronized float getAverageSpeed() {
        if (speeds.isEmpty()) {
            return -1;
        }
        double sum = 0;
        for (float speed : speeds) {
            sum += speed;
        }
        return (float) (sum / speeds.size());
    }

    /** The latest results, newest first. */
    @Override
    public synchronized ArrayList<String> getHistory(int count) {
        ArrayList<String> latest = new ArrayList<>();
        Iterator<String> it = history.descendingIterator();
        while (it.hasNext() && latest.size() < count) {
            latest.add(it.next());
        }
        return latest;
    }

    /** 1 minus the samples' coefficient of variation, within 0..1; 0 without samples. */
    @Override
    public synchronized float getConfidence() {
        float mean = getAverageSpeed();
        if (mean <= 0) {
            return 0;
        }
        double squares = 0;
        for (float speed : speeds) {
            squares += (speed - mean) * (speed - mean);
        }
        double variation = Math.sqrt(squares / speeds.size()) / mean;
        return (float) Math.max(0, 1 - variation);
    }

    @Override
    public synchronized SpeedPredictorResultCollection getPrediction() {
        lastPrediction = new SpeedPredictorResultCollection(
                predictSpeed(PredictorConfig.getLevel()), getAverageSpeed(), getConfidence());
        SpeedLog.log("predict", "speed " + lastPrediction.getPredictedSpeed()
                + " confidence " + lastPrediction.getConfidence());
        return lastPrediction;
    }

    @Override
    public synchronized SpeedPredictorResultCollection getLastPrediction() {
        return lastPrediction;
    }

    @Override
    public double getBandwidth() {
        return predictSpeed(PredictorConfig.getLevel());
    }

    /** No input carries a round-trip time, so it stays unknown (-1). */
    @Override
    public double getRtt() {
        return -1;
    }

    @Override
    public void setPriority(int p) {
        priority = p;
    }

    @Override
    public void setMarker(PredictorMarker marker) {
        this.marker = marker;
    }

    @Override
    public synchronized void addListener(PredictorTag listener) {
        listeners.add(listener);
    }

    /** A sample of size bytes loaded in costMs (a DownloadTrack's size and costTime). */
    @Override
    public void onSample(double size, double costMs, long timestamp) {
        if (costMs > 0) {
            addSpeed((float) (size * 1000 / costMs));
        }
    }
}
