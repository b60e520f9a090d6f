/*
 * Singleton over the SQLite log database. insert and contains first call ensureInit, which on
 * first use opens the database through LogDbHelper and creates the LogTable. They then delegate to
 * the table with the open handle. insert, contains and init are synchronized on the instance.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.logdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.logmodel.LogRecord;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ErrorTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.logtable.LogTable;

public class LogDatabase {

  public static volatile LogDatabase instance;

  public LogTable logTable;
  public SQLiteDatabase database;

  public static LogDatabase getInstance() {
    // Double-checked locking. The volatile field ensures a thread never sees a partly built
    // instance.
    if (instance == null) {
      synchronized (LogDatabase.class) {
        if (instance == null) {
          instance = new LogDatabase();
        }
      }
    }
    return instance;
  }

  public final void ensureInit() {
    // Initialization is tracked by logTable, not database. Once logTable is set, init is not
    // called again.
    if (this.logTable == null) {
      init(AppContext.getContext());
    }
  }

  public synchronized void insert(LogRecord logRecord) {
    ensureInit();
    if (this.logTable != null) {
      this.logTable.insert(this.database, logRecord);
    }
  }

  public synchronized boolean contains(String key) {
    ensureInit();
    if (this.logTable != null) {
      return this.logTable.contains(this.database, key);
    }
    return false;
  }

  public synchronized void init(Context context) {
    try {
      this.database = new LogDbHelper(context).getWritableDatabase();
    } catch (Throwable th) {
      // Errors while opening are reported and not thrown. The table is still created below.
      ErrorTracker.reportError(th);
    }
    this.logTable = new LogTable();
  }

  private LogDatabase() {
  }
}
