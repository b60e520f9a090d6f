package com.bytedance.sdk.commonsdk.biz.proguard.videocache;

/**
 * Argument checks of the video cache: a null argument throws NullPointerException.
 */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkAllNotNull(Object... references) {
        for (Object reference : references) {
            checkNotNull(reference);
        }
    }
}
