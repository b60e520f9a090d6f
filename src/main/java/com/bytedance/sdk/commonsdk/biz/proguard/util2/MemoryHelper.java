package com.bytedance.sdk.commonsdk.biz.proguard.util2;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.os.Build;

/**
 * Some APIs are only available on newer versions of Android.  This class provides a wrapper to
 * fall back to reasonable implementations on older Android versions.
 */
public class MemoryHelper {
  /**
   * Fallback for devices below API 16, where ActivityManager.MemoryInfo has no totalMem field.
   */
  public static class MemoryInfoBase {
    private MemoryInfoBase() {}

    /**
     * 0 means "unknown", not an empty device; callers must not divide by it.
     */
    public long getTotalMem(ActivityManager.MemoryInfo info) { return 0; }
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public static class MemoryInfoApi16 extends MemoryInfoBase {
    private MemoryInfoApi16() {}

    @Override
    public long getTotalMem(ActivityManager.MemoryInfo info) { return info.totalMem; }
  }

  /**
   * Chosen once at class load. The field is public and non-final, so it can be replaced.
   */
  public static MemoryInfoBase impl;
  static {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      impl = new MemoryInfoApi16();
    } else {
      impl = new MemoryInfoBase();
    }
  }

  public static long getTotalMem(ActivityManager.MemoryInfo info) {
    return impl.getTotalMem(info);
  }
}
