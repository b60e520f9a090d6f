/*
 * Installs itself as the process-wide default uncaught exception handler, keeps the displaced
 * default handlers on a stack, and re-checks a few times that it is still installed. For each
 * uncaught exception, handleUncaughtCrash writes a stack file into a per-crash directory. It then
 * asks the static ExceptionInterceptor list and a config ignore list whether to suppress the
 * crash, dispatches the crash event, and runs a launch or Java disposer and OOM callbacks. An
 * unsuppressed crash is handed to the previous handler after short waits, or the process is killed
 * when there is none; a suppressed crash goes to the interceptors' onCrash and may re-enter the
 * main looper instead. crashDepth and pendingCount are shared counters changed under this
 * handler's lock; reportUserData and reportThrowable post custom Java reports on the task
 * executor.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.ICrashFilter;
import com.ralnevan.insight.IOOMCallback;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor4.CollectorRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.core.ErrorLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.event.CrashEventDispatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;
import com.bytedance.sdk.commonsdk.biz.proguard.model.EventConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.CrashUploader;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.NativeCrashInitTask;
import com.bytedance.sdk.commonsdk.biz.proguard.upload.UploadController;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ProcessUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ExceptionFormatter;
import com.bytedance.sdk.commonsdk.biz.proguard.util.StackTraceUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ConfigFileIO;
import com.bytedance.sdk.commonsdk.biz.proguard.util.TestSwitches;
import com.bytedance.sdk.commonsdk.biz.proguard.util.PathUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashMarker;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ErrorTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.util.IoUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.TaskExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.Npth2;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.CrashEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

/**
 * Setup and handle Java Crash
 */
