/*
 * Sends every valid URL of a batch without deduplication and serves as the base for the
 * deduplicating task. Config is fetched from the monitor manager when the task is built. sendUrls
 * validates each URL and schedules dispatchUrl on DelayedRunner; dispatchUrl fills macros, builds
 * a record and starts the load. The callback then passes the outcome to the retry manager, also on
 * DelayedRunner.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.send;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.commit.AdMonitorRecord;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.AdMonitorArgs;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.AdMonitorConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.AdMonitorManager;
import com.bytedance.sdk.commonsdk.biz.proguard.retry.ExposeRetryManager;
import com.bytedance.sdk.commonsdk.biz.proguard.loader.DefaultUrlLoader;
import com.bytedance.sdk.commonsdk.biz.proguard.network.ResponseListener;
import com.bytedance.sdk.commonsdk.biz.proguard.trace.ExposeRecordLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.thread2.DelayedRunner;
import com.bytedance.sdk.commonsdk.biz.proguard.util3.ExposeUtils;
import com.tanx.exposer.achieve.AdMonitorCommitResult;
import com.tanx.exposer.achieve.AdMonitorType;

import java.util.List;

public class MonitorSendTask {

    public AdMonitorType monitorType;
    public List<String> urls;
    public AdMonitorArgs extraParams;

    /**
     * Fetched at construction; supplies the retry limit and the loader's store settings.
     */
    public AdMonitorConfig settings;

    public MonitorSendTask(AdMonitorType type, List<String> urls, AdMonitorArgs extraParams) {
        this.monitorType = type;
        this.urls = urls;
        this.extraParams = extraParams;

        this.settings = AdMonitorManager.getInstance().getConfig();
    }

    public AdMonitorCommitResult sendUrls() {
        // A null list would throw here; the committer rejects null and empty lists before it
        // builds a task.
        for (final String url : urls) {
            final String hash = ExposeUtils.md5(url);
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(hash)) {
                ExposeRecordLogger.logInvalid(extraParams, monitorType, "url_is_empty_or_hash_error");
                continue;
            }

            // Uri.parse does no validation, so a string without a scheme, such as a bare path, has
            // a null host and is skipped as domain_not_right.
            final String host = Uri.parse(url).getHost();

            if (TextUtils.isEmpty(host)) {
                ExposeRecordLogger.logInvalid(extraParams, monitorType, "domain_not_right");
                continue;
            }

            DelayedRunner.runDelayed(new Runnable() {
                @Override
                public void run() {
                    dispatchUrl(url, host, hash);
                }
            }, 0L);
        }

        // Returned as soon as scheduling is done, before any request completes.
        return AdMonitorCommitResult.COMMITED;
    }


    /**
     * Unlike the deduplicating version, this always builds a new record and loads it, even when
     * the same URL was sent shortly before.
     */
    public final void dispatchUrl(String url, String host, String hash) {
        String replacedUrl = extraParams == null ? url : ExposeUtils.replaceVariables(url, extraParams.getMacroArgs());
        ExposeRecordLogger.logSend(extraParams, monitorType, host, hash);

        AdMonitorRecord record = new AdMonitorRecord(
                url, replacedUrl, monitorType, host, hash, settings.getMaxRetries()
        );
        record.setExtraParams(extraParams);

        DefaultUrlLoader urlLoader = new DefaultUrlLoader(settings.getStoreConfig());
        urlLoader.load(replacedUrl, new SendCallback(record, false));
    }

    /**
     * Passes loader results to the retry manager; both outcomes move onto DelayedRunner before the
     * retry manager is called.
     */
    public static class SendCallback implements ResponseListener {

        public AdMonitorRecord record;
        /**
         * Passed unchanged to the retry manager with each outcome; both send tasks create it as
         * false.
         */
        public final boolean retryable;

        public SendCallback(AdMonitorRecord record, boolean retryable) {
            this.record = record;
            this.retryable = retryable;
        }

        @Override
        public void onFailure(final int code, final String message) {
            DelayedRunner.runDelayed(new Runnable() {
                @Override
                public void run() {
                    ExposeRetryManager.RetryManagerHolder.INSTANCE.onExposeFailed(record, code, message, retryable);
                }
            }, 0L);
        }

        @Override
        public void onSuccess() {
            DelayedRunner.runDelayed(new Runnable() {
                @Override
                public void run() {
                    ExposeRetryManager.RetryManagerHolder.INSTANCE.onExposeFinished(record, retryable);
                }
            }, 0L);
        }
    }

}
