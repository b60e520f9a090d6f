/*
 * Uploads one app's stored log rows from LogDatabase as a JSON batch through LogRegistry, and
 * deletes those rows once the send reports success. `start` registers with the shared timer,
 * installs a MonitorReporter as the app's sender, and reads the interval, batch size and header
 * from ConfigReader. Each timer tick may end a timed suspension, then calls `tryUpload`. That call
 * uploads when forced, when pending rows exceed the batch size, or when the interval has passed.
 * The `enabled` and `paused` flags are volatile so that writes from `suspend`, `pause` and
 * `resume` are seen by the tick.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigReader;
import com.bytedance.sdk.commonsdk.biz.proguard.model.LogEntry;
import com.bytedance.sdk.commonsdk.biz.proguard.report.JsonLists;
import com.bytedance.sdk.commonsdk.biz.proguard.util.JsonUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor2.LogRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor2.LogSender;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor2.MonitorReporter;
import com.bytedance.sdk.commonsdk.biz.proguard.timer.SharedTimer;
import com.bytedance.sdk.commonsdk.biz.proguard.timer.TimeListener;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PeriodicLogUploader implements TimeListener {

    public LogDatabase logDb;
    public String appId;
    public long lastUploadTime = 0;

    public int minIntervalSeconds = 120;
    /**
     * Serves both as the pending-row trigger and as the maximum number of rows loaded per batch.
     */
    public int pendingThreshold = 100;
    public JSONObject header;

    public long lastTimeMillis;
    /**
     * A value of 0 means no timed suspension is running.
     */
    public long expireMillis;
    public volatile boolean enabled = true;
    public volatile boolean paused = false;
    public Context context;

    public PeriodicLogUploader(Context context, String id) {
        this.context = context;
        this.logDb = LogDatabase.getInstance(context);
        this.appId = id;
    }

    public final void setUploadInterval(int intervalSeconds) {
        if (intervalSeconds <= 0) {
            return;
        }
        this.minIntervalSeconds = intervalSeconds;
    }

    public final List<LogEntry> loadLogs(int limit) {
        // The app id must be a decimal integer string, otherwise `parseInt` throws a
        // NumberFormatException.
        int id = Integer.parseInt(this.appId);
        return this.logDb.queryLogs(id, limit);
    }

    public void start() {
        SharedTimer.getInstance().register(this);
        LogRegistry.registerSender(this.appId, new MonitorReporter(this.context, this.appId));
        loadConfig();
    }

    /**
     * A timeout of zero or less leaves uploads off until `resume`, because the tick only
     * re-enables when the timeout is positive.
     */
    public void suspend(long timeoutMillis) {
        this.enabled = false;
        this.lastTimeMillis = System.currentTimeMillis();
        this.expireMillis = timeoutMillis;
    }

    public final void setHeader(JSONObject header) {
        this.header = header;
    }

    public boolean tryUpload(boolean force) {
        // Returns true when disabled, paused or with nothing pending. A cached count of -1 is
        // treated as nothing pending. Returns false only when it is too soon to upload.
        if (!this.enabled || this.paused) {
            return true;
        }
        long now = System.currentTimeMillis();
        long pending = getPendingCount();
        if (pending <= 0) {
            return true;
        }
        // Example: 30 pending rows, a threshold of 100, and 150 s since the last upload with a 120
        // s interval triggers an upload. The seconds are divided as integers, so 120.9 s counts as
        // 120 and does not.
        boolean shouldUpload = force
                || pending > (long) this.pendingThreshold
                || (now - this.lastUploadTime) / 1000 > (long) this.minIntervalSeconds;
        if (!shouldUpload) {
            return false;
        }
        // The time is set before sending, so a failed upload still waits a full interval.
        this.lastUploadTime = now;
        return uploadPending();
    }

    public final boolean sendLogs(JSONArray data, boolean fromRetry) {
        try {
            JSONObject bodyJson = new JSONObject();
            if (JsonUtils.isEmpty(data)) {
                return false;
            }
            bodyJson.put("data", data);
            // Without a header nothing is sent, but the batch counts as handled
            if (this.header != null) {
                bodyJson.put("header", this.header);
                return LogRegistry.submitLog(this.appId, bodyJson.toString());
            }
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    public int flushAll() {
        // Deletes every stored row for the app, whether or not it was uploaded.
        return deleteLogsUpTo(Integer.MAX_VALUE);
    }

    public final int deleteLogsUpTo(long id) {
        return this.logDb.deleteUpTo(this.appId, id);
    }

    public final void setMaxBatch(int max) {
        if (max <= 0) {
            return;
        }
        this.pendingThreshold = max;
    }

    public boolean uploadPending() {
        List<LogEntry> logs = loadLogs(this.pendingThreshold);
        if (JsonLists.isEmpty(logs)) {
            return true;
        }
        boolean uploaded = false;
        long maxId = -1;
        try {
            JSONArray jsonArray = new JSONArray();
            List<LogEntry> processed = new LinkedList<>();
            for (LogEntry log : logs) {
                // `maxId` covers every loaded row, including rows whose data fails to parse, so a
                // successful send deletes those rows too.
                long id = log.id;
                if (id > maxId) {
                    maxId = id;
                }
                String data = log.data;
                processed.add(log);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    jsonObject.put("log_id", id);
                    jsonObject.put("d_s_t", System.currentTimeMillis());

                    JSONObject wrapper = new JSONObject();
                    wrapper.put("payload", jsonObject);
                    // When the payload has no `log_type`, `opt` yields null and org.json `put`
                    // leaves the key out.
                    wrapper.put("log_type", jsonObject.opt("log_type"));
                    jsonArray.put(wrapper);
                } catch (Throwable th) {
                    // ignore
                }
            }
            // If no row parses, the array is empty, `sendLogs` returns false, and the rows are
            // kept.
            uploaded = sendLogs(jsonArray, false);
            if (uploaded) {
                deleteLogsUpTo(maxId);
            }
        } catch (Throwable th) {
            // ignore
        }
        return uploaded;
    }

    public void loadConfig() {
        int interval = ConfigReader.getUploadInterval(this.appId);
        setUploadInterval(interval);
        int batchSize = ConfigReader.getMaxBatch(this.appId);
        setMaxBatch(batchSize);
        JSONObject header = ConfigReader.getHeader(this.appId);
        setHeader(header);
        
        LogSender sender = LogRegistry.getSender(this.appId);
        if (sender instanceof MonitorReporter) {
            ((MonitorReporter) sender).enqueueLog(null);
        }
    }

    @Override
    public void onTimeEvent(long currentTimeMillis) {
        long expire = this.expireMillis;
        // Example: suspended at 1000 for 5000 ms, a tick at 6500 gives 5500 > 5000, so uploads are
        // re-enabled.
        if (expire > 0 && currentTimeMillis - this.lastTimeMillis > expire) {
            this.enabled = true;
            this.expireMillis = 0L;
        }
        tryUpload(false);
    }

    public final long getPendingCount() {
        return this.logDb.countForApp(this.appId);
    }

    public void pause() {
        this.paused = true;
    }

    public void resume() {
        this.paused = false;
        // Clears both the pause and any timed suspension.
        this.enabled = true;
        this.expireMillis = 0L;
    }
}
