package com.bytedance.sdk.commonsdk.biz.proguard.monitor;

import com.ralnevan.insight.CrashType;
import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.core.ScanCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.CrashRecorder;
import com.bytedance.sdk.commonsdk.biz.proguard.util.PathUtils;

import java.io.File;

/**
 * Reports the files of a folder as ANRs: the callback gives each file's content (null skips the
 * file), and a file once reported is recorded so it is not reported again.
 */
public final class FileScanner {
    public static int scan(String dir, ScanCallback callback) {
        File[] files = new File(dir).listFiles();
        File recordDir = PathUtils.getRecordDir(AppContext.getContext());
        int reported = 0;
        for (int i = 0; files != null && i < files.length; i++) {
            File file = files[i];
            String recordName = file.getName() + "_" + file.lastModified();
            if (!file.isFile() || new File(recordDir, CrashType.ANR.getName() + "_" + recordName).exists()) {
                continue;
            }
            String content = callback.onFile(dir, file.getName());
            if (content != null) {
                ConfigSync.reportAnr(AppContext.getContext(), file.lastModified(), content, "main");
                CrashRecorder.record(recordDir, CrashType.ANR, recordName);
                reported++;
            }
        }
        return reported;
    }
}
