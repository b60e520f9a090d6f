/*
 * Holds the hooks for crash reporting: per-crash-type parameter providers, a shared parameter map,
 * four filter lists and one CrashListener. SdkState keeps a single instance in a static field. The
 * filter lists are CopyOnWriteArrayList, so they can be iterated while other threads add to them.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProviderRegistry {

  public Map<CrashType, List<CustomParamsProvider>> paramProvidersByKey = new HashMap<>();
  public Map<String, String> params = new HashMap<>();
  public final List<Object> crashFilters = new CopyOnWriteArrayList<>();
  public final List<Object> logFilters = new CopyOnWriteArrayList<>();
  public final List<Object> dataFilters = new CopyOnWriteArrayList<>();
  public final List<Object> headerFilters = new CopyOnWriteArrayList<>();
  /**
   * Only one listener is held. setHandler replaces any earlier one.
   */
  public CrashListener handler = null;

  @Nullable
  public List<CustomParamsProvider> getParamProviders(CrashType reportEvent) {
    // Gives null, not an empty list, when no provider was registered for that type.
    return this.paramProvidersByKey.get(reportEvent);
  }

  @NonNull
  public List<Object> getHeaderFilters() {
    // Returns the live list, so changes made by callers change the registry.
    return this.headerFilters;
  }

  @NonNull
  public List<Object> getLogFilters()
  {
    return this.logFilters;
  }

  public void setHandler(CrashListener crashListener) {
    this.handler = crashListener;
  }

  public Map<String, String> getParams() {
    return this.params;
  }

  public void addParams(Map<? extends String, ? extends String> map) {
    // Keys already present are replaced by the incoming values. getParams returns this same live
    // map.
    this.params.putAll(map);
  }

  @Nullable
  public CrashListener getHandler() {
    return this.handler;
  }
}
