// Stand-in for the Pangle content SDK (DP, not served): the start configuration.
package com.bytedance.sdk.dp;

import android.app.Application;

public class DPSdkConfig {
    private final boolean debug;
    private final ArticleDetailListTextStyle fontStyle;
    private IDPPrivacyController privacyController;

    private DPSdkConfig(Builder builder) {
        debug = builder.debug;
        fontStyle = builder.fontStyle;
    }

    public void setPrivacyController(IDPPrivacyController controller) {
        this.privacyController = controller;
    }

    public enum ArticleDetailListTextStyle {
        FONT_NORMAL,
        FONT_XL
    }

    /** Settings of the SDK's reward ("luck") features. */
    public static class LuckConfig {
        private Application application;
        private boolean enableLuck;

        public LuckConfig application(Application application) {
            this.application = application;
            return this;
        }

        public LuckConfig enableLuck(boolean enable) {
            this.enableLuck = enable;
            return this;
        }
    }

    public static class Builder {
        private boolean debug;
        private boolean disableABTest;
        private boolean newUser;
        private int aliveSeconds;
        private ArticleDetailListTextStyle fontStyle = ArticleDetailListTextStyle.FONT_NORMAL;
        private LuckConfig luckConfig;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder disableABTest(boolean disable) {
            this.disableABTest = disable;
            return this;
        }

        public Builder newUser(boolean newUser) {
            this.newUser = newUser;
            return this;
        }

        public Builder aliveSeconds(int seconds) {
            this.aliveSeconds = seconds;
            return this;
        }

        public Builder fontStyle(ArticleDetailListTextStyle style) {
            this.fontStyle = style;
            return this;
        }

        public Builder luckConfig(LuckConfig config) {
            this.luckConfig = config;
            return this;
        }

        /**
         * build carries only debug and fontStyle into the config, so disableABTest, newUser,
         * aliveSeconds and luckConfig do nothing in this stub, unlike the SDK, whose config keeps
         * every builder setting.
         */
        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
