package com.bytedance.sdk.commonsdk.biz.proguard.retry;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.sdk.commonsdk.biz.proguard.commit.AdMonitorRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The failed monitor records kept for the next run: one row a record in tanx_exposer_retry.db,
 * keyed by the day it was made (yyyy-MM-dd) and read back through AdMonitorRecord's Cursor
 * constructor.
 */
public class RetryStore extends SQLiteOpenHelper {
    public static final String TABLE = "monitor_retry";

    public RetryStore(Context context) {
        super(context, "tanx_exposer_retry.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, monitor_type TEXT, "
                + "monitor_url TEXT, monitor_original_url TEXT, monitor_url_host TEXT, monitor_url_hash TEXT, "
                + "retry_times INTEGER, max_retry_times INTEGER, date TEXT, expire_time INTEGER, "
                + "monitor_extra_params TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the record with its retry count so far and gives it the new row's id.
     */
    public synchronized void insertRecord(AdMonitorRecord record) {
        ContentValues values = new ContentValues();
        values.put("monitor_type", record.getMonitorType().name());
        values.put("monitor_url", record.getMonitorUrl());
        values.put("monitor_original_url", record.getMonitorOriginalUrl());
        values.put("monitor_url_host", record.getMonitorUrlHost());
        values.put("monitor_url_hash", record.getMonitorUrlHash());
        values.put("retry_times", record.getRetryTimes().get());
        values.put("max_retry_times", record.getMaxRetryTimes());
        values.put("date", record.getDate());
        values.put("expire_time", record.getExpireTime());
        values.put("monitor_extra_params", record.getExtraParams() == null ? null : record.getExtraParams().toString());
        record.setRecordId(getWritableDatabase().insert(TABLE, null, values));
    }

    public synchronized void deleteRecord(long id) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The records of the given day that have not expired, oldest first.
     */
    public synchronized List<AdMonitorRecord> queryRecords(String date) {
        List<AdMonitorRecord> records = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, null, "date = ? AND expire_time > ?",
                new String[]{date, String.valueOf(System.currentTimeMillis())}, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                records.add(new AdMonitorRecord(cursor));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    /**
     * Drops the rows of other days, the expired ones and those already tried maxRetry times.
     */
    public synchronized void trimRecords(String date, int maxRetry) {
        getWritableDatabase().delete(TABLE, "date != ? OR expire_time <= ? OR retry_times >= ?",
                new String[]{date, String.valueOf(System.currentTimeMillis()), String.valueOf(maxRetry)});
    }
}
