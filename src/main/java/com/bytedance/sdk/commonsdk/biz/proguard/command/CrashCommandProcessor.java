/*
 * Processes marker files in the crashCommand directory under the app's files directory. Each file
 * name is split on underscores, and names whose first field is "0" (the "0_<millis>" form
 * CrashCommandWriter creates) are passed to handleCommand. Every file is then deleted, whether it
 * matched or threw.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.command;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.core.ErrorLogger;

import java.io.File;

public class CrashCommandProcessor {
  public static void handleCommand(String... parts) {
  }

  public static void processCommands() {
    File commandDir = new File(AppContext.getContext().getFilesDir(), "apminsight/crashCommand");
    if (!commandDir.exists()) {
      return;
    }
    File[] files = commandDir.listFiles();
    if (files == null) {
      return;
    }
    for (File file : files) {
      try {
        String[] parts = file.getName().split("_");
        if (parts[0].equals(String.valueOf(0))) {
          handleCommand(parts);
        }
        file.delete();
      } catch (Throwable th) {
        // The file is deleted even after an error, so a file that fails is not picked up again on
        // the next pass.
        ErrorLogger.get().reportThrowable("NPTH_CATCH", th);
        try {
          file.delete();
        } catch (Throwable unused) {
        }
      }
    }
  }
}
