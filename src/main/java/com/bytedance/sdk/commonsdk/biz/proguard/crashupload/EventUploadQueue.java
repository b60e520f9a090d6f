/*
 * Buffers crash report entries per capture context and sends them in batches. enqueueInContext
 * moves every call onto the TaskExecutor handler thread. Until Npth2 is initialized it parks
 * entries in cachedEvents; after that it filters them through the 'log_type' sampling check and
 * adds them to that context's queue in queues. flushCache moves the parked entries into queues
 * once CrashEnvironment's config is ready, and drops them if it is not. uploadPendingEvents polls
 * up to 30 entries at a time, builds one report through CollectorRegistry and hands its JSON to
 * CrashUploader. It runs when a queue reaches 30 entries or when the repeating 30-second
 * uploadTask fires.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.Npth;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor4.CollectorRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.CrashEnvironment;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.Npth2;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.SafeHandlerThread;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.TaskExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ErrorTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;
import com.bytedance.sdk.commonsdk.biz.proguard.model.EventConfig;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;

public final class EventUploadQueue {

    // key: 上报上下文对象
    // value: 待上报记录的FIFO队列
    public static final ConcurrentHashMap<Object, ConcurrentLinkedQueue<CrashReportEntry>> queues = new ConcurrentHashMap<>();
    /**
     * Holds entries that arrive before initialization, keyed by context and then by log type.
     * Because this is a plain HashMap, its structure is changed here only under synchronized
     * (cachedEvents).
     */
    public static final HashMap<Object, HashMap<String, ConcurrentLinkedQueue<CrashReportEntry>>> cachedEvents = new HashMap<>();

    /**
     * getInstance creates this lazily with double-checked locking. The field is volatile so that
     * other threads see a fully built object.
     */
    public static volatile EventUploadQueue instance;

    public final SafeHandlerThread scheduler;
    /**
     * Guards against overlapping uploadPendingEvents runs. It is set under the scheduler lock and
     * cleared when a run ends.
     */
    public volatile boolean uploading;

    private EventUploadQueue() {
        uploading = false;
        scheduler = TaskExecutor.getInstance();
    }

    /**
     * Keys the event by CrashReport's current crash context.
     */
    public static void enqueue(@NonNull CrashReportEntry event) {
        enqueueInContext(com.ralnevan.insight.CrashReport.getCurrentCrash(), event);
    }

    public static void flushCachedEvents() {
        flushCache();
    }

    /**
     * Everything after the looper check runs on the TaskExecutor handler thread. A call from any
     * other thread, or made while the handler is null, posts itself there, so the order between
     * callers follows the handler's message order.
     */
    public static void enqueueInContext(@Nullable final Object context, @NonNull final CrashReportEntry event) {
        Handler handler = TaskExecutor.getInstance().getHandler();
        if (handler != null && handler.getLooper() == Looper.myLooper()) {
            Object captured = context;
            // A null context falls back to the current crash, so the key matches the one enqueue()
            // uses.
            if (captured == null) {
                captured = com.ralnevan.insight.CrashReport.getCurrentCrash();
            }
            if (!Npth2.isInited()) {
                ErrorTracker.logDebug("EventUploadQueue", "enqueue before init.");
                cacheEvent(captured, event);
                return;
            }
            // When the environment has no entry for this context, a config fetch is requested. The
            // event still goes through the sampling check below without waiting for that fetch.
            if (!CrashEnvironment.hasContext(captured)) {
                ApmConfigFetcher.fetchIfNeeded();
            }
            // Cached events are moved first so that, within a context and log type, they reach the
            // queue ahead of this newer event.
            flushCache();
            String msgType = null;
            try {
                msgType = event.getJson().getString("log_type");
            } catch (JSONException ignore) {
                ignore.printStackTrace();
            }
            // If log_type is missing, msgType stays null, fails the isEmpty test and is dropped as
            // not sampled.
            if (!TextUtils.isEmpty(msgType) && CrashEnvironment.isSampled(captured, msgType)) {
                ErrorTracker.logDebug("EventUploadQueue", "logType " + msgType + " enqueued");
                addToQueue(captured, event);
            } else {
                ErrorTracker.logDebug("EventUploadQueue", "logType " + msgType + " not sampled");
            }
        } else {
            // The caller's context is captured as-is, null included. The fallback to getCurrentCrash()
            // happens only inside the re-posted call.
            final Object finalCurrentCrash = context;
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    enqueueInContext(finalCurrentCrash, event);
                }
            });
        }
    }

    /**
     * The cache is copied and cleared under its lock, so cacheEvent callers are blocked only for
     * the copy, and the sampling checks below run without holding the lock.
     */
    public static void flushCache() {
        HashMap tempMap;
        synchronized (cachedEvents) {
            tempMap = new HashMap(cachedEvents);
            cachedEvents.clear();
        }
        // When the config is not ready, the copied entries are discarded; they are not put back
        // into cachedEvents.
        if (!CrashEnvironment.isConfigReady()) {
            ErrorTracker.logDebug("EventUploadQueue", "ApmConfig not inited, clear cache.");
            return;
        }
        for (Map.Entry<Object, HashMap<String, ConcurrentLinkedQueue<CrashReportEntry>>> objectMapEntry : (Set<Map.Entry<Object, HashMap<String, ConcurrentLinkedQueue<CrashReportEntry>>>>) tempMap.entrySet()) {
            for (Map.Entry<String, ConcurrentLinkedQueue<CrashReportEntry>> eventEntry : objectMapEntry.getValue().entrySet()) {
                String logType = eventEntry.getKey();
                ConcurrentLinkedQueue<CrashReportEntry> cacheQueue = eventEntry.getValue();
                // A null queue or a failed sampling check drops that whole log type for that
                // context.
                if (cacheQueue == null || CrashEnvironment.isConfigReady() && !CrashEnvironment.isSampled(objectMapEntry.getKey(), logType)) {
                    ErrorTracker.logDebug("EventUploadQueue", "logType " + logType + " not sampled");
                } else {
                    while (!cacheQueue.isEmpty()) {

                        try {
                            CrashReportEntry e = cacheQueue.poll();
                            if (e != null)
                                addToQueue(objectMapEntry.getKey(), e);
                            else
                                break;
                        } catch (Throwable ignore) {
                            // Stops draining this queue, and its remaining entries are not put
                            // back.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * The queue is found or created under the lock, but the event is added outside it. An event
     * without log_type throws JSONException and is only printed, never cached.
     */
    public static void cacheEvent(Object context, CrashReportEntry event) {
        try {
            String logType = event.getJson().getString("log_type");
            ConcurrentLinkedQueue<CrashReportEntry> queue;
            synchronized (cachedEvents) {
                HashMap<String, ConcurrentLinkedQueue<CrashReportEntry>> map = cachedEvents.get(context);
                if (map == null) {
                    map = new HashMap<>();
                    cachedEvents.put(context, map);
                }
                queue = map.get(logType);
                if (queue == null) {
                    queue = new ConcurrentLinkedQueue<>();
                    map.put(logType, queue);
                }
            }
            queue.add(event);

            // Keeps each queue near 100 entries by dropping the oldest one. Example: the 101st add
            // polls out the first entry.
            if (queue.size() > 100) {
                queue.poll();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * captured must be non-null, because it serves both as the lock that creates its queue once
     * and as a ConcurrentHashMap key.
     */
    public static void addToQueue(Object captured, CrashReportEntry event) {
        ConcurrentHashMap<Object, ConcurrentLinkedQueue<CrashReportEntry>> hashMap = queues;
        ConcurrentLinkedQueue<CrashReportEntry> queue;
        synchronized (captured) {
            queue = hashMap.get(captured);
            if (queue == null) {
                queue = new ConcurrentLinkedQueue<>();
                hashMap.put(captured, queue);
            }
        }
        queue.add(event);
        // 检查队列长度，如果达到30，触发立即上传
        int queueSize = queue.size();
        // Example: with 29 entries queued, the 30th add reaches 30 and posts an upload. Each later
        // add made before the queue drains posts another, and uploadPendingEvents absorbs these
        // through its uploading guard.
        boolean eventQueueIsFull = queueSize >= 30;
        ErrorTracker.logDebug("[enqueue] size=" + queueSize);
        if (eventQueueIsFull) {
            triggerUpload();
        }
    }

    public static void triggerUpload() {
        // Does nothing before initialization or while uploads are stopped. The batching itself
        // runs on the TaskExecutor thread.
        if (Npth2.isInited() && !Npth.isStopUpload()) {
            try {
                TaskExecutor.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        getInstance().uploadPendingEvents();
                    }
                });
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * When the queue map is empty, the first uploadTask run waits 30 seconds; otherwise it runs as
     * soon as the scheduler reaches it. Each run then reposts itself, so every call to this method
     * starts one more repeating chain.
     */
    public void scheduleNextUpload() {
        boolean isEmpty = queues.isEmpty();
        if (isEmpty) {
            scheduler.postDelayed(uploadTask, 30000L); // 每30s循环执行一次
        } else {
            scheduler.post(uploadTask);
        }
    }

    /**
     * The chain ends on the first run after Npth.isStopUpload turns true, and only
     * scheduleNextUpload starts it again.
     */
    public Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            if (!Npth.isStopUpload()) {
                // The unlocked isEmpty read only skips needless work, because flushCache takes the
                // lock itself.
                if (!cachedEvents.isEmpty() && Npth2.isInited()) {
                    flushCachedEvents();
                }
                uploadPendingEvents();
                // 延迟30秒后，再次调用run
                scheduler.postDelayed(uploadTask, 30000L);
            }
        }
    };

    public static EventUploadQueue getInstance() {
        if (instance == null) {
            synchronized (EventUploadQueue.class) {
                if (instance == null) {
                    instance = new EventUploadQueue();
                }
            }
        }
        return instance;
    }

    // 每次从队列中取出最多30条打包上传
    public void uploadPendingEvents() {
        // 防止重复上传
        synchronized (scheduler) {
            // A run that arrives while another is active returns at once instead of waiting.
            if (uploading) {
                return;
            }
            uploading = true;
        }
        List<CrashReportEntry> eventList = new LinkedList<>();
        // Each context's queue is drained in batches of up to 30, and each batch is built with
        // that context's EventConfig. Example: 65 entries give batches of 30, 30 and 5.
        for (Map.Entry<Object, ConcurrentLinkedQueue<CrashReportEntry>> objectConcurrentLinkedQueueEntry : queues.entrySet()) {
            ConcurrentLinkedQueue<CrashReportEntry> pq = objectConcurrentLinkedQueueEntry.getValue();
            Object objectKey = objectConcurrentLinkedQueueEntry.getKey();
            while (!pq.isEmpty()) {
                try {
                    for (int i = 0; i < 30 && !pq.isEmpty(); i++) {
                        CrashReportEntry event = pq.poll();  // 从队列中获取并移除一个元素
                        eventList.add(event);
                    }
                    if (eventList.isEmpty()) {
                        break;
                    }
                    CrashReportEntry report = null;
                    report = CollectorRegistry.getInstance().buildReport(eventList, EventConfig.getConfig(objectKey));
                    // A null report sends nothing, but the batch was already polled, so those
                    // entries are gone.
                    if (report != null) {
                        ErrorTracker.logInfo("upload events");
                        CrashUploader.getInstance().reportCrash(report.getJson());
                    }
                    eventList.clear();
                } catch (Throwable e) {
                    // A failed build or send also discards the batch. The error goes to
                    // ErrorTracker and the loop moves on to the next batch.
                    eventList.clear();
                    ErrorTracker.reportError(e);
                }
            }
        }
        // Drained queues stay in the map as empty entries, so after the first event
        // queues.isEmpty() no longer returns true.
        uploading = false;
    }
}
