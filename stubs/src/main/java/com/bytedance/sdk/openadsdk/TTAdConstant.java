// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): constants.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    private TTAdConstant() {
    }

    /** Scenes in which an ad is shown. */
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
