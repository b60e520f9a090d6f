/*
 * Gives one shared SQLiteOpenHelper for the monitor log database. It is built lazily with
 * double-checked locking on the class, so concurrent first calls still create a single helper.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens sdk_monitor.db, whose monitor_log table holds the buffered monitor logs.
 */
public class MonitorDbHelper extends SQLiteOpenHelper {
    private static volatile MonitorDbHelper instance;

    private MonitorDbHelper(Context context) {
        super(context, "sdk_monitor.db", null, 1);
    }

    public static MonitorDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (MonitorDbHelper.class) {
                if (instance == null) {
                    // The application context is kept instead of the caller's, so a passed
                    // Activity is not held by the static instance.
                    instance = new MonitorDbHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; the columns match LogEntry's fields,
        // and SQLite assigns _id.
        db.execSQL("CREATE TABLE monitor_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid TEXT, type TEXT, "
                + "type2 TEXT, time INTEGER, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
