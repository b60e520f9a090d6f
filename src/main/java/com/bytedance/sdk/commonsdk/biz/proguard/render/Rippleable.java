/*
 * Declares one method that exposes a float ripple value.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

public interface Rippleable {
    float getRipple();
}
