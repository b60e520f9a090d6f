package com.bytedance.sdk.commonsdk.biz.proguard.event;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The events of an AppLog instance, kept in SQLite until they are sent: single events (their full
 * JSON, by kind) until they are packed, then packs until the server takes them. It also keeps the
 * sessions whose launch was stored.
 */
public class EventStore extends SQLiteOpenHelper {

    public EventStore(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table events(_id integer primary key autoincrement, kind text, local_event_id text, data text)");
        db.execSQL("create table packs(_id integer primary key autoincrement, data blob, has_launch integer, status integer)");
        db.execSQL("create table launches(session_id text primary key)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void store(List<BaseEvent> events) {
        SQLiteDatabase db = getWritableDatabase();
        for (BaseEvent event : events) {
            ContentValues values = new ContentValues();
            values.put("kind", event.getEventName());
            values.put("local_event_id", event.localEventId);
            values.put("data", event.toFullJson().toString());
            db.insert("events", null, values);
            if (event instanceof LaunchEvent) {
                ContentValues launch = new ContentValues();
                launch.put("session_id", event.sessionId);
                db.insertWithOnConflict("launches", null, launch, SQLiteDatabase.CONFLICT_IGNORE);
            }
        }
    }

    /** Events not packed yet. */
    public synchronized int count() {
        try (Cursor cursor = getReadableDatabase().rawQuery("select count(*) from events", null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** The events not packed yet, as arrays by kind ("launch", "eventv3", "page" …), oldest first. */
    public synchronized JSONObject pendingEvents() throws JSONException {
        JSONObject byKind = new JSONObject();
        try (Cursor cursor = getReadableDatabase().rawQuery("select kind, data from events order by _id", null)) {
            while (cursor.moveToNext()) {
                JSONArray array = byKind.optJSONArray(cursor.getString(0));
                if (array == null) {
                    array = new JSONArray();
                    byKind.put(cursor.getString(0), array);
                }
                array.put(new JSONObject(cursor.getString(1)));
            }
        }
        return byKind;
    }

    /**
     * Makes one item of a pack and takes its events out of the single-event table. A pack with no
     * events gives none. The item has a launch when one of its events is of a session whose launch
     * was stored.
     */
    public synchronized ArrayList<EventItem> parseEvents(JSONObject pack) {
        ArrayList<EventItem> items = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        boolean launched = false;
        SQLiteDatabase db = getWritableDatabase();
        for (Iterator<String> keys = pack.keys(); keys.hasNext(); ) {
            JSONArray array = pack.optJSONArray(keys.next());
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject event = array.optJSONObject(i);
                if (event != null) {
                    ids.add(event.optString("local_event_id"));
                    launched = launched || DatabaseUtils.queryNumEntries(db, "launches", "session_id = ?",
                            new String[]{event.optString("session_id")}) > 0;
                }
            }
        }
        if (ids.isEmpty()) {
            return items;
        }
        for (String id : ids) {
            db.delete("events", "local_event_id = ?", new String[]{id});
        }
        items.add(new EventItem(0, pack.toString().getBytes(StandardCharsets.UTF_8), launched));
        return items;
    }

    /** Packs kept from earlier runs. */
    public synchronized List<EventItem> loadPendingEvents() {
        List<EventItem> items = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("select _id, data, has_launch, status from packs order by _id", null)) {
            while (cursor.moveToNext()) {
                EventItem item = new EventItem(cursor.getLong(0), cursor.getBlob(1), cursor.getInt(2) == 1);
                item.statusCode = cursor.getInt(3);
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Removes the sent packs, keeps every parsed pack that was not sent, and records the status of
     * the kept packs that failed.
     */
    public synchronized void commitResults(List<EventItem> deleted, List<EventItem> unsent, List<EventItem> parsed) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (EventItem item : deleted) {
                if (item.id > 0) {
                    db.delete("packs", "_id = ?", new String[]{String.valueOf(item.id)});
                }
            }
            for (EventItem item : parsed) {
                if (!deleted.contains(item) && item.id == 0) {
                    ContentValues values = new ContentValues();
                    values.put("data", item.payload);
                    values.put("has_launch", item.launch ? 1 : 0);
                    values.put("status", item.statusCode);
                    item.id = db.insert("packs", null, values);
                }
            }
            for (EventItem item : unsent) {
                ContentValues values = new ContentValues();
                values.put("status", item.statusCode);
                db.update("packs", values, "_id = ?", new String[]{String.valueOf(item.id)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
