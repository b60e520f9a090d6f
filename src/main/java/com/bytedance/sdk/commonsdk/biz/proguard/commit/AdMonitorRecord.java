/*
 * Holds one monitor request and its retry bookkeeping, built either fresh for a new send or from a
 * stored database row. A fresh record starts with recordId -1, zero retries, the MEMORY retry
 * type, today's date and an expiry one day ahead. The cursor constructor restores each of these
 * from its columns so a stored request can be sent again.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.commit;

import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.AdMonitorArgs;
import com.bytedance.sdk.commonsdk.biz.proguard.util3.DateFormatter;
import com.tanx.exposer.achieve.AdMonitorType;
import com.tanx.exposer.achieve.retry.AdMonitorRetryType;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;

public class AdMonitorRecord {

    /**
     * Absolute expiry in epoch milliseconds; a fresh record gets its creation time plus 86,400,000
     * ms.
     */
    public long expireTime;
    /**
     * Creation day, formatted by DateFormatter with the yyyy-MM-dd pattern.
     */
    public String date;
    /**
     * Stays -1 until setRecordId is called or the record is read from a cursor.
     */
    public long recordId = -1;

    public String monitorUrl;
    public String monitorOriginalUrl;
    public AdMonitorType monitorType;
    public String monitorUrlHost;
    public String monitorUrlHash;
    /**
     * An AtomicInteger, so increments from different threads are not lost.
     */
    public AtomicInteger retryTimes = new AtomicInteger(0);
    /**
     * Upper bound on retries, fixed at construction; the send tasks pass the configured maximum.
     */
    public final int maxRetryTimes;
    /**
     * Defaults to MEMORY until setRetryType changes it.
     */
    public AdMonitorRetryType retryType = AdMonitorRetryType.MEMORY;

    public AdMonitorArgs extraParams;

    public AdMonitorRecord(
            String monitorOriginalUrl, String monitorUrl,
            AdMonitorType monitorType, String monitorUrlHost, String monitorUrlHash, int maxRetryTimes) {
        // Callers pass the raw URL first and the macro-replaced one second; the replaced URL is
        // the one loaded again on retry.
        this.monitorUrl = monitorUrl;
        this.monitorOriginalUrl = monitorOriginalUrl;
        this.monitorType = monitorType;
        this.monitorUrlHost = monitorUrlHost;
        this.monitorUrlHash = monitorUrlHash;
        this.maxRetryTimes = maxRetryTimes;

        long current = System.currentTimeMillis();
        this.date = DateFormatter.formatTime(current, "yyyy-MM-dd");
        // 24 * 60 * 60 * 1000 = 86,400,000 fits in an int, and it is added to a long timestamp, so
        // the sum is computed in long.
        this.expireTime = current + 24 * 60 * 60 * 1000;
    }

    /**
     * Every column is looked up by name, so the cursor must already sit on a row that holds all of
     * the columns read here.
     */
    public AdMonitorRecord (Cursor cursor) {
        this.recordId = cursor.getLong(cursor.getColumnIndex("id"));
        // valueOf throws IllegalArgumentException when the stored text is not the exact name of an
        // AdMonitorType constant.
        this.monitorType = AdMonitorType.valueOf(cursor.getString(cursor.getColumnIndex("monitor_type")));
        this.monitorUrl = cursor.getString(cursor.getColumnIndex("monitor_url"));
        this.monitorOriginalUrl = cursor.getString(cursor.getColumnIndex("monitor_original_url"));
        this.monitorUrlHost = cursor.getString(cursor.getColumnIndex("monitor_url_host"));
        this.monitorUrlHash = cursor.getString(cursor.getColumnIndex("monitor_url_hash"));
        this.retryTimes = new AtomicInteger(cursor.getInt(cursor.getColumnIndex("retry_times")));
        this.maxRetryTimes = cursor.getInt(cursor.getColumnIndex("max_retry_times"));
        this.date = cursor.getString(cursor.getColumnIndex("date"));
        this.expireTime = cursor.getLong(cursor.getColumnIndex("expire_time"));
        // An empty or null value leaves extraParams null; JSON that fails to parse is printed and
        // also leaves it null.
        String extraParams = cursor.getString(cursor.getColumnIndex("monitor_extra_params"));
        if (!TextUtils.isEmpty(extraParams)) {
            try {
                this.extraParams = new AdMonitorArgs(extraParams);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    public String getMonitorUrlHost() {
        return monitorUrlHost;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getDate() {
        return date;
    }

    public int getMaxRetryTimes() {
        return maxRetryTimes;
    }

    public long getRecordId() {
        return recordId;
    }

    /**
     * Returns the record's own counter object, so a caller's changes to it show in the record.
     */
    public AtomicInteger getRetryTimes() {
        return retryTimes;
    }

    public String getMonitorUrl() {
        return monitorUrl;
    }

    public String getMonitorOriginalUrl() {
        return monitorOriginalUrl;
    }

    public AdMonitorType getMonitorType() {
        return monitorType;
    }

    public AdMonitorRetryType getRetryType() {
        return retryType;
    }

    public AdMonitorArgs getExtraParams() {
        return extraParams;
    }

    public String getMonitorUrlHash() {
        return monitorUrlHash;
    }

    public void setExtraParams(AdMonitorArgs extraParams) {
        this.extraParams = extraParams;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setRetryType(AdMonitorRetryType retryType) {
        this.retryType = retryType;
    }
}
