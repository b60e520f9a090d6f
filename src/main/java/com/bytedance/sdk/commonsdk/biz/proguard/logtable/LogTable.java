/*
 * Stores logged contents with their times in one SQLite table and answers whether a content is
 * already stored. Callers pass the open database into each call, so the class keeps no connection
 * of its own.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.logtable;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.commonsdk.biz.proguard.logmodel.LogRecord;

/**
 * The npth_log table: one row per logged content with its time. A null database does nothing.
 */
public class LogTable {
    public static final String TABLE = "npth_log";

    public void createTable(SQLiteDatabase database) {
        // IF NOT EXISTS lets this run on every open without failing once the table is already
        // there.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, timestamp INTEGER)");
    }

    public void insert(SQLiteDatabase database, LogRecord record) {
        if (database == null || record == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("content", record.content);
        values.put("timestamp", record.timestamp);
        database.insert(TABLE, null, values);
    }

    public boolean contains(SQLiteDatabase database, String content) {
        if (database == null) {
            return false;
        }
        // Only the id column and at most one row are fetched, since all that matters is whether
        // any row matches.
        Cursor cursor = database.query(TABLE, new String[]{"_id"}, "content = ?", new String[]{content}, null, null, null, "1");
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }
}
