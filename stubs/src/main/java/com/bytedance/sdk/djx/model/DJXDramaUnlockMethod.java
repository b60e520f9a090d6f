// Stand-in for the Pangle short-drama SDK (DJX, not served): how episodes were unlocked.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
