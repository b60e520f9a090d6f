/*
 * Hands a crash payload once to every queued listener, wrapped in a CrashEvent that exposes the
 * crash record, the header and the type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CrashDispatcher {

  public static ConcurrentLinkedQueue<CrashDispatcher> sListeners =
      new ConcurrentLinkedQueue<>();

  public abstract void onCrash(CrashType crash, CrashEvent data);

  /**
   * Drains the queue, calling each listener once with the same event, then nulls sListeners so any
   * later dispatch returns at the first check.
   */
  public static void dispatch(CrashType crash, JSONObject data) {
    if (sListeners == null || sListeners.isEmpty()) {
      return;
    }

    CrashEvent event = new CrashEvent(data, crash);
    while (!sListeners.isEmpty()) {
      CrashDispatcher cb = sListeners.poll();
      if (cb != null) {
        cb.onCrash(crash, event);
      }
    }
    sListeners = null;
  }

  public static class CrashEvent {

    public JSONObject mData;
    public JSONObject mHeader;
    public CrashType mType;

    public CrashEvent(JSONObject data, CrashType type) {
      mType = type;
      // For LAUNCH payloads the record is the first object of the "data" array; the header is
      // always read from the top-level object.
      if (type == CrashType.LAUNCH) {
        mData = ((JSONArray) data.opt("data")).optJSONObject(0);
      } else {
        mData = data;
      }
      mHeader = data.optJSONObject("header");
    }

    @Nullable
    public String getThreadName() {
      return mData.optString("crash_thread_name", null);
    }

    public long getAppStartTime() {
      return mData.optLong("app_start_time", -1L);
    }

    @Nullable
    public String getCrashContent() {
      // JAVA and NATIVE keep their content under "data", LAUNCH under "stack"; any other type
      // yields null.
      switch (mType) {
        case JAVA:
          return mData.optString("data", null);
        case LAUNCH:
          return mData.optString("stack", null);
        case NATIVE:
          return mData.optString("data", null);
        default:
          return null;
      }
    }
  }
}
