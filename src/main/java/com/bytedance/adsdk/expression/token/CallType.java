/*
 * Declares an enum of call kinds with a single constant, METHOD.
 */
package com.bytedance.adsdk.expression.token;

import com.bytedance.sdk.commonsdk.biz.proguard.marker.Marker;

public enum CallType implements Marker {
    METHOD, // 方法
}
