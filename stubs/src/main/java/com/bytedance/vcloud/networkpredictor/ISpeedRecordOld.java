// Stand-in for the VolcEngine network-predictor module (com.bytedance.vcloud.networkpredictor, a
// native SDK that can't be had): a finished download as the predictor reads it.
package com.bytedance.vcloud.networkpredictor;

public interface ISpeedRecordOld {
    long getStartTime();

    long getEndTime();

    long getBytes();
}
