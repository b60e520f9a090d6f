/*
 * Uploads a Dart crash report in the background. The two shorter entry points fall through to
 * uploadWithFilters with null maps. It stamps the crash time and, on TaskExecutor, builds a
 * CrashReportEntry from the raw string and lets CollectorRegistry add DART data. It then merges
 * the optional custom, custom_long and filter maps into the JSON and sends it to the crashupload
 * uploader. The callback gets the result, or false if any step threw.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dart;

import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.IUploadCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor4.CollectorRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.TaskExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;

import java.util.Map;

import org.json.JSONObject;

public class CrashUploader {
  public static void upload(final String crashData) {
    uploadWithCustomData(crashData, null, null, null);
  }

  public static void uploadWithCustomData(final String crashData, @Nullable final Map<? extends String, ? extends String> customData, @Nullable final Map<String, String> customLongData, @Nullable final IUploadCallback uploadCallback) {
    uploadWithFilters(crashData, customData, customLongData, null, uploadCallback);
  }

  public static void uploadWithFilters(final String crashData, @Nullable final Map<? extends String, ? extends String> customData, @Nullable final Map<String, String> customLongData, @Nullable final Map<String, String> filters, @Nullable final IUploadCallback uploadCallback) {
    // The time is taken on the caller's thread before scheduling, so the report carries the moment
    // of the call, not when the task runs.
    final long crashTime = System.currentTimeMillis();
    try {
      TaskExecutor.getInstance().execute(new Runnable() {
        public void run() {
          // Starts false so the callback reports failure when any step below throws.
          boolean uploaded = false;
          try {
            CrashReportEntry entry = CrashReportEntry.create(crashTime, AppContext.getContext(), crashData);
            CrashReportEntry collected = CollectorRegistry.getInstance().collect(CrashType.DART, entry);
            if (customData != null) {
              // Reuses the "custom" object the collectors may already have filled, so their keys
              // are kept alongside the caller's.
              JSONObject customJson = collected.getJson().optJSONObject("custom");
              if (customJson == null) {
                customJson = new JSONObject();
              }
              CrashReportEntry.putAll(customJson, customData);
              // Put back because the object may have been newly created above.
              collected.put("custom", customJson);
            }
            if (customLongData != null) {
              JSONObject customLongJson = collected.getJson().optJSONObject("custom_long");
              if (customLongJson == null) {
                customLongJson = new JSONObject();
              }
              CrashReportEntry.putAll(customLongJson, customLongData);
              collected.put("custom_long", customLongJson);
            }
            if (filters != null) {
              // Unlike the two blocks above, a new filters object is attached before filling. An
              // existing one is the live nested object from optJSONObject, so it is filled in
              // place.
              JSONObject filtersJson = collected.getJson().optJSONObject("filters");
              if (filtersJson == null) {
                filtersJson = new JSONObject();
                collected.put("filters", filtersJson);
              }
              CrashReportEntry.putAll(filtersJson, filters);
            }
            // The fully qualified name is needed because this class has the same simple name.
            uploaded = com.bytedance.sdk.commonsdk.biz.proguard.crashupload.CrashUploader.getInstance().uploadDirect(crashTime, collected.getJson());
          } catch (Throwable unused) {
          }
          IUploadCallback callback = uploadCallback;
          if (callback != null) {
            try {
              callback.afterUpload(uploaded);
            } catch (Throwable unused2) {
            }
          }
        }
      });
    } catch (Throwable unused) {
    }
  }
}
