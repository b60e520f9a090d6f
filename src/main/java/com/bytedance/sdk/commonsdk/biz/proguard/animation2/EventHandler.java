package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

/**
 * Handler of template events that the host may keep in WidgetManager; it has no members.
 */
public interface EventHandler {
}
