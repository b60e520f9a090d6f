/*
 * Keeps failed monitoring-URL requests and sends them again within a bounded budget. Failed
 * records that pass canRetry go into an in-memory queue and into a RetryStore. retryQueued drains
 * the queue up to retryConfig.maxRetryCount minus the pendingCount of resends in flight, and it
 * deletes each polled record's stored row before sending it again through submitExpose. init
 * starts a task that loads today's stored records and resends them while the network is up, and
 * ten seconds later it registers a listener that starts retryQueued when the network comes back
 * and caching is enabled. onExposeFinished and onExposeFailed take send results: the first starts
 * another retry round, and the second queues the record if canRetry allows.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.retry;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.AdMonitorConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.AdMonitorManager;
import com.bytedance.sdk.commonsdk.biz.proguard.commit.AdMonitorRecord;
import com.bytedance.sdk.commonsdk.biz.proguard.dispatch.HandlerMonitorDispatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor5.MonitorDispatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.send.MonitorSendTask;
import com.bytedance.sdk.commonsdk.biz.proguard.send.DedupMonitorSendTask;
import com.bytedance.sdk.commonsdk.biz.proguard.network.NetworkMonitor;
import com.bytedance.sdk.commonsdk.biz.proguard.loader.UrlLoader;
import com.bytedance.sdk.commonsdk.biz.proguard.loader.DefaultUrlLoader;
import com.bytedance.sdk.commonsdk.biz.proguard.trace.ExposeRecordLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.thread2.DelayedRunner;
import com.bytedance.sdk.commonsdk.biz.proguard.util3.ExposerLog;
import com.bytedance.sdk.commonsdk.biz.proguard.util3.DateFormatter;
import com.tanx.exposer.achieve.AdMonitorType;
import com.tanx.exposer.achieve.retry.AdMonitorRetryType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 重试管理类
 */
public class ExposeRetryManager {

    public static class RetryManagerHolder {
        public static final ExposeRetryManager INSTANCE = new ExposeRetryManager();
    }

    /**
     * Fixed limits: at most 5 resends in flight at once and at most 500 queued records.
     */
    public RetryConfig retryConfig = new RetryConfig();
    public Context context;
    /**
     * Both fields are set by init. Sends and canRetry read config, so init must run first.
     */
    public AdMonitorManager config;

    /**
     * Goes up when a queued resend starts and down when its success or failure comes back.
     * retryQueued subtracts it from retryConfig.maxRetryCount.
     */
    public AtomicInteger pendingCount = new AtomicInteger(0);// 在本次运行周期等待发送的个数
    public boolean networkAvailable = true;
    public final NetworkMonitor.NetworkListener networkListener = new NetworkMonitor.NetworkListener() {
        @Override
        public void onNetworkChanged(int statusCode) {
            // Any status other than -1 counts as connected.
            networkAvailable = statusCode != -1;
            // A reconnect starts a retry round only when a config exists and enables caching.
            if (networkAvailable && config.getConfig() != null && config.getConfig().getEnableCache()) {
                retryQueued();
            }
        }
    };

    /**
     * Built by ensureStore when first needed, because context is only known after init.
     */
    public RetryStore retryStore;
    /**
     * Passed to trimRecords at startup. It is separate from retryConfig.maxRetryCount, which caps
     * concurrent resends.
     */
    public int maxRetryCount = 3; //默认可重试次数（外部设置可后续更新）
    /**
     * Records waiting to be sent again. Each normally has a stored row, which is deleted when it
     * leaves the queue through retryQueued, cancelRetry or trimQueue.
     */
    public ConcurrentLinkedQueue<AdMonitorRecord> failedQueue = new ConcurrentLinkedQueue<>();

    //延迟创建存储
    public synchronized void ensureStore() {
        // Synchronized, so callers that arrive first at the same time create only one RetryStore.
        if (retryStore == null) {
            retryStore = new RetryStore(context);
        }
    }

    /**
     * 发起上报，用于首次上报失败，或者重试机制
     */
    public final void submitExpose(AdMonitorRecord record, final boolean shouldRecord) {
        // A true shouldRecord marks a queued resend that uses budget and raises the record's
        // retryTimes. A false one is a single send that leaves both counters alone.
        if (record == null) {
            return;
        }

        if (shouldRecord) {
            //计算重试
            record.getRetryTimes().incrementAndGet();
            pendingCount.incrementAndGet();
        }

        // A new loader is built for each send from the config's store settings, so
        // config.getConfig() must be non-null here.
        UrlLoader urlLoader = new DefaultUrlLoader(config.getConfig().getStoreConfig());

        // Exposure records go through the deduplicating callback and every other type through the
        // plain one. Both callbacks get the record and shouldRecord.
        if (record.getMonitorType() == AdMonitorType.EXPOSE) {
            urlLoader.load(record.getMonitorUrl(), new DedupMonitorSendTask.DedupSendCallback(record, shouldRecord));
        } else {
            urlLoader.load(record.getMonitorUrl(), new MonitorSendTask.SendCallback(record, shouldRecord));
        }
    }

