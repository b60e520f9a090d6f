/*
 * Stores monitor log rows in a SQLite table and keeps an in-memory row count per app. A single
 * process-wide instance is built lazily from the first caller's context and holds the writable
 * database from MonitorDbHelper. `insertLogs` writes a batch in one transaction after a
 * once-per-process cleanup, then raises the cached count. `deleteUpTo` lowers the cached count.
 * `countForApp` answers from the cache and re-queries after a run of cached reads. `queryLogs`
 * returns rows oldest first so a caller can upload them and then delete up to the highest id.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bytedance.sdk.commonsdk.biz.proguard.report.JsonLists;
import com.bytedance.sdk.commonsdk.biz.proguard.model.LogEntry;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LogDatabase {
    public static LogDatabase instance = null;
    public Context context;
    public SQLiteDatabase db;
    public static boolean cleanupDone;
    public static boolean cleanupChecked;
    /**
     * Maps app id to its cached row count. `cacheHits` is a single counter shared by every app,
     * counting cached reads since the last real query.
     */
    public Map<String, Integer> countCache = new HashMap<>(2);
    public static long maxRows = 5000L;
    public int cacheHits = 0;

    public static final String[] LOG_COLUMNS = new String[]{"_id", "data"};

    public String insertSql = "INSERT INTO monitor_log(aid,type,type2,time,data) VALUES ( ?, ?, ?, ?, ?)";
    public static String countForAppSql = "SELECT count(*) FROM monitor_log WHERE aid = ?";
    public static String countAllSql = "SELECT count(*) FROM monitor_log";

    public LogDatabase(Context context) {
        this.context = context;
        this.db = MonitorDbHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * Only the first call's context is used; later contexts are ignored. The lock is the helper
     * class, not this class.
     */
    public static LogDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MonitorDbHelper.class) {
                if (instance == null) {
                    instance = new LogDatabase(context);
                }
            }
        }
        return instance;
    }

    public static void closeQuietly(Cursor cursor) {
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
        }
    }

    public synchronized void insertLogs(String appId, List<LogEntry> logList) {
        // A null database or an empty list returns silently, without running cleanup.
        if (db == null || JsonLists.isEmpty(logList)) return;
        ensureCleanup();
        db.beginTransaction();
        SQLiteStatement statement = null;
        try {
            statement = db.compileStatement(insertSql);
            for (LogEntry entry : logList) {
                statement.bindString(1, String.valueOf(entry.aid));
                statement.bindString(2, entry.type == null ? "" : entry.type);
                statement.bindString(3, entry.type2 == null ? "" : entry.type2);
                statement.bindLong(4, entry.time);
                statement.bindString(5, entry.data == null ? "" : entry.data);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            // The cache is raised only after every insert succeeds. If any insert throws,
            // `endTransaction` runs without the success mark, so the batch rolls back and the
            // count stays unchanged.
            adjustCount(appId, logList.size());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (statement != null) {
                statement.close();
            }
            db.endTransaction();
        }
    }

    public final synchronized int countAll() {
        int count = -1;
        // -1 means the database is closed or the query failed.
        if (db == null || !db.isOpen()) return -1;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(countAllSql, null);
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
        } finally {
            closeQuietly(cursor);
        }
        return count;
    }

    public synchronized int countForApp(String appId) {
        int count;
        // The cached count is reused for up to ten calls before querying again
        if (cacheHits > 10 || !countCache.containsKey(appId)) {
            // Trace: the first call for an app queries and sets hits to 0. The next eleven calls
            // read the cache, bringing hits to 11. The call after that queries again. A -1 from a
            // failed query is cached like any other count.
            count = queryCount(appId);
            countCache.put(appId, count);
            cacheHits = 0;
        } else {
            count = countCache.get(appId).intValue();
            cacheHits++;
        }
        return count;
    }

    public synchronized int deleteUpTo(String appId, long maxId) {
        if (db == null || maxId < 0) {
            return -1;
        }
        String[] args = {appId, String.valueOf(maxId)};
        // Deletes only this app's rows whose id is at most `maxId`, inclusive, and lowers the
        // cached count by the number removed.
        int deleted = db.delete("monitor_log", "aid = ? AND _id<= ? ", args);
        adjustCount(appId, deleted * -1);
        return deleted;
    }

    public synchronized void trimOldest(long limit) {
        if (db == null || limit <= 0) return;
        try {
            // Removes the `limit` lowest ids across all apps, not just one app, and leaves the
            // per-app cache unchanged.
            String sql = " DELETE FROM monitor_log WHERE _id IN (SELECT _id FROM monitor_log ORDER BY _id ASC LIMIT " + limit + ")";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no rows match, an empty list on any error, and otherwise up to `limit`
     * id/data entries in ascending id order.
     */
    public List<LogEntry> queryLogs(int appId, int limit) {
        Cursor cursor = null;
        try {
            cursor = db.query("monitor_log", LOG_COLUMNS, "aid= ?", new String[]{String.valueOf(appId)}, null, null, "_id ASC ", "" + limit);
            if (cursor.getCount() == 0) {
                return null;
            }
            LinkedList<LogEntry> list = new LinkedList<>();
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                String data = cursor.getString(cursor.getColumnIndex("data"));
                list.add(new LogEntry(id, data));
            }
            return list;
        } catch (Throwable th) {
            return Collections.emptyList();
        } finally {
            closeQuietly(cursor);
        }
    }

    public final void adjustCount(String appId, int delta) {
        // An app with no cached count gains one only on a positive delta, and decreases for such
        // an app are ignored. Cached counts floor at zero, so a count of 3 with delta -5 becomes
        // 0.
        if (!countCache.containsKey(appId) && delta > 0) {
            countCache.put(appId, delta);
        } else if (countCache.containsKey(appId)) {
            int newCount = Math.max(0, countCache.get(appId).intValue() + delta);
            countCache.put(appId, newCount);
        }
    }

    public final synchronized int queryCount(String appId) {
        int count = -1;
        if (db == null || !db.isOpen()) return -1;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(countForAppSql, new String[]{appId});
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
        } finally {
            closeQuietly(cursor);
        }
        return count;
    }

    // Runs once per process: trims the table if it grew too large and removes the old database file
    public final synchronized void ensureCleanup() {
        if (!cleanupDone) {
            cleanupDone = true;
            // With 5000 or more rows in the whole table, the 500 oldest are deleted. A failed
            // count returns -1 and never triggers this.
            if (countAll() >= maxRows) {
                trimOldest(500L);
            }
        }
        if (!cleanupChecked) {
            cleanupChecked = true;
            deleteOldDb();
        }
    }

    public final void deleteOldDb() {
        deleteDatabase("psdkmon");
    }

    public final void deleteDatabase(String name) {
        try {
            File file = context.getDatabasePath(name + ".db");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }
}
