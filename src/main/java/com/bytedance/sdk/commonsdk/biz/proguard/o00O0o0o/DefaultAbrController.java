package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o0o;

import com.bytedance.vcloud.abrmodule.ABRResult;
import com.bytedance.vcloud.abrmodule.IABRInfoListener;
import com.bytedance.vcloud.abrmodule.IDeviceInfo;
import com.bytedance.vcloud.abrmodule.IInitParams;
import com.bytedance.vcloud.abrmodule.IPlayStateSupplier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The ABR controller on the Java side (the native "abrmodule" library can't be had). updateInfo takes
 * the BandwidthSample values of info (bits per second) into a smoothed bandwidth, weighing the old
 * estimate by AbrConfig.smoothFactor, and the AbrDecision values of streamInfo as the qualities on
 * offer. While started, it chooses the highest bitrate the bandwidth carries (the lowest when none
 * fits, the AbrConfig.initialLevel one before any sample) and tells the listener when that changes.
 */
public class DefaultAbrController implements AbrController {
    public final List<AbrDecision> streams = new ArrayList<>();
    public float bandwidth = -1;
    public boolean started;
    public ABRResult lastResult;
    public IABRInfoListener infoListener;

    @Override
    public synchronized void init(IInitParams initParams, IPlayStateSupplier stateSupplier) {
        bandwidth = -1;
        lastResult = null;
    }

    @Override
    public void setDeviceInfo(IDeviceInfo deviceInfo) {
    }

    @Override
    public synchronized void updateInfo(Map<String, Object> info, Map<String, Object> streamInfo) {
        if (info != null) {
            for (Object value : info.values()) {
                if (value instanceof BandwidthSample && ((BandwidthSample) value).bandwidth >= 0) {
                    float sample = ((BandwidthSample) value).bandwidth;
                    float smooth = AbrConfig.getSmoothFactor();
                    bandwidth = bandwidth < 0 ? sample : smooth * bandwidth + (1 - smooth) * sample;
                }
            }
        }
        if (streamInfo != null) {
            streams.clear();
            for (Object value : streamInfo.values()) {
                if (value instanceof AbrDecision) {
                    streams.add((AbrDecision) value);
                }
            }
        }
        if (started) {
            getResult();
        }
    }

    @Override
    public synchronized void setInfoListener(IABRInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    /** Decides now; null when not started or no stream is known. */
    @Override
    public synchronized ABRResult getResult() {
        if (!started || streams.isEmpty()) {
            return null;
        }
        AbrDecision chosen = null;
        AbrDecision lowest = null;
        for (AbrDecision stream : streams) {
            if (lowest == null || stream.bitrate < lowest.bitrate) {
                lowest = stream;
            }
            boolean fits = bandwidth < 0 ? stream.level == AbrConfig.getInitialLevel() : stream.bitrate <= bandwidth;
            if (fits && (chosen == null || stream.bitrate > chosen.bitrate)) {
                chosen = stream;
            }
        }
        if (chosen == null) {
            chosen = lowest;
        }
        boolean changed = lastResult == null || lastResult.level != chosen.level;
        lastResult = new ABRResult(chosen.level, chosen.bitrate, chosen.width, chosen.height);
        if (changed && infoListener != null) {
            infoListener.onResult(lastResult);
        }
        return lastResult;
    }

    @Override
    public synchronized ABRResult getLastResult() {
        return lastResult;
    }

    /** The choice rests on bandwidth and streams alone. */
    @Override
    public void onPlayerState(int state, int transId) {
    }

    @Override
    public synchronized void start() {
        started = true;
        getResult();
    }

    @Override
    public synchronized void stop() {
        started = false;
    }

    @Override
    public synchronized void release() {
        started = false;
        streams.clear();
        bandwidth = -1;
        lastResult = null;
        infoListener = null;
    }
}
