/*
 * Keeps a crash-reporting config up to date. The main process fetches it over the network, and
 * other processes load it through CrashConfigManager. schedule() sets a budget of 40 and posts
 * sFetchTask. That task attempts a fetch whenever the crash directory is ready, then reposts
 * itself while the budget stays above zero: every 15 seconds in the main process, every 60 seconds
 * elsewhere. fetchApmConfig() spends one unit per attempt, spends ten more when the network reply
 * has no data array, and zeroes the budget on success, which ends the loop.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

import androidx.annotation.Nullable;

import com.ralnevan.insight.k.f;
import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.model.EventConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.CrashEnvironment;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.TaskExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashDirectory;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ErrorTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ProcessUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApmConfigFetcher {

  public static Runnable sFetchTask = new Runnable() {
    @Override
    public void run() {
      // Drops any queued copy of this task first, so the repost at the end leaves a single pending
      // instance.
      TaskExecutor.getInstance()
          .removeCallbacks(ApmConfigFetcher.getFetchTask());
      // If the directory is not ready the budget is untouched, so the task keeps reposting until
      // it is.
      if (CrashDirectory.isReady(AppContext.getContext())) {
        retryFetch();
      }
      int count = ApmConfigFetcher.getRetryCount();
      if (count <= 0) {
        return;
      }
      if (ProcessUtils.isMainProcess(AppContext.getContext())) {
        TaskExecutor.getInstance().postDelayed(
            ApmConfigFetcher.getFetchTask(), 15 * 1000L
        );
      } else {
        TaskExecutor.getInstance().postDelayed(
            ApmConfigFetcher.getFetchTask(), 60 * 1000L
        );
      }
    }
  };

  public static int sRetryCount = 0;

  public static boolean isFeatureDisabled() {
    return false;
  }

  public static synchronized void fetchApmConfig() {
    // The budget is not taken below zero here; within this class only the failure penalty below
    // can push it negative.
    if (sRetryCount > 0) {
      sRetryCount--;
    }
    ErrorTracker.log("try fetchApmConfig");
    if (ProcessUtils.isMainProcess(AppContext.getContext())) {
      JSONArray array = null;
      try {
        byte[] bytes = requestConfigBytes();
        if (bytes != null) {
          JSONObject object = new JSONObject(new String(bytes));
          array = object.optJSONArray("data");
        }
      } catch (Throwable th) {
        ErrorTracker.logError("npth", th);
      }
      ErrorTracker.log("after fetchApmConfig net " + array);
      // Starting from 40, each failed main-process attempt costs 11: 40, 29, 18, 7, then -4. At
      // that point the task stops reposting, so one schedule() allows at most four failed network
      // attempts.
      if (array == null) {
        // a failed request uses up ten retries
        sRetryCount = sRetryCount - 10;
        return;
      }
      CrashEnvironment.updateConfig(array, true);
    } else {
      CrashConfigManager.loadConfig();
      if (!CrashConfigManager.isLoaded()) {
        return;
      }
    }
    // Zero makes sFetchTask stop reposting after its current run.
    sRetryCount = 0;
  }

  public static void cancelFetch() {
  }

  public static void schedule() {
    sRetryCount = 40;
    TaskExecutor.getInstance().post2(sFetchTask);
  }

  public static void fetchIfNeeded() {
    if (!CrashConfigManager.isLoading()) {
      CrashConfigManager.loadConfig();
    }
    if (CrashDirectory.isReady(AppContext.getContext())) {
      if (!CrashConfigManager.shouldUpdateConfig(false)) {
        return;
      }
      fetchApmConfig();
    }
  }

  public static void retryFetch() {
    fetchApmConfig();
  }

  public static Runnable getFetchTask() {
    return sFetchTask;
  }

  public static int getRetryCount() {
    return sRetryCount;
  }

  @Nullable
  public static byte[] requestConfigBytes() {
    try {
      return f.OooOO0o(
          AppContext.getConfigManager().getConfigUrl(),
          null,
          EventConfig.buildParams().toString().getBytes()
      );
    } catch (Throwable th) {
      ErrorTracker.logError(th);
    }
    return null;
  }
}
