/*
 * Installs crash monitoring once per process and offers static switches and queries for it. init
 * works out an Application from whatever context it is given. initInternal records progress in the
 * static flags, gives UncaughtCrashHandler its Java and launch disposers, optionally loads the
 * native library, and posts the remaining setup to TaskExecutor. initAsync then runs on that
 * executor and starts the log database, the launch scan, ANR config sync, the upload queue and the
 * config refresh. Most other methods forward to AppContext, NativeImpl, CallbackManager or
 * CrashUploader, and the ensure/start/stop methods act only after initialized is true.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.npth;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashInfoCallback;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.IOOMCallback;
import com.ralnevan.insight.IUploadCallback;
import com.ralnevan.insight.k.f;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.bytedance.sdk.commonsdk.biz.proguard.core.Encryptor;
import com.bytedance.sdk.commonsdk.biz.proguard.core.ErrorLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.core.VerifierBase;
import com.bytedance.sdk.commonsdk.biz.proguard.core.ScanCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.core.TraceSection;
import com.bytedance.sdk.commonsdk.biz.proguard.core.EventReporter;
import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.callback.UploadResultHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.callback.UploadRequest;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor.FileScanner;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor.ConfigSync;
import com.bytedance.sdk.commonsdk.biz.proguard.logdb.LogDatabase;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.UncaughtCrashHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor4.CollectorRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ErrorTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ProcessUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.PathUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ConfigFileIO;
import com.bytedance.sdk.commonsdk.biz.proguard.dart.CrashUploader;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.RequestSender;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.NativeCrashInitTask;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.EventUploadQueue;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.CrashConfigManager;

import java.io.File;
import java.util.Map;

public class Npth2 {
   /**
    * Set on the first initInternal call before any other check, so every later init call returns
    * at once, including after the early return for a detected inner copy.
    */
   public static boolean initialized = false;
   /**
    * True once initInternal was asked for Java or launch crash handling; ensureCrashHandler
    * installs disposers only while this is still false.
    */
   public static boolean crashHandlerInstalled = false;
   public static boolean anrEnabled = false;
   /**
    * nativeLibLoaded holds the result of the latest load attempt; nativeLoadFailed is only ever
    * set to true, so one failure stays visible to initAsync's report.
    */
   public static boolean nativeLibLoaded = false;
   public static boolean nativeLoadFailed = false;
   public static boolean launched = false;
   /**
    * Volatile because it can be set on the main thread and is read on the TaskExecutor thread in
    * postInitTask.
    */
   public static volatile boolean mainLooperInit = false;
   public static CallbackManager callbackManager = new CallbackManager();

   /**
    * If AppContext already holds an Application, the given context is passed on unchanged.
    * Otherwise an Application context must already be attached, and any other context must yield
    * an Application through getApplicationContext. In that second case, context is replaced by the
    * Application's base context when it has one. Each failure path throws IllegalArgumentException
    * with a message asking the caller to set the Application before init.
    */
   public static synchronized void init(@NonNull Context context, boolean javaCrash, boolean launchCrash, boolean nativeCrash, boolean enableAnr, long reserved) {
      Application application = AppContext.getApplication();
      if (application == null) {
         if (context instanceof Application) {
            application = (Application)context;
            if (application.getBaseContext() == null) {
               throw new IllegalArgumentException("初始化时传入的Application还未attach, 请在init时传入attachBaseContext的参数, 并在init之前手动调用Npth.setApplication(Application).");
            }
         } else {
            try {
               application = (Application)context.getApplicationContext();
            } catch (Throwable e) {
               throw new IllegalArgumentException("初始化时传入了baseContext, 导致无法获取Application实例, 请在init之前手动调用Npth.setApplication(Application).");
            }

            if (application == null) {
               throw new IllegalArgumentException("初始化时传入了baseContext, 导致无法获取Application实例, 请在init之前手动调用Npth.setApplication(Application).");
            }

            if (application.getBaseContext() != null) {
               context = application.getBaseContext();
            }
         }
      }

      initInternal(application, context, javaCrash, launchCrash, nativeCrash, enableAnr, reserved);
   }

   public static synchronized void initInternal(@NonNull Application application, @NonNull Context context, boolean javaCrash, boolean launchCrash, boolean nativeCrash, boolean enableAnr, long reserved) {
      // Start time for the duration logged at the end; it covers only the synchronous part of
      // setup.
      long startTime = SystemClock.uptimeMillis();
      if (initialized) {
         return;
      }

      initialized = true;
      if (context == null || application == null) {
         throw new IllegalArgumentException("context or Application must be not null.");
      }

      // AppContext must be filled before anything below, since the checks and later async steps
      // read the Application and context from it.
      AppContext.init(application, context);
      // When AppContext asks for the check, setup stops here if an "npth" directory exists under
      // the root dir or libnpth.so sits in the native library dir; hasInnerNpth always returns
      // false.
      if (AppContext.shouldCheckInnerNpth() && (hasNpthDirectory(application) || hasNativeLibraryFile(application) || hasInnerNpth())) {
         Log.e("apminsight", "Inner npth checked.");
         return;
      }

      // Each disposer is installed only for its own flag, but crashHandlerInstalled becomes true
      // if either flag is set.
      if (javaCrash || launchCrash) {
         UncaughtCrashHandler crashHandler = UncaughtCrashHandler.getInstance();
         if (launchCrash) {
            crashHandler.setLaunchDisposer(new com.bytedance.sdk.commonsdk.biz.proguard.launch.LaunchCrashDisposer(context));
         }

         if (javaCrash) {
            crashHandler.setJavaDisposer(new com.bytedance.sdk.commonsdk.biz.proguard.crash.JavaCrashDisposer(context));
         }

         crashHandlerInstalled = true;
      }

      // Called whether or not native crash handling was requested.
      NativeImpl.OooO0oo();
      if (nativeCrash) {
         // The load result is kept so ensureNativeLoaded can retry later if it was false.
         boolean loaded = NativeImpl.OooO(context);
         nativeLibLoaded = loaded;
         if (!loaded) {
            nativeLoadFailed = true;
         }
      }

      // This step runs here only when init is called on the main thread; otherwise postInitTask
      // posts it to the main looper, and mainLooperInit keeps it from running twice.
      if (enableAnr && Looper.myLooper() == Looper.getMainLooper()) {
         mainLooperInit = true;
         NativeImpl.OooOoOO();
      }

      // Everything after this runs asynchronously, so the logged time excludes initAsync.
      postInitTask(enableAnr);
      StringBuilder message = new StringBuilder();
      message.append("Npth.init takes ");
      message.append(SystemClock.uptimeMillis() - startTime);
      message.append(" ms.");
      ErrorTracker.log(message.toString());
   }

   public static boolean hasInnerNpth() {
      return false;
   }

   public static boolean hasNativeLibraryFile(Context context) {
      try {
         // Any Throwable, such as a null context or missing ApplicationInfo, gives false instead
         // of stopping init.
         File libraryFile = new File(context.getApplicationInfo().nativeLibraryDir, "libnpth.so");
         boolean exists = libraryFile.exists();
         return exists;
      } catch (Throwable e) {
         return false;
      }
   }

   public static boolean hasNpthDirectory(Context context) {
      try {
         File npthDir = new File(PathUtils.getRootDir(context), "npth");
         boolean exists = npthDir.exists();
         return exists;
      } catch (Throwable e) {
         return false;
      }
   }

   public static CallbackManager getCallbackManager() {
      return callbackManager;
   }

   /**
    * Posted with zero delay; the main-looper post inside is asynchronous, so initAsync may start
    * before that main-thread step has run.
    */
   public static void postInitTask(final boolean enableAnr) {
      TaskExecutor.getInstance().postDelayed(new Runnable() {
         @Override
         public void run() {
            if (enableAnr && !Npth2.isMainLooperInit()) {
               (new Handler(Looper.getMainLooper())).post(new Runnable() {
                  @Override
                  public void run() {
                     Npth2.setMainLooperInit(true);
                     NativeImpl.OooOoOO();
                  }
               });
            }

            Npth2.initAsyncEnv(enableAnr);
         }
      }, 0L);
   }

   public static void initAsyncEnv(boolean enableAnr) {
      initAsync(enableAnr);
   }

   /**
    * Each step is wrapped in a TraceSection begin/end pair, and the pairs must stay balanced when
    * steps are added or moved.
    */
   public static void initAsync(boolean enableAnr) {
      Context context = AppContext.getContext();
      CollectorRegistry.getInstance();
      InitStage.prepare();
      TraceSection.begin("Npth.initAsync-createCallbackThread");
      // A negative result is reported below as a callback-thread failure.
      int callbackThreadResult = NativeImpl.OooOO0();
      TraceSection.end();
      NativeImpl.OooOOOo();
      EventReporter reporter;
      // Only one message is sent: a native load failure takes precedence over a negative
      // callback-thread result.
      if (nativeLoadFailed) {
         reporter = ErrorLogger.get();
         reporter.reportMessage("NativeLibraryLoad faild");
      } else if (callbackThreadResult < 0) {
         reporter = ErrorLogger.get();
         reporter.reportMessage("createCallbackThread faild");
      }

      TraceSection.begin("Npth.initAsync-NpthDataManager");
      LogDatabase.getInstance().init(context);
      TraceSection.end();
      ErrorLogger.get();
      TraceSection.begin("Npth.initAsync-LaunchScanner");
      NativeCrashInitTask.start(context);
      TraceSection.end();
      // anrEnabled is set only after ConfigSync has been started.
      if (enableAnr) {
         TraceSection.begin("Npth.initAsync-CrashANRHandler");
         ConfigSync.getInstance(context).start();
         TraceSection.end();
         anrEnabled = enableAnr;
      }

      TraceSection.begin("Npth.initAsync-EventUploadQueue");
      EventUploadQueue.getInstance().scheduleNextUpload();
      TraceSection.end();
      // These two sections are timed but do no work here.
      TraceSection.begin("Npth.initAsync-BlockMonitor");
      TraceSection.end();
      TraceSection.begin("Npth.initAsync-OriginExceptionMonitor");
      TraceSection.end();
      VerifierBase.init();
      // The ANR branch calls NativeImpl.OooOo0O and then scans an app-specific external files
      // directory, only in the main process and only when that directory exists. The whole scan
      // sits in a try, so any failure still lets the final config steps below run.
      if (enableAnr) {
         NativeImpl.OooOo0O();

         try {
            File fastbotDir = context.getExternalFilesDir("fastbot");
            if (ProcessUtils.isMainProcess(AppContext.getContext()) && fastbotDir != null && fastbotDir.exists()) {
               FileScanner.scan(fastbotDir.getAbsolutePath(), new ScanCallback() {
                  @Nullable
                  @Override
                  public String onFile(String dir, String fileName) {
                     try {
                        StringBuilder path;
                        if (fileName.startsWith("anr")) {
                           path = new StringBuilder();
                           path.append(dir);
                           path.append("/");
                           path.append(fileName);
                           String content = ConfigFileIO.readFile(path.toString(), "\n");
                           return content;
                        }
                     } catch (Throwable e) {
                     }

                     return null;
                  }
               });
            }
         } catch (Throwable e) {
         }
      }

      // Runs last, after the optional ANR scan, whether or not ANR handling was enabled.
      CrashConfigManager.updateIfNeeded();
      NativeImpl.OooOooO();
      Logger.log("afterNpthInitAsync", "noValue");
   }

   /**
    * Covers the case where init ran with both Java and launch crash flags off; it installs both
    * disposers using AppContext's context.
    */
   public static void ensureCrashHandler() {
      if (initialized && !crashHandlerInstalled) {
         Context context = AppContext.getContext();
         UncaughtCrashHandler crashHandler = UncaughtCrashHandler.getInstance();
         crashHandler.setLaunchDisposer(new com.bytedance.sdk.commonsdk.biz.proguard.launch.LaunchCrashDisposer(context));
         crashHandler.setJavaDisposer(new com.bytedance.sdk.commonsdk.biz.proguard.crash.JavaCrashDisposer(context));
      }

   }

   /**
    * Retries the native load when no load has succeeded yet, and returns false without trying
    * before init. For example, if the first load failed, a later successful call sets
    * nativeLibLoaded to true while nativeLoadFailed stays true.
    */
   public static boolean ensureNativeLoaded() {
      if (initialized && !nativeLibLoaded) {
         boolean loaded = NativeImpl.OooO(AppContext.getContext());
         nativeLibLoaded = loaded;
         if (!loaded) {
            nativeLoadFailed = true;
         }
      }

      return nativeLibLoaded;
   }

   public static void setEncryptor(@NonNull Encryptor encryptor) {
      AppContext.getConfigManager().setEncryptImpl(encryptor);
   }

   /**
    * These setters forward straight to NativeImpl with no initialized check, so they can be called
    * before init.
    */
   public static void setNativeBufferSize(long size) {
      NativeImpl.OooOO0o(size);
   }

   public static void setNativeDumpSize(long size) {
      NativeImpl.OooO0Oo(size);
   }

   public static void setNativeLogSize(long size) {
      NativeImpl.OooOOo0(size);
   }

   public static void setNativeDumpPath(String path) {
      NativeImpl.OooOOO0(path);
   }

   /**
    * These flags are only stored in AppContext; whether a running init reads them depends on when
    * they are set.
    */
   public static void setEnableLaunchScan(boolean enable) {
      AppContext.setLaunchScanEnabled(enable);
   }

   public static void setEnableNative(boolean enable) {
      AppContext.setNativeEnabled(enable);
   }

   public static void setEnableNativeMonitor(boolean enable) {
      AppContext.setNativeMonitorEnabled(enable);
   }

   public static void setEnableBlockMonitor(boolean enable) {
      AppContext.setBlockMonitorEnabled(enable);
   }

   public static void addCrashCallback(ICrashCallback callback, CrashType type) {
      getCallbackManager().addCrashCallback(callback, type);
   }

   public static void removeCrashCallback(ICrashCallback callback, CrashType type) {
      getCallbackManager().removeCrashCallback(callback, type);
   }

   public static void addCrashInfoCallback(CrashInfoCallback callback) {
      getCallbackManager().addCrashInfoCallback(callback);
   }

   public static void addOomCallback(IOOMCallback callback) {
      getCallbackManager().addOomCallback(callback);
   }

   public static void addOomCallbackForType(IOOMCallback callback, CrashType type) {
      getCallbackManager().setOomCallback(callback);
   }

   public static void addEventListener(NpthEventListener listener) {
      EventListenerRegistry.register(listener);
   }

   public static void setLogListener(RequestSender sender) {
      f.OooO(sender);
   }

   /**
    * Null or empty data is dropped, because TextUtils.isEmpty treats both as empty; the same guard
    * applies to both uploadFile methods.
    */
   public static void recordLog(String data) {
      if (!TextUtils.isEmpty(data)) {
         CrashUploader.upload(data);
      }

   }

   public static void stubUpload(String data, UploadRequest request, UploadResultHandler handler) {
   }

   /**
    * The main-process check runs on the executor thread, so calls from other processes are posted
    * but do nothing.
    */
   public static void scanDirectory(final String path, final ScanCallback callback) {
      TaskExecutor.getInstance().post2(new Runnable() {
         @Override
         public void run() {
            if (ProcessUtils.isMainProcess(AppContext.getContext())) {
               FileScanner.scan(path, callback);
            }

         }
      });
   }

   public static void uploadFile(String data, @Nullable Map<? extends String, ? extends String> customData, @Nullable Map<String, String> customLongData, @Nullable IUploadCallback callback) {
      if (!TextUtils.isEmpty(data)) {
         CrashUploader.uploadWithCustomData(data, customData, customLongData, callback);
      }

   }

   public static void uploadFileWithHeaders(String data, @Nullable Map<? extends String, ? extends String> customData, @Nullable Map<String, String> customLongData, @Nullable Map<String, String> filters, @Nullable IUploadCallback callback) {
      if (!TextUtils.isEmpty(data)) {
         CrashUploader.uploadWithFilters(data, customData, customLongData, filters, callback);
      }

   }

   @Deprecated
   public static void reportException(@NonNull Throwable throwable) {
      // Skipped entirely unless the config manager enables error reporting; the same check guards
      // reportCustomError.
      if (AppContext.getConfigManager().isReportErrorEnable()) {
         UncaughtCrashHandler.reportThrowable(throwable);
      }
   }

   @Deprecated
   public static void reportCustomError(String message) {
      if (AppContext.getConfigManager().isReportErrorEnable()) {
         UncaughtCrashHandler.reportUserData(message);
      }
   }

   public static boolean isLaunched() {
      return launched;
   }

   public static boolean isLaunchScanned() {
      return NativeCrashInitTask.isFinished();
   }

   public static boolean isNativeLibLoaded() {
      return nativeLibLoaded;
   }

   /**
    * Returns the value it was given, not the previous one.
    */
   public static boolean setMainLooperInit(boolean value) {
      mainLooperInit = value;
      return value;
   }

   public static boolean isMainLooperInit() {
      return mainLooperInit;
   }

   public static void markLaunched() {
      launched = true;
   }

   /**
    * Starts the same ConfigSync as initAsync's ANR branch, but without the native call or the
    * directory scan.
    */
   public static void startAnrMonitor() {
      if (initialized) {
         ConfigSync.getInstance(AppContext.getContext()).start();
         anrEnabled = true;
      }

   }

   public static void stopAnrMonitor() {
      if (initialized) {
         ConfigSync.getInstance(AppContext.getContext()).stop();
         anrEnabled = false;
      }

   }

   public static boolean isAnrEnabled() {
      return anrEnabled;
   }

   public static boolean isCrashHandlerInstalled() {
      return crashHandlerInstalled;
   }

   public static boolean isJavaCrashEnabled() {
      return UncaughtCrashHandler.isHandling();
   }

   public static boolean isNativeCrashEnabled() {
      boolean enabled;
      // True if UncaughtCrashHandler.isInHandler() or NativeImpl.OooOOoo() is true; isCrashEnabled
      // differs only in using isHandling() instead.
      if (!UncaughtCrashHandler.isInHandler() && !NativeImpl.OooOOoo()) {
         enabled = false;
      } else {
         enabled = true;
      }

      return enabled;
   }

   public static boolean isCrashEnabled() {
      boolean enabled;
      if (!UncaughtCrashHandler.isHandling() && !NativeImpl.OooOOoo()) {
         enabled = false;
      } else {
         enabled = true;
      }

      return enabled;
   }

   public static boolean isInited() {
      return initialized;
   }
}