public class UncaughtCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Set to TRUE on a thread only when a crash starts while isHandling is already true, meaning
     * another crash was being handled first; isInHandler reads it for the calling thread.
     */
    public static volatile ThreadLocal<Boolean> inHandlerFlag = new ThreadLocal<>();
    /**
     * Count of crashes currently being handled; handleUncaughtCrash raises it on entry and lowers
     * it only on the suppressed path, and at 3 or more new crashes return at once unless test
     * switch 65536 is enabled.
     */
    public volatile int crashDepth = 0;
    /**
     * Raised with crashDepth on entry; waitPendingCount lowers it for the caller and then polls
     * until it reaches zero, so crashes on several threads at once can each finish their work
     * before any of them delegates.
     */
    public volatile int pendingCount = 0;
    /**
     * Set by handleUncaughtCrash when handling begins; a crash that finds it already set marks its
     * own thread in inHandlerFlag.
     */
    public static volatile boolean isHandling = false;
    /**
     * Used instead of javaDisposer for launch-time crashes, unless its shouldIgnore returns true
     * for the throwable.
     */
    public CrashCallback launchDisposer;
    public CrashCallback javaDisposer;
    /**
     * Used as a set: the values are placeholder objects, and isKeyRegistered checks only key
     * presence.
     */
    public ConcurrentHashMap<String, Object> registeredKeys = new ConcurrentHashMap<>();
    /**
     * The previous default handler; passToPreviousHandler replaces it with the top of handlerStack
     * when that entry is not null before calling it.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Keyed by file name, so each crash puts its logEventStack file under the same key; cleared
     * during handling when test switch 1 is enabled.
     */
    public ConcurrentHashMap<String, Object> pendingFiles = new ConcurrentHashMap<>();
    /**
     * installDefaultHandler pushes each foreign default handler it displaces, and
     * passToPreviousHandler pops one per delegation, so the most recently displaced handler is
     * called first.
     */
    public Stack<Thread.UncaughtExceptionHandler> handlerStack = new Stack<>();
    /**
     * Holds the last throwable per thread, so the same throwable delivered again on that thread is
     * forwarded instead of reported twice. A plain HashMap, read and written under this
     * handler's lock.
     */
    public HashMap<Thread, Throwable> lastThrowables = new HashMap<>(); // avoid recursive

    /**
     * Created lazily by getInstance on first use.
     */
    public static UncaughtCrashHandler instance = null;

    /**
     * Walked in index order by both dispatchInterceptors and handleWithInterceptors; a failing get
     * ends the walk instead of throwing.
     */
    public static ArrayList<ExceptionInterceptor> interceptors = new ArrayList<>();

    /**
     * Takes over as default handler at once, and when the config enables Java crash registration
     * schedules the first recheck 5 s later.
     */
    private UncaughtCrashHandler() {
        installDefaultHandler();
        if (Npth.getConfigManager().isRegisterJavaCrashEnable()) {
            scheduleRecheck(5000);
        }
    }

    public static UncaughtCrashHandler getInstance() {
        if (instance == null) {
            instance = new UncaughtCrashHandler();
        }
        return instance;
    }

    /**
     * How many times recheckTask has re-run installation; it is not reset by scheduleRecheck.
     */
    public volatile int recheckCount = 0;

    /**
     * Re-installs at most 3 times, 30 s apart. With the constructor's 5000 ms delay, installation
     * is re-checked at about 5 s, 35 s and 65 s, and a run at about 95 s only logs and stops
     * reposting.
     */
    public Runnable recheckTask = new Runnable() {
        @Override
        public void run() {
            ErrorTracker.log("Recheck uncaught exception handler.");
            if (recheckCount < 3) {
                recheckCount++;
                installDefaultHandler();
                TaskExecutor.getInstance().postDelayed(this, 30000);
            }
        }
    };

    /**
     * Re-installs this handler later if another default handler has replaced it.
     */
    public void scheduleRecheck(long delay) {
        // Removing first keeps at most one recheck pending, so a repeated call restarts the delay
        // instead of stacking tasks.
        TaskExecutor.getInstance().removeCallbacks(recheckTask);
        TaskExecutor.getInstance().postDelayed(recheckTask, delay);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // handleUncaughtCrash returns non-null only on the suppressed path, when an interceptor's
        // onCrash throws or the re-entered main looper throws; that new throwable is handled as a
        // fresh crash.
        do {
            e = handleUncaughtCrash(t, e);
        } while (e != null);
    }

    public final Throwable handleUncaughtCrash(Thread t, Throwable e) {
        // Caps nesting when handling itself keeps crashing; at depth 3 the exception is dropped
        // without delegating.
        if (crashDepth >= 3 && !TestSwitches.isEnabled(65536)) {
            return null;
        }
        boolean repeated;
        synchronized (this) {
            // Remove-then-compare: the same throwable object delivered twice in a row on one
            // thread, for example when a previous handler calls back into this one, is forwarded
            // the second time. The removal means a third delivery counts as new again.
            repeated = lastThrowables.remove(t) == e;
            if (!repeated) {
                lastThrowables.put(t, e);
            }
        }
        if (repeated) {
            ErrorTracker.log("Jump this uncaught exception.");
            passToPreviousHandler(t, e);
            return null;
        }
        boolean ignoreCrash = false;
        boolean sync = false;
        boolean oomCallback = false;
        synchronized (this) {
            crashDepth++;
            pendingCount++;
        }
        if (isHandling) {
            inHandlerFlag.set(Boolean.TRUE);
        }
        isHandling = true;
        boolean isOom = false;
        long now = System.currentTimeMillis();
        boolean isLaunchCrash = isLaunchTime(now);
        // sync is true only for an out-of-memory throwable that is also a Java memory error; it
        // selects the descriptor-based writing path in writeStackTrace and the OOM callback
        // timing, and any failure while classifying falls back to false.
        try {
            isOom = ExceptionFormatter.isOutOfMemory(e);
            sync = isOom;
            if (sync) {
                sync = ExceptionFormatter.isJavaMemoryError(e);
            }
        } catch (Throwable throwable) {
            sync = false;
        }
        try {
            CrashType crashType = null;
            if (isLaunchCrash) {
                crashType = CrashType.LAUNCH;
            } else {
                crashType = CrashType.JAVA;
            }
            CrashType jsonCrashType = isLaunchCrash ? CrashType.LAUNCH : CrashType.JAVA;
            // The directory name is built from time, crash type and OOM flag with false as last
            // argument; it is rebuilt with true and the directory renamed when the crash is
            // suppressed or no events were collected.
            String tag = AppContext.getCrashDirName(now, crashType, isOom, false);
            File apm = new File(PathUtils.getCrashDir(AppContext.getContext()), tag);
            File logFile = new File(apm, "logEventStack");
            // write stack
            String logcat = writeStackTrace(logFile, isOom, e, tag, t, sync);
            // Only bit 1 of the OR of all interceptor flags matters: interceptors returning 2 and
            // 4 give 6, and 6 & 1 = 0 so the crash is reported, while one returning 3 suppresses
            // it.
            int result = dispatchInterceptors(e, t) & 1; //just read block result
            // The ignore list is matched against the stack text returned by writeStackTrace; on
            // the sync path or after a failed write that text is null and never matches.
            ignoreCrash = result != 0 || ignoreCheck(logcat);
            JSONArray children = EventConfig.collectEvents(e, t, apm);
            if (children == null || ignoreCrash) {
                tag = AppContext.getCrashDirName(now, isLaunchCrash ? CrashType.LAUNCH : CrashType.JAVA, isOom, true);
                File newApm = new File(PathUtils.getCrashDir(AppContext.getContext()), tag);
                apm.renameTo(newApm);
                apm = newApm;
                logFile = new File(apm, "logEventStack");
            }
            CrashMarker.mark();
            UploadController.getInstance().onJavaCrash();
            // When exception_modules/oom_callback is 1, OOM callbacks for sync crashes run here,
            // even for suppressed crashes; otherwise they run later and only for unsuppressed
            // ones.
            oomCallback = oomCallbackEnabled();
            if (sync && oomCallback) {
                notifyCrashCallbacks(t, e, isLaunchCrash, now);
            }
            if (TestSwitches.isEnabled(1)) {
                pendingFiles.clear();
            }
            ErrorTracker.log("[uncaughtException] isLaunchCrash=" + isLaunchCrash);
            // Dispatches with the tag after any rename, so the event names the directory that now
            // exists.
            CrashEventDispatcher.getInstance().dispatchCrash(jsonCrashType, now, tag, children);
            // Disposers run only if the filter passes. Within them the launch disposer is tried
            // first, and only for launch crashes; a disposer whose shouldIgnore returns true does
            // not run onCrash.
            if (passesCrashFilter(t, e)) {
                if (launchDisposer != null && isLaunchCrash && !launchDisposer.shouldIgnore(e)) {
                    launchDisposer.onCrash(now, t, e, logcat, logFile, ProcessUtils.getProcessName(AppContext.getContext()), ignoreCrash);
                    ErrorTracker.log("[uncaughtException] mLaunchCrashDisposer " + e.toString());
                } else if (javaDisposer != null && !javaDisposer.shouldIgnore(e)) {
                    javaDisposer.onCrash(now, t, e, logcat, logFile, ProcessUtils.getProcessName(AppContext.getContext()), ignoreCrash);
                    ErrorTracker.log("[uncaughtException] mLaunchCrashDisposer " + e.toString());
                }
            }
            // An unsuppressed crash leaves the try and reaches the final waitPendingCount and
            // delegateUncaught. A suppressed one undoes both counters and returns the result of
            // handleWithInterceptors without delegating.
            if (!ignoreCrash) {
                try {
                    if (sync && !oomCallback) {
                        notifyCrashCallbacks(t, e, isLaunchCrash, now);
                    }
                    waitForFileSync();
                } catch (Throwable err) {
                    return null;
                }
            } else {
                // block
                synchronized (this) {
                    pendingCount--;
                    crashDepth--;
                }
                return handleWithInterceptors(e, t);
            }
        } catch (Throwable throwable) {
            try {
                // Any failure during handling is reported unless it is itself out of memory, and
                // the finally block then finishes the crash with the same steps as the normal
                // path.
                if (!ExceptionFormatter.isOutOfMemory(throwable)) {
                    ErrorTracker.reportError(throwable);
                }
            } finally {
                if (!ignoreCrash) {
                    try {
                        if (sync && !oomCallback) {
                            notifyCrashCallbacks(t, e, isLaunchCrash, now);
                        }
                        waitForFileSync();
                        waitPendingCount();
                        delegateUncaught(t, e);
                    } catch (Throwable ignored) {

                    }
                } else {
                    synchronized (this) {
                        pendingCount--;
                        crashDepth--;
                    }
                    return handleWithInterceptors(e, t);
                }
            }
            return null;
        }
        try {
            // Normal ending: drop this crash's pending count, wait for other handlers, then pass
            // the exception on.
            waitPendingCount();
            delegateUncaught(t, e);
        } catch (Throwable errr) {

        }
        return null;
    }

    /**
     * Gives each interceptor's onCrash the suppressed crash; the first one that throws stops the
     * walk and its exception is returned to be handled as a new crash.
     */
    public static Throwable handleWithInterceptors(Throwable e, Thread t) {
        for (int i = 0; i < UncaughtCrashHandler.interceptors.size(); i++) {
            ExceptionInterceptor interceptor;
            try {
                interceptor = UncaughtCrashHandler.interceptors.get(i);
            } catch (Throwable t2) {
                break;
            }
            try {
                interceptor.onCrash(e, t);
            } catch (Throwable exc) {
                return exc;
            }
        }
        // On the main thread, Looper.loop keeps the app processing messages after a suppressed
        // crash; a throwable escaping the loop is returned as the next crash. Elsewhere null is
        // returned and the crashing thread ends.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            try {
                Looper.loop();
                return null;
            } catch (Throwable ignore) {
                return ignore;
            }
        }
        return null;
    }

    /**
     * ORs the flags of every interceptor; one that throws is reported under NPTH_CATCH, adds
     * nothing, and the remaining interceptors still run.
     */
    public static int dispatchInterceptors(Throwable e, Thread t) {
        int result = 0;
        for (int i = 0; i < UncaughtCrashHandler.interceptors.size(); i++) {
            ExceptionInterceptor interceptor;
            try {
                interceptor = UncaughtCrashHandler.interceptors.get(i);
            } catch (Throwable t2) {
                break;
            }
            try {
                result |= interceptor.interceptCrash(e, t);
            } catch (Throwable exc) {
                ErrorLogger.get().reportThrowable("NPTH_CATCH", exc);
            }
        }
        return result;
    }

    /**
     * A false filter result only skips the disposers; a missing filter or one that throws counts
     * as passing.
     */
    public final boolean passesCrashFilter(Thread t, Throwable e) {
        ICrashFilter filter = AppContext.getFilterHolder().getCrashFilter();
        if (filter == null) {
            return true;
        }
        try {
            return filter.onJavaCrashFilter(e, t);
        } catch (Throwable throwable) {
            // ignore 
        }
        return true;
    }

    public final void delegateUncaught(Thread t, Throwable e) {
        // With test switch 512 enabled the exception is neither forwarded nor ends in a kill here.
        if (TestSwitches.isEnabled(512))
            return;
        passToPreviousHandler(t, e);
    }

    /**
     * Pops one stacked handler per call, and a null entry keeps the current defaultHandler. If
     * there is no handler, the handler is this one (which would recurse), or the call throws, the
     * process is killed.
     */
    public final void passToPreviousHandler(Thread t, Throwable e) {
        try {
            if (!handlerStack.isEmpty()) {
                Thread.UncaughtExceptionHandler handler = handlerStack.pop();
                if (handler != null) {
                    defaultHandler = handler;
                }
            }
            if (defaultHandler != null && defaultHandler != this) {
                ErrorTracker.log("mDefaultHandler != null, call mDefaultHandler.");
                defaultHandler.uncaughtException(t, e);
                return;
            }
        } catch (Throwable ignore) {
        }
        ErrorTracker.log("Uncaught exception handler null, kill process.");
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Waits up to 10 s in 50 ms steps. If two threads crash at once the count is 2; the first
     * drops it to 1 and waits until the second also calls this method.
     */
    public final void waitPendingCount() {
        synchronized (this) {
            pendingCount--;
        }
        long start = SystemClock.uptimeMillis();
        while (pendingCount != 0 && SystemClock.uptimeMillis() - start < 1000 * 10) {
            SystemClock.sleep(50);
        }
    }

    /**
     * Does nothing when this handler is already the default, so rechecks push no duplicates; a
     * null previous handler is not pushed but is still stored as defaultHandler.
     */
    public final void installDefaultHandler() {
        Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        if (next != this) {
            if (next != null) {
                ErrorTracker.log("Put this uncaught exception handler to stack. " + next.getClass().getName());
                handlerStack.push(next);
            }
            defaultHandler = next;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public boolean isKeyRegistered(String key) {
        return registeredKeys.containsKey(key);
    }

    /**
     * Chooses launch or Java callbacks by crash time and records each callback's elapsed
     * milliseconds on the entry under callback_cost_ or callback_err_ plus its class name; a
     * throwing callback does not stop the others.
     */
    public void notifyJavaCallbacks(Thread t, Throwable e, boolean isLaunchCrash, CrashReportEntry entry) {
        List<ICrashCallback> callbacks;
        CrashType crashType;
        if (isLaunchCrash) {
            callbacks = Npth2.getCallbackManager().getLaunchCrashCallbacks();
            crashType = CrashType.LAUNCH;
        } else {//java
            callbacks = Npth2.getCallbackManager().getJavaCrashCallbacks();
            crashType = CrashType.JAVA;
        }
        for (ICrashCallback callback : callbacks) {
            long s1 = SystemClock.uptimeMillis();
            try {
                callback.onCrash(crashType, ExceptionFormatter.getStackTraceString(e), t);
                entry.putExtra("callback_cost_" + callback.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - s1));
            } catch (Throwable throwable) {
                ErrorTracker.logError(throwable);
                entry.putExtra("callback_err_" + callback.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - s1));
            }
        }
    }

    public void setLaunchDisposer(CrashCallback disposer) {
        launchDisposer = disposer;
    }

    public void setJavaDisposer(CrashCallback disposer) {
        javaDisposer = disposer;
    }

    public void registerKey(String key) {
        registeredKeys.put(key, new Object());
    }

    /**
     * Calls every registered IOOMCallback with the crash type, throwable, thread and time; one
     * that throws is logged and the rest still run.
     */
    public final void notifyCrashCallbacks(Thread t, Throwable e, boolean isLaunchCrash, long now) {
        List<IOOMCallback> crashCallbacks = Npth2.getCallbackManager().getOomCallbacks();
        CrashType ct = isLaunchCrash ? CrashType.LAUNCH : CrashType.JAVA;
        for (IOOMCallback cb : crashCallbacks) {
            try {
                cb.onCrash(ct, e, t, now);
            } catch (Throwable ig) {
                ErrorTracker.logError(ig);
            }
        }
    }

    /**
     * Waits only when the crash directory or the common crash directory is missing, polling every
     * 500 ms for up to 10 s until NativeCrashInitTask reports it is finished.
     */
    public final void waitForFileSync() {
        File confighub = PathUtils.getCrashDir(AppContext.getContext());
        File npth_confighub = PathUtils.getCommonCrashDir();
        boolean sync = !ConfigFileIO.exists(confighub) || !ConfigFileIO.exists(npth_confighub);
        if (!sync) {
            return;
        }
        long startMills = SystemClock.uptimeMillis();
        while (!NativeCrashInitTask.isFinished() && SystemClock.uptimeMillis() - startMills < 1000 * 10) {
            try {
                SystemClock.sleep(500);
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * True only when the configured value is exactly 1.
     */
    public final boolean oomCallbackEnabled() {
        if (CrashEnvironment.getInt("exception_modules", "oom_callback") == 1)
            return true;
        return false;
    }

    public static boolean isLaunchTime(long now) {
        return LaunchCrashChecker.isLaunchCrash(now);
    }

    public static boolean isHandling() {
        return isHandling;
    }

    public static boolean isInHandler() {
        Boolean flag = inHandlerFlag.get();
        return flag != null && flag;
    }

    private boolean ignoreCheck(String logcat) {
        // A null stack text is never checked against the config ignore list.
        boolean inBlacklist = logcat != null && AppContext.getConfigManager().isCrashIgnored(logcat);
        return inBlacklist;
    }

    /**
     * Registers the file in pendingFiles, creates it with its parent directories, and passes its
     * path to NativeImpl.OooOOO, with any failure there ignored. It returns the formatted stack
     * text only on the stream path; the sync path always returns null.
     */
    public final String writeStackTrace(File logFile, boolean isOom, Throwable e, String tag, Thread t, boolean sync) {
        String filename = logFile.getAbsolutePath();
        pendingFiles.put(logFile.getName(), logFile);
        try {
            logFile.getParentFile().mkdirs();
            logFile.createNewFile();
            NativeImpl.OooOOO(filename);
        } catch (Throwable e1) {
        }
        String result = null;
        // The sync path opens a descriptor with NativeImpl.OooOoO and writes process name,
        // message, class with optional ": message", thread name and "stack:" through
        // NativeImpl.OooO0OO, then the stack, then passes the descriptor to NativeImpl.OooOO0O.
        if (sync) {
            int fd = NativeImpl.OooOoO(filename);
            // A descriptor of 0 or less writes nothing.
            if (fd > 0) {
                try {
                    NativeImpl.OooO0OO(fd, ProcessUtils.getProcessName(AppContext.getContext()));
                    NativeImpl.OooO0OO(fd, "\n");
                    NativeImpl.OooO0OO(fd, e.getMessage());
                    NativeImpl.OooO0OO(fd, "\n");
                    NativeImpl.OooO0OO(fd, e.getClass().getName());
                    if (e.getMessage() != null) {
                        NativeImpl.OooO0OO(fd, ": ");
                        NativeImpl.OooO0OO(fd, e.getMessage());
                    }
                    NativeImpl.OooO0OO(fd, "\n");
                    NativeImpl.OooO0OO(fd, t.getName());
                    NativeImpl.OooO0OO(fd, "\n");
                } catch (Throwable throwable) {
                    // ignore
                }
                try {
                    NativeImpl.OooO0OO(fd, "stack:");
                    NativeImpl.OooO0OO(fd, "\n");
                } catch (Throwable err) {
                }
                ExceptionFormatter.writeStackToFd(e, fd);
                NativeImpl.OooOO0O(fd);
            }
        } else {
            FileOutputStream fos = null;
            try {
                // If the file cannot be opened for appending, the method returns null and the
                // ignore list is not consulted.
                fos = new FileOutputStream(logFile, true);
            } catch (Throwable e1) {
                return null;
            }
            try {
                // Test switches 32768, 8192 and 16384 each throw at one stage so the fallback
                // writes below can be exercised.
                if (TestSwitches.isEnabled(32768)) {
                    throw new RuntimeException("test exception before write stack");
                }
                fos.write((ProcessUtils.getProcessName(AppContext.getContext()) + "\n").getBytes());
                fos.write((e.getMessage() + "\n").getBytes());
                fos.write((e + "\n").getBytes());
                fos.write((t.getName() + "\n").getBytes());
            } catch (Throwable errBase) {
                //ignore
            }
            try {
                fos.write("stack:\n".getBytes());
            } catch (Throwable errBase) {
                //ignore
            }
            try {
                if (TestSwitches.isEnabled(8192)) {
                    throw new RuntimeException("test exception npth write stack");
                }
                // On the main thread the filter drops every line from the first one containing
                // android.os.Looper.loop onward. For frames Foo.bar, then android.os.Looper.loop,
                // then ActivityThread.main, only Foo.bar is kept.
                result = ExceptionFormatter.printStackTrace(e, t, new PrintStream(fos), Looper.getMainLooper() == Looper.myLooper()
                        ? new StackTraceUtils.LineFilter() {
                    public boolean hitMainLoopEntry = false;

                    @Override
                    public boolean accept(String line) {
                        if (!hitMainLoopEntry && line.contains("android.os.Looper.loop")) {
                            hitMainLoopEntry = true;
                        }
                        return !hitMainLoopEntry;
                    }
                }
                        : new StackTraceUtils.LineFilter());
                IoUtils.close(fos);
            } catch (Throwable errFromNpth) {
                // Fallback chain: if the formatter throws, the plain Java stack trace is printed;
                // if that also throws, both error texts are written after "err:".
                try {
                    if (TestSwitches.isEnabled(16384)) {
                        throw new RuntimeException("test exception system write stack");
                    }
                    e.printStackTrace(new PrintStream(fos));
                } catch (Throwable errFromJava) {
                    try {
                        fos.write("err:\n".getBytes());
                        fos.write((errFromNpth + "\n").getBytes());
                        fos.write((errFromJava + "\n").getBytes());
                    } catch (Throwable ignored) {

                    }
                }
                // ignore
            }
            IoUtils.close(fos);
        }
        return result;
    }

    /**
     * Ignores null; otherwise posts a task that builds an entry with the data and userdefine 1 and
     * passes it through CollectorRegistry as CUSTOM_JAVA. A null result drops the report, and
     * every failure is swallowed.
     */
    public static void reportUserData(final String data) {
        if (data == null) {
            return;
        }
        try {
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        CrashReportEntry entry = new CrashReportEntry();
                        entry.put("data", data);
                        entry.put("userdefine", 1);
                        entry = CollectorRegistry.getInstance().collect(CrashType.CUSTOM_JAVA, entry);
                        if (entry != null) {
                            CrashUploader.getInstance().reportCrash(entry.getJson());
                        }
                    } catch (Throwable throwable) {
                        // ignore
                    }
                }
            });
        } catch (Throwable e) {
            // ignore
        }

    }

    /**
     * Ignores null; otherwise posts a task that builds an entry from the throwable at the current
     * time, marks it userdefine 1 and collects it as CUSTOM_JAVA before upload. A null collected
     * entry is not uploaded and every failure is swallowed.
     */
    public static void reportThrowable(final Throwable throwable) {
        if (throwable == null) {
            return;
        }
        try {
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Context context = AppContext.getContext();
                        CrashReportEntry entry = CrashReportEntry.create(System.currentTimeMillis(), context, null,
                                throwable);
                        entry.put("userdefine", 1);
                        entry = CollectorRegistry.getInstance().collect(CrashType.CUSTOM_JAVA, entry);
                        if (entry != null) {
                            CrashUploader.getInstance().reportCrash(entry.getJson());
                        }
                    } catch (Throwable throwable) {
                        // ignore
                    }
                }
            });
        } catch (Throwable e) {
            // ignore
        }
    }

}
