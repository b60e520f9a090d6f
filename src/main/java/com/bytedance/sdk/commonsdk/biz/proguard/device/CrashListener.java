/*
 * Crash hook stored through ProviderRegistry.setHandler and given the throwable with its thread.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

public interface CrashListener {
  boolean isEnabled();

  boolean onCrash(Throwable th, Thread thread);
}
