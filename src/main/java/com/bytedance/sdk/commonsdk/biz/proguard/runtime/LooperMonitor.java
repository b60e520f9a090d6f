/*
 * Times each main-looper message by installing a Printer as the main looper's message logger. That
 * Printer reacts to the looper's ">>>>> Dispatching" and "<<<<< Finished" lines and forwards every
 * line to any logger that was installed before it. At dispatch start, a message sent to a
 * background Handler walks delayedTasks in key order. Each key group runs once that many
 * milliseconds after the start. At dispatch finish, the pending step is cancelled and the
 * Integer.MAX_VALUE group runs. Registered printers are also notified at both points.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.runtime;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Printer;
import android.util.SparseArray;

import com.bytedance.sdk.commonsdk.biz.proguard.util.ErrorTracker;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

public class LooperMonitor implements Handler.Callback {

    public static LooperMonitor instance;

    /**
     * The logger found on the main looper at install time, or null when there was none or it was
     * already monitorPrinter, so forwarding never loops back into itself.
     */
    public static Printer originalPrinter;
    // Installed as the main looper's message logger to observe dispatch start and finish
    public static final Printer monitorPrinter = new Printer() {
        @Override
        public void println(String s) {
            if (null == s) {
                return;
            }
            if (s.startsWith(">>>>> Dispatching")) {
                getInstance().onDispatchStart(s);
            } else if (s.startsWith("<<<<< Finished")) {
                getInstance().onDispatchFinish(s);
            }

            if (null != getOriginalPrinter() && getOriginalPrinter() != getMonitorPrinter()) {
                getOriginalPrinter().println(s);
            }
        }
    };

    /**
     * Guards the first dispatch so bit 32 is added to BitFlags only once per instance.
     */
    public boolean tracing;
    public Handler handler;
    public boolean installed;
    /**
     * Position in delayedTasks of the next key group to run in the current dispatch; read and
     * written only inside handleMessage under the delayedTasks lock.
     */
    public int dispatchIndex = 0;
    public final List<Printer> dispatchPrinters;
    public final List<Printer> finishPrinters;
    /**
     * Keyed by delay in ms after dispatch start. SparseArray keeps keys ascending, which
     * handleMessage relies on to visit groups in time order and to find Integer.MAX_VALUE last.
     */
    public final SparseArray<List<Runnable>> delayedTasks;
    public long dispatchStartMillis;
    public long dispatchEndMillis;

    private LooperMonitor() {
        dispatchPrinters = new LinkedList<Printer>();
        finishPrinters = new LinkedList<Printer>();
        delayedTasks = new SparseArray<List<Runnable>>();
        installed = false;
        HandlerThread handlerThread = BackgroundHandler.getThread();
        // Messages 0 (start), 1 (finish) and 2 (next delay step) are handled on the background
        // thread's looper, so the tasks never run on the main thread.
        handler = new Handler(handlerThread.getLooper(),this);
        // Building the singleton installs the hook, so the first getInstance call starts
        // monitoring.
        install();
    }

    public static Printer getOriginalPrinter() {
        return originalPrinter;
    }

    public static LooperMonitor getInstance() {
        if (null == instance) {
            synchronized (LooperMonitor.class) {
                if (null == instance) {
                    instance = new LooperMonitor();
                }
            }
        }
        return instance;
    }



    /**
     * Each task's exception is logged and the loop moves on; null or empty input does nothing.
     */
    public static void runTasks(List<? extends Runnable> tasks) {
        if (null == tasks || tasks.isEmpty()) {
            return;
        }
        try {
            for (Runnable runnable : tasks) {
                try {
                    runnable.run();
                } catch (Exception exception) {
                    ErrorTracker.logError(exception);
                }
            }
            return;
        } catch (Exception exception) {
            ErrorTracker.logError(exception);
            return;
        }
    }

    public static Printer getMonitorPrinter() {
        return monitorPrinter;
    }

    public final Printer getMainLooperPrinter() {
        try {
            // Looper offers no public getter for its logger, so the private mLogging field is read
            // reflectively; any failure yields null, which install treats as no earlier logger.
            Class clazz = Class.forName("android.os.Looper");
            Field field = clazz.getDeclaredField("mLogging");
            field.setAccessible(true);
            return (Printer) field.get(Looper.getMainLooper());
        } catch (Exception exception) {
            ErrorTracker.logError(exception);
            return null;
        }
    }

    public void postDelayedTask(long delayMillis, Runnable runnable) {
        postRepeatedTask(delayMillis, runnable, 1 , 0L);
    }

    // Tasks are keyed by their delay after dispatch start
    public void postRepeatedTask(long delayMillis,Runnable runnable, int repeatTimes,long interval) {

        if (delayMillis < 0L) {
            return;
        }
        synchronized (delayedTasks) {
        for (int i = 0; i < repeatTimes; i++) {
            // Example: delayMillis 100, repeatTimes 3, interval 50 adds the runnable under keys
            // 100, 150 and 200; a repeated key appends to the existing list.
            List<Runnable> tasks = delayedTasks.get((int)delayMillis);

            if (null == tasks) {
                synchronized (delayedTasks) {
                    tasks = delayedTasks.get((int)delayMillis);
                    if (null == tasks) {
                        tasks = new LinkedList<Runnable>();
                        delayedTasks.put((int)delayMillis, tasks);
                    }
                }
            }
            tasks.add(runnable);
            delayMillis += interval;
        }
        }
    }

    public  void onDispatchStart(String s) {
        if (!this.tracing) {
            // BitFlags ORs bits in, so adding 32 keeps flags set by others.
            BitFlags.addFlags(32L);
            this.tracing = true;
        }
        dispatchStartMillis = SystemClock.uptimeMillis();

        try {
            dispatchPrints(dispatchPrinters, s);
            // Message 0 restarts the delay walk from the first key for this dispatch.
            handler.sendEmptyMessage(0);
        } catch (Exception exception) {
            ErrorTracker.logError(exception);
        }
    }

    public final synchronized void dispatchPrints(List<? extends Printer> printers,String s) {
        // An exception from one printer is logged and ends the loop, so later printers in the list
        // are not called for that line.
        if ( null == printers ||  printers.isEmpty()){
            return;
        }

        try {
            for (Printer printer : printers) {
                printer.println(s);
            }
            return;
        } catch (Exception exception) {
            ErrorTracker.logError(exception);
            return;
        }
    }

    public void install() {
        // Without this guard a second call would read monitorPrinter back from the looper as the
        // earlier logger.
        if (this.installed) {
            return;
        }
        this.installed = true;
        originalPrinter = getMainLooperPrinter();
        if (originalPrinter == getMonitorPrinter()) {
            originalPrinter = null;
        }
        Looper.getMainLooper().setMessageLogging(getMonitorPrinter());
    }

    public void onDispatchFinish(String log) {
        dispatchEndMillis = SystemClock.uptimeMillis();
        try {
            // Cancels the next pending delay step, so groups whose delay exceeds the dispatch
            // length do not run for this dispatch.
            handler.removeMessages(2);
            dispatchPrints(finishPrinters, log);
            handler.sendEmptyMessage(1);
        } catch (Exception exception) {
            ErrorTracker.logError(exception);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        try {
        synchronized (delayedTasks) {
            // A queued start message means a newer dispatch has begun; this message is dropped and
            // the queued start resets the walk.
            if (handler.hasMessages(0)) {
                return true;
            }
            switch (message.what) {
                case 0:
                    dispatchIndex = 0;
                    // Key 0 is the lowest possible key, so it can only be at index 0; its tasks
                    // run immediately at start.
                    if (delayedTasks.size() != 0 && delayedTasks.keyAt(0) == 0) {
                        runTasks(delayedTasks.valueAt(0));
                        dispatchIndex++;
                    }
                    break;
                case 2:
                    runTasks(delayedTasks.valueAt(dispatchIndex));
                    dispatchIndex++;
                    break;
                case 1:
                    handler.removeMessages(2);
                    // Tasks keyed with Integer.MAX_VALUE run when the dispatch finishes
                    if (delayedTasks.size() != 0 && delayedTasks.keyAt(delayedTasks.size() - 1) == Integer.MAX_VALUE) {
                        runTasks(delayedTasks.get(Integer.MAX_VALUE));
                    }
                    return true;
            }

            // The walk stops when every group has run or the next key is the finish-time marker.
            if (dispatchIndex >= delayedTasks.size()) {
                return true;
            }
            long nextKey = delayedTasks.keyAt(dispatchIndex);
            if (nextKey == Integer.MAX_VALUE) {
                return true;
            }

            // Example: start at uptime 1000 and next key 100 schedules message 2 for uptime 1100;
            // if the dispatch ends at 1050, message 1 cancels it.
            long delayTime = (long) dispatchStartMillis + nextKey;

            handler.sendEmptyMessageAtTime(2, delayTime);
        }
        } catch (Throwable throwable) {

        }
        // Errors are swallowed and the message is always reported handled.
        return true;
    }
}
