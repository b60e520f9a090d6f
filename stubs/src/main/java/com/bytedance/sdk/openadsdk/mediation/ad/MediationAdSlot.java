// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): the mediation part of an ad
// request (reward name and amount, extras per network, splash options).
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {
    private final String rewardName;
    private final int rewardAmount;
    private final Map<String, Object> extraObject;
    private final MediationSplashRequestInfo splashRequestInfo;
    private final boolean splashPreLoad;
    private final boolean muted;
    private final boolean splashShakeButton;

    private MediationAdSlot(Builder builder) {
        rewardName = builder.rewardName;
        rewardAmount = builder.rewardAmount;
        extraObject = new HashMap<>(builder.extraObject);
        splashRequestInfo = builder.splashRequestInfo;
        splashPreLoad = builder.splashPreLoad;
        muted = builder.muted;
        splashShakeButton = builder.splashShakeButton;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public Map<String, Object> getExtraObject() {
        return extraObject;
    }

    public MediationSplashRequestInfo getMediationSplashRequestInfo() {
        return splashRequestInfo;
    }

    public boolean isSplashPreLoad() {
        return splashPreLoad;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isSplashShakeButton() {
        return splashShakeButton;
    }

    /**
     * This builder offers only reward name and amount, per-network extras, splash fallback, splash
     * preload, mute and splash shake button. The public MediationAdSlot.Builder has further
     * settings, such as scenario id and volume, which a request built here cannot carry.
     */
    public static class Builder {
        private String rewardName;
        private int rewardAmount;
        private final Map<String, Object> extraObject = new HashMap<>();
        private MediationSplashRequestInfo splashRequestInfo;
        private boolean splashPreLoad;
        private boolean muted;
        private boolean splashShakeButton;

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            extraObject.put(key, value);
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            this.splashRequestInfo = info;
            return this;
        }

        public Builder setSplashPreLoad(boolean splashPreLoad) {
            this.splashPreLoad = splashPreLoad;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setSplashShakeButton(boolean splashShakeButton) {
            this.splashShakeButton = splashShakeButton;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
