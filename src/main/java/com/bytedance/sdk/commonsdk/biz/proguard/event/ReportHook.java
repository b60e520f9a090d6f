/*
 * Declares an interface with no members, so implementing it adds no obligations.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

public interface ReportHook {
}
