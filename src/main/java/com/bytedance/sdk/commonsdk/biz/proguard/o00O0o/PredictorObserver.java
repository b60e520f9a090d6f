/*
 * An interface that declares no methods, so any class can implement it without adding code.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o;

public interface PredictorObserver {
}
