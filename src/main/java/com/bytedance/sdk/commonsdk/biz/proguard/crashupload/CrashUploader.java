/*
 * Uploads crash, ANR and file payloads through f, using a lazily created singleton bound to
 * AppContext's context. reportCrash, reportAnr and uploadDirect first persist the JSON into the
 * crash directory via ConfigFileIO.writeCrash. They delete that file only after the upload reports
 * success, so a failed send leaves the record on disk. sendInBackground keeps no disk copy and
 * posts the request to TaskExecutor instead.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.k.f;
import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.CrashEnvironment;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.CrashRecorder;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.Logger;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.TaskExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CommonParams;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ConfigFileIO;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ErrorTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.util.PathUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ProcessUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * crash上传类
 */
public class CrashUploader {

  @SuppressLint("StaticFieldLeak")
  public static volatile CrashUploader sInstance = null;

  public volatile Context mContext;

  public CrashUploader(@NonNull Context context) {
    mContext = context;
  }

  public static CrashUploader getInstance() {
    if (sInstance == null) {
      sInstance = new CrashUploader(AppContext.getContext());
    }
    return sInstance;
  }

  public void reportCrash(JSONObject json) {
    // Null or empty JSON is ignored before any file is written.
    if (json == null || json.length() <= 0) {
      return;
    }
    try {
      String eventUrl = f.OooOoO0();
      File path =
          new File(PathUtils.getCrashDir(mContext), PathUtils.createFileName());
      ConfigFileIO.writeCrash(path, path.getName(), eventUrl, json, f.OooOOo0());
      if (f.OooO0OO(eventUrl, json.toString()).isSuccess()) {
        ConfigFileIO.deleteFile(path);
      }
    } catch (Throwable e) {
      ErrorTracker.reportError(e);
    }
  }

  /**
   * The ANR file is always written. The upload, the extra fields and the attachments happen only
   * when direct is set and Npth has not stopped uploads. Any failure is swallowed without logging.
   */
  public void reportAnr(JSONObject json, long ts, boolean direct) {
    if (json == null || json.length() <= 0) {
      return;
    }
    try {
      String url = f.OooOo00();
      File path = new File(PathUtils.getCrashDir(mContext), AppContext.getCrashFileName(ts,
          CrashType.ANR, false, false));
      // The file is written before upload_scene, crash_uuid and the common params are added, so
      // the stored copy lacks them.
      ConfigFileIO.writeCrash(path, path.getName(), url, json, f.OooOOo0());
      if (direct && !Npth.isStopUpload()) {
        json.put("upload_scene", "direct");
        json.put("crash_uuid", path.getName());
        CommonParams.fill(json);
        File[] logcatFile;
        if (CrashEnvironment.shouldCollectAllTraces()) {
          Map<String, Logger.TraceInfo> traces = Logger.collectTraces(ts, "anr_trace");
          // Two trailing slots are kept for the log file and the directory file, and entries for
          // the current process are skipped, leaving null slots. With three traces, one of them
          // from this process, the array has length 5: indices 0 and 1 hold trace dirs, 2 stays
          // null, 3 holds the log file and 4 the directory file.
          logcatFile = new File[traces.size() + 2];
          int i = 0;
          for (Map.Entry<String, Logger.TraceInfo> entry :
              traces.entrySet()) {
            // skip the current process
            if (entry.getKey().equals(ProcessUtils.getProcessName(mContext))) {
              continue;
            }
            logcatFile[i++] = PathUtils.getDirFile(mContext,
                entry.getValue().dirName);
          }
        } else {
          logcatFile = new File[2];
        }
        logcatFile[logcatFile.length - 1] =
            PathUtils.getDirFile(mContext, AppContext.getDirName());
        logcatFile[logcatFile.length - 2] = Logger.getLogFile((ts));
        String str = json.toString();
        if (f.OooO0o(url, str, logcatFile).isSuccess()) {
          ConfigFileIO.deleteFile(path);
          // The pending file is removed only when Npth reports no other crash; the ANR is then
          // recorded under its file name.
          if (!Npth.hasCrash()) {
            ConfigFileIO.deleteFile(PathUtils.getPendingFile(AppContext.getContext()));
          }
          CrashRecorder.record(PathUtils.getRecordDir(AppContext.getContext()),
              CrashType.ANR, path.getName());
        }
      }
    } catch (Throwable th) {
    }
  }

  /**
   * Returns true only when the upload succeeds, after deleting the stored file, which is named
   * from the app start time rather than an event time. As in reportAnr, the disk copy is written
   * before upload_scene and the common params are added.
   */
  public boolean uploadDirect(long ts, JSONObject json) {
    if (json == null || json.length() <= 0) {
      return false;
    }
    try {
      String url = f.OooOo00();
      File path =
          new File(PathUtils.getCrashDir(mContext), PathUtils.fileNameFor(AppContext.getStartTime()));
      ConfigFileIO.writeCrash(path, path.getName(), url, json, f.OooOOo0());
      json.put("upload_scene", "direct");
      CommonParams.fill(json);
      if (f.OooO0Oo(url, json.toString(), true).isSuccess()) {
        ConfigFileIO.deleteFile(path);
        return true;
      }
      return false;
    } catch (Throwable e) {
      ErrorTracker.reportError(e);
      return false;
    }
  }

  /**
   * 上传zipfile和json对应的文件
   */
  public boolean uploadWithFiles(final JSONObject json, final File zipFile,
      final File minicpuSimple) {
    // Sends the JSON with the zip, the minicpu file and the current log file attached. No disk
    // copy is kept, and any exception yields false.
    boolean ret = false;
    try {
      String url = f.OooOoO();
      CommonParams.fill(json);
      ret = f
          .OooO0o(url, json.toString(), zipFile, minicpuSimple,
              Logger.getLogFile(System.currentTimeMillis()))
          .isSuccess();
    } catch (Throwable e) {
      ErrorTracker.reportError(e);
    }
    return ret;
  }

  public boolean uploadFileList(final String appDir, final String prefix, final String name,
      final List<String> paths) {
    // Any empty string argument, or a null or empty path list, returns false without a request.
    if (TextUtils.isEmpty(appDir) || TextUtils.isEmpty(prefix) || TextUtils.isEmpty(name)
        || paths == null || paths.size() == 0) {
      return false;
    }
    try {
      return f.OooOO0O(f.OooOo0o(), appDir, prefix, name, paths);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
    return false;
  }

  /**
   * 直接发起网络请求（不写磁盘文件）
   */
  public void sendInBackground(final JSONObject json) {
    // The request runs on TaskExecutor and its result is ignored; a failure to set upload_scene is
    // printed and the JSON is still sent.
    if (json == null || json.length() == 0) {
      return;
    }

    TaskExecutor.getInstance()
        .post2(new Runnable() {
          @Override
          public void run() {
            String url = f.OooOo00();
            try {
              json.put("upload_scene", "direct");
            } catch (JSONException e) {
              e.printStackTrace();
            }
            f.OooO0Oo(url, json.toString(), false);
          }
        });
  }
}
