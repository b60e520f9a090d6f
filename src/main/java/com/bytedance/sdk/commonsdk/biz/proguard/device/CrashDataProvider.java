/*
 * Supplies the app's crash metadata as strings, lists and maps. SdkState.init passes an
 * implementation into the Reporter it builds.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import java.util.List;
import java.util.Map;

public interface CrashDataProvider {
  // 获取标签
  List<String> getTags();

  // 获取计数器
  Map<String, Integer> getCounters();

  String getAppId();

  String getVersion();

  //返回会话 ID。
  String getSessionId();

  // 获取自定义数据
  Map<String, Object> getCustomData();

  // 获取头部
  Map<String, Object> getHeaders();
}
