/*
 * Opens the log database file at schema version 1. When the file is first created, LogTable
 * creates its table.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.logdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.logtable.LogTable;

public class LogDbHelper extends SQLiteOpenHelper {
  public LogDbHelper(@Nullable Context context) {
    // Raising the version makes SQLiteOpenHelper call onUpgrade on existing files.
    super(context, "npth_log.db", null, 1);
  }

  public void onCreate(SQLiteDatabase database) {
    new LogTable().createTable(database);
  }

  public void onUpgrade(SQLiteDatabase database, int i, int i2) {
  }
}
