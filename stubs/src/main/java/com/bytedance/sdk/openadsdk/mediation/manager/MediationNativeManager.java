// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): the mediation side of a native ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener;

import java.util.List;

public interface MediationNativeManager {
    boolean isReady();

    boolean hasDislike();

    boolean isExpress();

    MediationAdEcpmInfo getShowEcpm();

    MediationAdEcpmInfo getBestEcpm();

    List<MediationAdEcpmInfo> getMultiBiddingEcpm();

    List<MediationAdEcpmInfo> getCacheList();

    List<MediationAdLoadInfo> getAdLoadInfo();

    void onPause();

    void onResume();

    void setShakeViewListener(MediationShakeViewListener listener);

    void setUseCustomVideo(boolean useCustomVideo);
}
