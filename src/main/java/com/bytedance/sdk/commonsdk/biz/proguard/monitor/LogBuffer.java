/*
 * Collects log entries in memory and hands them to the shared LogDatabase in batches. `log` wraps
 * a JSON payload into an entry stamped with the app id and the current time, and `add` appends it
 * under the list lock. `add` forces a flush first once 200 entries are held. After `start`
 * registers the buffer with the shared timer, each tick flushes unless the buffer is disabled. The
 * disabled flag stops `log` and timer flushes, but not direct calls to `add` or `flush`.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.report.JsonLists;
import com.bytedance.sdk.commonsdk.biz.proguard.model.LogEntry;
import com.bytedance.sdk.commonsdk.biz.proguard.timer.SharedTimer;
import com.bytedance.sdk.commonsdk.biz.proguard.timer.TimeListener;

import java.util.LinkedList;

import org.json.JSONObject;

public class LogBuffer implements TimeListener {

    public final LinkedList<LogEntry> logs = new LinkedList<>();
    public final int batchSize = 5;
    public long lastFlushTime = 0;
    public final int flushIntervalMillis = 120000;
    public LogDatabase logDao;
    public String appId;
    public boolean disabled = false;

    public LogBuffer(Context context, String appId) {
        this.logDao = LogDatabase.getInstance(context);
        this.appId = appId;
    }

    public void start() {
        SharedTimer.getInstance().register(this);
    }

    public void add(LogEntry item) {
        if (this.logs.size() >= 200) {
            flush(System.currentTimeMillis(), true);
        }
        synchronized (this.logs) {
            this.logs.add(item);
        }
    }

    public void log(String key, String logType, JSONObject data) {
        if (this.disabled || data == null) {
            return;
        }
        LogEntry entry = new LogEntry(this.appId, key, logType, data.toString(), System.currentTimeMillis());
        add(entry);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void clear() {
        synchronized (this.logs) {
            this.logs.clear();
        }
    }

    public boolean flush(long currentTimeMillis, boolean force) {
        int size = this.logs.size();
        // An empty buffer never flushes, even when forced. Example: with 3 entries and the last
        // flush at 0, a tick at 60000 does nothing, and a tick at 130000 flushes because 130000 -
        // 0 > 120000.
        boolean shouldFlush = size > 0 && (force || size >= this.batchSize || currentTimeMillis - this.lastFlushTime > ((long) this.flushIntervalMillis));
        if (!shouldFlush) {
            return false;
        }
        // The time is recorded before the write, so a failed insert still restarts the 120-second
        // interval.
        this.lastFlushTime = currentTimeMillis;
        LinkedList<LogEntry> temp;
        // Copying and clearing under one lock means entries added meanwhile land in the next batch
        // rather than being dropped or written twice.
        synchronized (this.logs) {
            temp = new LinkedList<>(this.logs);
            this.logs.clear();
        }
        if (!JsonLists.isEmpty(temp)) {
            try {
                // Insert errors are swallowed, and the cleared entries are not put back into the
                // buffer.
                this.logDao.insertLogs(this.appId, temp);
            } catch (Exception e) {
            }
        }
        return true;
    }

    @Override
    public void onTimeEvent(long currentTimeMillis) {
        if (this.disabled) {
            return;
        }
        flush(currentTimeMillis, false);
    }
}
