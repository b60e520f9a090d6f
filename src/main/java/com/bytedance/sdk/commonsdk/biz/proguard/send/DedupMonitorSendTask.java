/*
 * Sends each URL at most once across the process, keyed on the MD5 of the raw URL. Hashes of
 * recent successful sends sit in a bounded queue and hashes of pending requests sit in a map; both
 * are static and shared by every instance, and a hash found in either is not sent again. URLs are
 * validated on the caller's thread and each send is then scheduled on DelayedRunner. The success
 * and failure callbacks update the shared state on DelayedRunner as well.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.send;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.commit.AdMonitorRecord;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.AdMonitorArgs;
import com.bytedance.sdk.commonsdk.biz.proguard.retry.ExposeRetryManager;
import com.bytedance.sdk.commonsdk.biz.proguard.loader.DefaultUrlLoader;
import com.bytedance.sdk.commonsdk.biz.proguard.trace.ExposeRecordLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.thread2.DelayedRunner;
import com.bytedance.sdk.commonsdk.biz.proguard.util3.ExposeUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util3.ExposerLog;
import com.tanx.exposer.achieve.AdMonitorCommitResult;
import com.tanx.exposer.achieve.AdMonitorType;

import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DedupMonitorSendTask extends MonitorSendTask {

    /**
     * Hashes of recent successful sends, oldest first; onSuccess keeps the queue at 1000 entries
     * by dropping the oldest before adding a new one.
     */
    public static Queue<String> recentHashes = new ConcurrentLinkedQueue<String>();

    /**
     * Pending records by hash; an entry is removed on success, or on failure once the retry
     * manager reports that no retries remain.
     */
    public static Map<String, AdMonitorRecord> inFlightRecords = new ConcurrentHashMap<>();

    public DedupMonitorSendTask(AdMonitorType type, List<String> urls, AdMonitorArgs extraParams) {
        super(type, urls, extraParams);
    }

    @Override
    public AdMonitorCommitResult sendUrls() {
        for (final String url : urls) {
            final String hash = ExposeUtils.md5(url);
            // An empty URL or an empty hash skips only this entry; the rest of the batch still
            // goes on.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(hash)) {
                ExposeRecordLogger.logInvalid(extraParams, monitorType, "url_is_empty_or_hash_error");
                continue;
            }

            final String host = Uri.parse(url).getHost();     // 取域名

            if (TextUtils.isEmpty(host)) {
                ExposeRecordLogger.logInvalid(extraParams, monitorType, "domain_not_right");
                continue;
            }

            // First duplicate check, on the caller's thread; dispatchDeduplicated checks again
            // because a send of the same URL may finish before the scheduled task runs.
            if (recentHashes.contains(hash)) {
                ExposeRecordLogger.logDuplicate(extraParams, monitorType);
                continue;
            }

            DelayedRunner.runDelayed(new Runnable() {
                @Override
                public void run() {
                    dispatchDeduplicated(url, host, hash, monitorType);
                }
            }, 0L);
        }

        // Returned even when every URL was skipped as invalid or duplicate.
        return AdMonitorCommitResult.COMMITED;
    }


    /**
     * Runs on DelayedRunner. For a hash that is already pending, the retry manager cancels that
     * record's retry and no new request is made. Only an unknown hash gets a new record, a load of
     * the macro-replaced URL and an entry in inFlightRecords.
     */
    public final void dispatchDeduplicated(String url, String host, String hash, AdMonitorType type) {

        if (recentHashes.contains(hash)) {
            ExposeRecordLogger.logDuplicate(extraParams, type);
            return;
        }

        AdMonitorRecord existed = inFlightRecords.get(hash);

        if (existed != null) {
            ExposeRetryManager.RetryManagerHolder.INSTANCE.cancelRetry(existed);
        } else {
            ExposeRecordLogger.logSend(extraParams, monitorType, host, hash);
            // Macros are filled from extraParams; with null extraParams the URL is sent unchanged.
            String replacedUrl = extraParams == null ? url : ExposeUtils.replaceVariables(url, extraParams.getMacroArgs());

            AdMonitorRecord newRecord = new AdMonitorRecord(
                    url, replacedUrl, monitorType, host, hash, settings.getMaxRetries()
            );
            newRecord.setExtraParams(extraParams);

            DefaultUrlLoader urlLoader = new DefaultUrlLoader(settings.getStoreConfig());
            // The first attempt passes retryable false to the callback.
            urlLoader.load(replacedUrl, new DedupSendCallback(newRecord, false));
            inFlightRecords.put(hash, newRecord);

            return;
        }

        // Reached only when the hash was already pending: logs the request arguments under the
        // pending tag.
        if (extraParams != null) {
            ExposerLog.logParts("tanx_deduplication_request_pending", extraParams.toString());
        }
    }

    /**
     * Extends the plain callback so that inFlightRecords and recentHashes follow the outcome of
     * each send.
     */
    public static class DedupSendCallback extends SendCallback {

        public DedupSendCallback(AdMonitorRecord record, boolean retryable) {
            super(record, retryable);
        }

        @Override
        public void onFailure(final int code, final String message) {
            DelayedRunner.runDelayed(new Runnable() {
                @Override
                public void run() {
                    ExposeRetryManager.RetryManagerHolder.INSTANCE.onExposeFailed(record, code, message, retryable);

                    // The record stays pending while retries remain, so a repeat of the same URL
                    // cancels that retry instead of sending again.
                    if (!ExposeRetryManager.RetryManagerHolder.INSTANCE.canRetry(record)) {
                        inFlightRecords.remove(record.getMonitorUrlHash());
                    }
                }
            }, 0L);
        }

        @Override
        public void onSuccess() {
            DelayedRunner.runDelayed(new Runnable() {
                @Override
                public void run() {
                    ExposeRetryManager.RetryManagerHolder.INSTANCE.onExposeFinished(record, retryable);

                    inFlightRecords.remove(record.getMonitorUrlHash());
                    // With 1000 hashes held, one is polled and the offer brings the count back to
                    // 1000.
                    if (recentHashes.size() >= 1000) {
                        recentHashes.poll();
                    }
                    recentHashes.offer(record.getMonitorUrlHash());
                }
            }, 0L);
        }

    }
}
