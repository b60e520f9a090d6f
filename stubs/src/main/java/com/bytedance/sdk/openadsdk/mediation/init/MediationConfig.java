// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): the mediation init settings
// the app builds; everything but the user segment keeps its default.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

import java.util.Map;

public class MediationConfig implements IMediationConfig {
    private final MediationConfigUserInfoForSegment userInfoForSegment;

    private MediationConfig(Builder builder) {
        userInfoForSegment = builder.userInfoForSegment;
    }

    @Override
    public String getPublisherDid() {
        return null;
    }

    @Override
    public boolean isOpenAdnTest() {
        return false;
    }

    @Override
    public MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment() {
        return userInfoForSegment;
    }

    @Override
    public Map<String, Object> getLocalExtra() {
        return null;
    }

    @Override
    public boolean getHttps() {
        return true;
    }

    @Override
    public JSONObject getCustomLocalConfig() {
        return null;
    }

    @Override
    public String getOpensdkVer() {
        return null;
    }

    @Override
    public boolean isWxInstalled() {
        return false;
    }

    @Override
    public boolean isSupportH265() {
        return false;
    }

    @Override
    public boolean isSupportSplashZoomout() {
        return false;
    }

    @Override
    public String wxAppId() {
        return null;
    }

    /**
     * Only the user segment can be set here. The public builder also sets publisher did, local
     * extra, https, custom local config and the rest, which this stub's getters instead fix at
     * null, false or true.
     */
    public static class Builder {
        private MediationConfigUserInfoForSegment userInfoForSegment;

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment info) {
            this.userInfoForSegment = info;
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig(this);
        }
    }
}
