/*
 * Stores url, length and mime for each source in a SQLite table named SourceInfo, in the database
 * file AndroidVideoCache.db at version 1, through SQLiteOpenHelper. put calls get to see whether
 * the url already has a row, then updates or inserts. toContentValues and readSourceInfo convert
 * between SourceInfo objects and table rows. The table is created in onCreate on first open, and
 * onUpgrade throws, so raising the version number makes opening the database fail. release closes
 * the helper's database.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sourcecache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.sdk.commonsdk.biz.proguard.videocache.Checks;
import com.bytedance.sdk.commonsdk.biz.proguard.videocache.SourceInfo;

public class SqliteSourceCache extends SQLiteOpenHelper implements SourceCache {

    public static final String TABLE_NAME = "SourceInfo";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_LENGTH = "length";
    public static final String COLUMN_MIME = "mime";
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_URL, COLUMN_LENGTH, COLUMN_MIME};

    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + COLUMN_URL + " TEXT NOT NULL,"
            + COLUMN_MIME + " TEXT,"
            + COLUMN_LENGTH + " INTEGER);";

    public SqliteSourceCache(Context context) {
        super(context, "AndroidVideoCache.db", null, 1);
        Checks.checkNotNull(context);
    }

    @Override
    public void put(String url, SourceInfo sourceInfo) {
        Checks.checkAllNotNull(url, sourceInfo);
        // The existence check runs as its own query before the write, so each put costs two
        // database calls.
        boolean exist = get(url) != null;
        ContentValues cv = toContentValues(sourceInfo);
        if (exist) {
            // Rewrites every row whose url equals this url, while the insert branch adds exactly
            // one row.
            getWritableDatabase().update(TABLE_NAME, cv, COLUMN_URL + "=?", new String[]{url});
        } else {
            getWritableDatabase().insert(TABLE_NAME, null, cv);
        }
    }

    public final ContentValues toContentValues(SourceInfo sourceInfo) {
        ContentValues values = new ContentValues();
        // The url column is NOT NULL, and the mime and length columns accept null.
        values.put(COLUMN_URL, sourceInfo.url);
        values.put(COLUMN_LENGTH, sourceInfo.length);
        values.put(COLUMN_MIME, sourceInfo.mime);
        return values;
    }

    /**
     * The cursor must already sit on a row. getColumnIndexOrThrow throws IllegalArgumentException
     * if a column is missing from the query, and COLUMNS holds all three.
     */
    public final SourceInfo readSourceInfo(Cursor cursor) {
        String url = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URL));
        long length = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_LENGTH));
        String mime = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MIME));
        return new SourceInfo(url, length, mime);
    }

    @Override
    public SourceInfo get(String url) {
        Checks.checkNotNull(url);
        Cursor cursor = null;
        try {
            // The url goes in as a bound argument, so its characters are never read as SQL. If
            // several rows match, only the first is returned.
            cursor = getReadableDatabase().query(TABLE_NAME, COLUMNS, COLUMN_URL + "=?",
                    new String[]{url}, null, null, null);
            SourceInfo sourceInfo = null;
            if (cursor != null && cursor.moveToFirst()) {
                sourceInfo = readSourceInfo(cursor);
            }
            return sourceInfo;
        } finally {
            // The finally block closes the cursor both on a normal return and when the query or
            // read throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void release() {
        close();
    }



    @Override
    public void onCreate(SQLiteDatabase db) {
        Checks.checkNotNull(db);
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("Should not be called. There is no any migration");
    }
}