    /**
     * 是否能发起重试
     */
    public boolean canRetry(AdMonitorRecord record) {
        // All four checks must hold: a config exists, dedup is enabled, the type is listed, and
        // the record is below its own limit. For example, with maxRetryTimes 3, retryTimes 2 gives
        // true and the next queued resend raises it to 3, after which the check gives false.
        AdMonitorConfig adSdkConfig = config.getConfig();
        if (adSdkConfig == null) {
            return false;
        }
        return adSdkConfig.getEnableDedup()
                && adSdkConfig.getMonitorTypes().contains(record.getMonitorType())
                && record.getMaxRetryTimes() > 0
                && record.getRetryTimes().get() < record.getMaxRetryTimes();
    }

    /**
     * Instances come only from RetryManagerHolder.INSTANCE.
     */
    private ExposeRetryManager() {
    }

    public void init(Context context, AdMonitorManager config) {
        this.context = context;
        this.config = config;
        final AdMonitorConfig adSdkConfig = config.getConfig();
        if (adSdkConfig != null) {
            maxRetryCount = adSdkConfig.getMaxRetries();
        }
        scheduleDateLoad();
        scheduleRetry();
    }

    //主动取消重试并启动曝光上报
    public void cancelRetry(AdMonitorRecord record) {
        if (record == null) {
            return;
        }
        // Sending depends on remove succeeding, so two concurrent cancels send the record at most
        // once. Its stored row goes with it, as when the queue is drained, so a later run does not
        // send it again.
        if (failedQueue.contains(record)) {
            if (failedQueue.remove(record)) {
                ensureStore();
                retryStore.deleteRecord(record.getRecordId());
                submitExpose(record, false);
            }
        }
    }

    /**
     * 曝光完毕
     */
    public void onExposeFinished(AdMonitorRecord record, final boolean success) {
        //计算重试
        if (success) {
            // Only successful sends lower pendingCount here. Failed queued resends are counted
            // down in onExposeFailed.
            pendingCount.decrementAndGet();
        }
        if (record == null) {
            return;
        }
        if (!success) {
            record.setRetryType(AdMonitorRetryType.NONE);
            String detailInfo = "";
            if (record.getExtraParams() == null) {
                detailInfo = "";
            } else {
                detailInfo = record.getExtraParams().toString();
            }
            MonitorDispatcher.getInstance().onEvent("TanxExposer", "EXPOSER_SUCCESS_POINT", detailInfo);
        }
        ExposeRecordLogger.logSuccess(record, success, record.getRetryType().name());
        HandlerMonitorDispatcher handleListener = AdMonitorManager.getInstance().getDispatcher();
        // Records resent from storage have retry type DB and are never passed to the dispatcher.
        if (handleListener != null && AdMonitorRetryType.DB != record.getRetryType()) {
            handleListener.dispatchUrl(record.getMonitorOriginalUrl(), record.getMonitorType(), record.getExtraParams());
        }
        // A finished send frees budget, so another round is tried.
        retryQueued();
    }

    /**
     * 开始重试
     */
    public synchronized void retryQueued() {
        // Budget example: limit 5 with pendingCount 2 gives 3, so at most 3 records are polled.
        // Polls on an empty queue return null and add nothing.
        int availableRetryCount = retryConfig.maxRetryCount - pendingCount.get();
        ExposerLog.log("AdRetryExposeManager", "availableRetryCount=" + availableRetryCount);
        if (availableRetryCount <= 0) {
            return;
        }
        if (failedQueue.size() <= 0) {
            return;
        }
        ExposerLog.log("AdRetryExposeManager", "failedRequestQueue.size=" + failedQueue.size());
        ArrayList<AdMonitorRecord> retryList = new ArrayList<>();
        // Rows are deleted as records leave the queue, before any send starts, so storage no
        // longer holds records that are being sent.
        while (availableRetryCount-- > 0) {
            AdMonitorRecord record = failedQueue.poll();
            if (record != null) {
                retryList.add(record);
                ensureStore();
                retryStore.deleteRecord(record.getRecordId());
            }
        }
        // Each send uses shouldRecord true, which raises pendingCount and the record's retryTimes.
        for (AdMonitorRecord item : retryList) {
            submitExpose(item, true);
        }
    }

    public void onExposeFailed(AdMonitorRecord record, int code, String errorMessage, boolean shouldRecord) {
        if (record == null) {
            return;
        }
        // A failed queued resend frees its budget slot. A failed single send is instead reported
        // as a detail event.
        if (shouldRecord) {
            pendingCount.decrementAndGet();
        } else {
            record.setRetryType(AdMonitorRetryType.NONE);
            String detailInfo = "";
            if (record.getExtraParams() == null) {
                detailInfo = "";
            } else {
                detailInfo = record.getExtraParams().toString();
            }
            MonitorDispatcher.getInstance().onDetailEvent("TanxExposer", "EXPOSER_SUCCESS_POINT", "" + code, errorMessage, detailInfo);
        }
        ExposeRecordLogger.logFailure(record, code, errorMessage, shouldRecord, record.getRetryType().name());
        // The store must exist before insertRecord below.
        ensureStore();
        //当存在可重试机制，才添加
        if (canRetry(record)) {
            // A record already in the queue is left as it is, and its failure is not reported
            // again. trimQueue runs first so that the add stays within maxQueueSize.
            if (!failedQueue.contains(record)) {
                trimQueue();
                failedQueue.add(record);
                retryStore.insertRecord(record);
                // True means a quiet report because a retry is pending. Records that cannot be
                // retried get the full failure report.
                notifyMonitor(record, code, errorMessage, true);
            }
        } else {
            notifyMonitor(record, code, errorMessage, false);
        }
    }

