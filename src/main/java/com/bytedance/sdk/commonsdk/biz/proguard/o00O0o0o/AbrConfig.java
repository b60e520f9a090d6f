/*
 * Keeps adaptive-bitrate settings as public static fields shared by the whole process, each with a
 * plain getter and setter. Setters store values exactly as given, with no range checks and no
 * checks between related fields. For example, setMinLevel(5) is accepted while maxLevel is still
 * 0, so a reader must not assume minLevel <= maxLevel. Because the fields are public, code can
 * also assign them directly, without the setters.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o0o;

public class AbrConfig {
    /**
     * Defaults: initialLevel 3, minLevel and maxLevel both 0, stepLevel 1, ampLevel 2; windowSize,
     * retryCount and sampleCount start at 0.
     */
    public static int initialLevel = 3;
    public static int minLevel = 0;
    public static int maxLevel = 0;
    public static int stepLevel = 1;
    public static int windowSize = 0;
    public static int ampLevel = 2;
    /**
     * Float defaults: smoothFactor 0.9, maxDelay 9.0, minFactor 1.0, bufferFactor 2.0.
     */
    public static float smoothFactor = 0.9f;
    public static float maxDelay = 9.0f;
    public static float minFactor = 1.0f;
    public static float bufferFactor = 2.0f;
    public static int retryCount = 0;
    public static int sampleCount = 0;
    public static void setMaxLevel(int level) {
        maxLevel = level;
    }

    public static int getInitialLevel() {
        return initialLevel;
    }

    public static void setSmoothFactor(float smoothFactor) {
        AbrConfig.smoothFactor = smoothFactor;
    }

    public static void setInitialLevel(int initialLevel) {
        AbrConfig.initialLevel = initialLevel;
    }

    public static int getMinLevel() {
        return minLevel;
    }

    public static void setMinLevel(int minLevel) {
        AbrConfig.minLevel = minLevel;
    }

    public static void setMaxDelay(float maxDelay) {
        AbrConfig.maxDelay = maxDelay;
    }

    public static int getMaxLevel() {
        return maxLevel;
    }

    public static void setBufferFactor(float bufferFactor) {
        AbrConfig.bufferFactor = bufferFactor;
    }

    public static int getStepLevel() {
        return stepLevel;
    }

    public static void setMinFactor(float minFactor) {
        AbrConfig.minFactor = minFactor;
    }

    public static void setStepLevel(int stepLevel) {
        AbrConfig.stepLevel = stepLevel;
    }

    public static void setAmpLevel(int ampLevel) {
        AbrConfig.ampLevel = ampLevel;
    }

    public static int getAmpLevel() {
        return ampLevel;
    }

    public static int getWindowSize() {
        return windowSize;
    }

    public static void setWindowSize(int windowSize) {
        AbrConfig.windowSize = windowSize;
    }

    public static void setRetryCount(int retryCount) {
        AbrConfig.retryCount = retryCount;
    }

    public static float getSmoothFactor() {
        return smoothFactor;
    }

    public static float getMaxDelay() {
        return maxDelay;
    }

    public static int getSampleCount() {
        return sampleCount;
    }

    public static float getBufferFactor() {
        return bufferFactor;
    }

    public static void setSampleCount(int sampleCount) {
        AbrConfig.sampleCount = sampleCount;
    }

    public static float getMinFactor() {
        return minFactor;
    }

    public static int getRetryCount() {
        return retryCount;
    }
}
