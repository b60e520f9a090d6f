// Stand-in for the Pangle short-drama SDK (DJX, not served): the start configuration.
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    private final IDJXRouter router;
    private IDJXPrivacyController privacyController;

    private DJXSdkConfig(Builder builder) {
        router = builder.router;
    }

    public void setPrivacyController(IDJXPrivacyController controller) {
        this.privacyController = controller;
    }

    /** Hands the app's routing of SDK pages a callback. */
    public interface IDJXRouter {
        void route(IDJXService.IDJXCallback<Boolean> callback);
    }

    public static class Builder {
        private IDJXRouter router;

        public Builder router(IDJXRouter router) {
            this.router = router;
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig(this);
        }
    }
}
