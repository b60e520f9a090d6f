/*
 * Drops an empty marker file named "0_" plus the current milliseconds into the crashCommand
 * directory, where CrashCommandProcessor later finds it. beginWrite lets a caller through only
 * while the writing flag is false.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.command;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.CrashEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class CrashCommandWriter {
  public static AtomicBoolean writing = new AtomicBoolean(false);

  public static boolean writeCommandFile() {
    // Returns false without touching the disk when the crash environment is off.
    if (!CrashEnvironment.isEnabled()) {
      return false;
    }
    try {
      File file = new File(AppContext.getContext().getFilesDir(), "apminsight/crashCommand");
      file.mkdirs();
      String fileName = "0_" + System.currentTimeMillis();
      new File(file, fileName).createNewFile();
      return true;
    } catch (Throwable unused) {
      return false;
    }
  }

  public static boolean beginWrite() {
    // The check and the set happen under one lock, so two threads cannot both see false and both
    // write. The flag stays set even if the write below fails.
    synchronized (writing) {
      if (writing.get()) {
        return false;
      }
      writing.set(true);
    }
    return writeCommandFile();
  }
}
