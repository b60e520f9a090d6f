/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

public interface RenderMarker {
}
