/*
 * Returns extra string parameters for one crash type, or null. ProviderRegistry keeps a list of
 * these per type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;

import java.util.Map;

public interface CustomParamsProvider {
  @Nullable
  Map<? extends String, ? extends String> getParams(CrashType reportEvent);
}