    /**
     * 开始任务，从数据库导入当天记录到队列中，并尝试补发
     */
    public final void scheduleDateLoad() {
        // Runs with zero delay. It trims stored rows against today's date key and maxRetryCount,
        // then queues and resends what remains.
        DelayedRunner.runDelayed(new Runnable() {
            @Override
            public void run() {
                ensureStore();
                // The key is per day, so only records stored under today's date are loaded.
                String dateKey = DateFormatter.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
                ExposerLog.log("AdRetryExposeManager", "currentDate=" + dateKey);
                retryStore.trimRecords(dateKey, maxRetryCount);
                sendRetryMonitor();
            }
        }, 0);
    }

    /**
     * 延迟10秒后开始检测并开始重试
     */
    public final void scheduleRetry() {
        // Registration waits 10000 ms. Until then, network changes start no retries.
        DelayedRunner.runDelayed(new Runnable() {
            @Override
            public void run() {
                NetworkMonitor.NetworkHolder.INSTANCE.addListener(networkListener);
            }
        }, 10000);
    }

    /**
     * 发起一次重试机制
     */
    public final void sendRetryMonitor() {
        ensureStore();
        String currentDate = DateFormatter.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        List<AdMonitorRecord> records = retryStore.queryRecords(currentDate);
        if (records.isEmpty()) {
            if (ExposerLog.enabled) {
                ExposerLog.log("AdRetryExposeManager", "sendRetryMonitor return because no retry monitor info.");
            }
            return;
        }
        int count = records.size();
        if (ExposerLog.enabled) {
            ExposerLog.log("AdRetryExposeManager", "sendRetryMonitor: count = " + count);
        }
        for (int i = 0; i < count; i++) {
            AdMonitorRecord data = records.get(i);
            // Marking these DB makes notifyMonitor and onExposeFinished skip dispatcher callbacks
            // for them.
            data.setRetryType(AdMonitorRetryType.DB);
            if (canRetry(data)) {
                // A record already queued has its row deleted, and so does any record that
                // canRetry rejects.
                if (!failedQueue.contains(data)) {
                    trimQueue();
                    failedQueue.add(data);
                } else {
                    retryStore.deleteRecord(data.getRecordId());
                }
            } else {
                retryStore.deleteRecord(data.getRecordId());
            }
        }
        // When offline, loaded records stay queued for a later retryQueued call.
        if (!NetworkMonitor.NetworkHolder.INSTANCE.isNetworkAvailable()) {
            if (ExposerLog.enabled) {
                ExposerLog.log("AdRetryExposeManager", "sendRetryMonitor return because no net.");
            }
            return;
        }
        retryQueued();
    }

    /**
     * 通知外部监测失败，canRetry 表示记录已加入重试队列
     */
    public final void notifyMonitor(AdMonitorRecord record, int code, String errorMessage, boolean canRetry) {
        HandlerMonitorDispatcher handleListener = AdMonitorManager.getInstance().getDispatcher();
        // DB records are never reported. A true canRetry uses the silent report.
        if (handleListener != null && AdMonitorRetryType.DB != record.getRetryType()) {
            if (canRetry) {
                handleListener.reportFailureSilently(code, errorMessage, record.getMonitorOriginalUrl(), record.getMonitorType(), record.getExtraParams());
            } else {
                handleListener.reportFailure(code, errorMessage, record.getMonitorOriginalUrl(), record.getMonitorType(), record.getExtraParams());
            }
        }
    }

    /**
     * 确保队列长度不超限
     */
    public final void trimQueue() {
        // Runs before each add, so after the add the queue holds at most maxQueueSize. For
        // example, with 500 queued and a limit of 500, the oldest record is polled, its row is
        // deleted, and it is reported with code -2 as a final failure.
        if (failedQueue.size() >= retryConfig.maxQueueSize) {
            ArrayList<AdMonitorRecord> queueTrimList = new ArrayList<>(failedQueue.size() - retryConfig.maxQueueSize);
            while (failedQueue.size() >= retryConfig.maxQueueSize) {
                AdMonitorRecord poll = failedQueue.poll();
                if (poll != null) {
                    queueTrimList.add(poll);
                    ensureStore();
                    retryStore.deleteRecord(poll.getRecordId());
                }
            }
            // Reports are sent only after every removal has finished.
            for (AdMonitorRecord record : queueTrimList) {
                notifyMonitor(record, -2, "retry fail,exceed max retry count", false);
            }
        }
    }

    /**
     * Hard-coded limits, not taken from AdMonitorConfig.
     */
    public static class RetryConfig {
        public int maxRetryCount = 5;
        public int maxQueueSize = 500;
    }
}
