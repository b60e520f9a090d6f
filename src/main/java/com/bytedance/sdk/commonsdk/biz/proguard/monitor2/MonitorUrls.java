/*
 * Holds one settings URL and one collect URL. Each is read once, when the class loads, from a
 * system property with a built-in default, so the property must be set before then to take effect.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor2;

import java.util.ArrayList;
import java.util.List;

public class MonitorUrls {

  public static final List<String> settingsUrls = new ArrayList<String>();
  public static final List<String> collectUrls = new ArrayList<String>();

  static {

    settingsUrls.add(System.getProperty("shiguang.apm.settings.url", "https://apmplus.volces.com/settings/get"));

    collectUrls.add(System.getProperty("shiguang.apm.monitor.url", "https://apmplus.volces.com/monitor/collect/c/performance/"));

  }

}
