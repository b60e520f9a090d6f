/*
 * Marker interface that only inherits BaseEventListener's members and declares none of its own.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

public interface EventConfig extends BaseEventListener {
}
