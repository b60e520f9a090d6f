/*
 * Base class for tracked events that are stored as SQLite rows and as JSON, and restored from
 * both. Rows are written by toContentValues/fillContentValues and read back by loadFromCursor, and
 * both follow the column order of getColumns. toJson tags the output with the event name under
 * "k_cls". parseEvent uses that key to pick a prototype from the lazily built eventTypes map,
 * clones it and applies the JSON. Subclasses supply getEventName and buildJson, and may append
 * columns and fields by overriding the fill and load methods and calling these.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdtracker.CustomEvent;
import com.bytedance.bdtracker.ProfileEvent;
import com.bytedance.bdtracker.TraceEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.log.LoggerRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger;
import com.bytedance.sdk.commonsdk.biz.proguard.log.LogManager;
import com.bytedance.sdk.commonsdk.biz.proguard.o0OO00o0.StringBuilderUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEvent implements Cloneable {
    /**
     * Shared by every event through formatTime, so all formatted times use one US-locale pattern:
     * date, then 24-hour time to the second.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.US);

    /**
     * Row id from the "_id" autoincrement column; it is never written by fillContentValues, and
     * applyJson resets it to 0 because JSON does not carry it.
     */
    public long id;
    /**
     * Epoch milliseconds; setLocalTime turns 0 into the current time, but applyJson and
     * loadFromCursor assign stored values directly.
     */
    public long localTimeMs;
    public long teaEventIndex;
    public int networkType;
    public long userId;
    public String sessionId;
    public String userUniqueId;
    public String userUniqueIdType;
    public String ssid;
    public String abSdkVersion;
    public int eventType;
    public String appId;
    /**
     * Stored as a string column and merged into the outgoing "params" object by mergeParams.
     */
    public JSONObject properties;
    public String localEventId;

    /**
     * Only set by toFullJson, just before buildJson, so subclasses can read it there.
     */
    public String formattedTime;

    /**
     * One-element list holding the event name, passed to every log call.
     */
    public List<String> tags;

    // Prototype instances keyed by event name, cloned when restoring events from JSON
    public static final LazyFactory<HashMap<String, BaseEvent>> eventTypes =
            new LazyFactory<HashMap<String, BaseEvent>>() {
                @Override
                public HashMap<String, BaseEvent> create(Object[] params) {
                    return createEventTypes();
                }
            };

    /**
     * The keys are the "k_cls" values parseEvent looks up; a name missing here makes the lookup
     * return null, and parseEvent then returns null.
     */
    public static HashMap<String, BaseEvent> createEventTypes() {
        final HashMap<String, BaseEvent> types = new HashMap<>();
        types.put("page", new PageEvent());
        types.put("launch", new LaunchEvent());
        types.put("terminate", new TerminateEvent());
        types.put("packV2", new PackV2Event());
        types.put("eventv3", new CustomEvent());
        types.put("custom_event", new CustomUIEvent());
        types.put("profile", new ProfileEvent(null, null));
        types.put("trace", new TraceEvent());
        return types;
    }

    public void setLocalTime(long localtime) {
        // 0 acts as "now", so the constructor's setLocalTime(0) stamps creation time.
        this.localTimeMs = localtime == 0 ? System.currentTimeMillis() : localtime;
    }

    public BaseEvent() {
        setLocalTime(0);
        // getEventName runs inside the base constructor, before subclass fields are initialised,
        // so an override must not depend on them.
        tags = Collections.singletonList(getEventName());

        localEventId = Utils.generateLocalEventId();
    }

    public static String formatTime(long timeMillis) {
        return DATE_FORMAT.format(new Date(timeMillis));
    }

    /**
     * Example: {"k_cls":"page",...} selects the PageEvent prototype, clones it and applies the
     * JSON. An unknown or missing "k_cls" makes the clone call throw NullPointerException, which
     * is caught along with malformed JSON; both are logged and yield null.
     */
    public static BaseEvent parseEvent(String data) {
        try {
            String eventStr = data;
            final JSONObject jsonObject = new JSONObject(eventStr);
            return eventTypes.get()
                    .get(jsonObject.optString("k_cls", ""))
                    .clone()
                    .applyJson(jsonObject);
        } catch (Throwable err) {
            LogManager.getDefaultLogger().log(4, "JSON handle failed", err);
            return null;
        }
    }

    /**
     * Only the four fields written by fillJson are read back; database-only fields are reset so a
     * clone keeps none of the prototype's values. A missing "local_time_ms" gives 0, not the
     * current time, and a missing "local_event_id" gives a fresh id.
     */
    public BaseEvent applyJson(@NonNull JSONObject jsonObject) {
        localTimeMs = jsonObject.optLong("local_time_ms", 0);
        id = 0;
        teaEventIndex = 0;
        networkType = 0;
        userId = 0;
        sessionId = null;
        userUniqueId = null;
        userUniqueIdType = null;
        ssid = null;
        abSdkVersion = null;

        appId = jsonObject.optString("_app_id");
        properties = jsonObject.optJSONObject("properties");
        localEventId = jsonObject.optString("local_event_id",
                Utils.generateLocalEventId());

        return this;
    }

    // Reads the columns in table order and returns the number of columns consumed
    public int loadFromCursor(@NonNull Cursor bundle) {
        // Indices must follow getColumns exactly; the base reads 14 columns and returns 14, so
        // subclasses continue reading their own columns from that index.
        int i = 0;
        id = bundle.getLong(i++);
        localTimeMs = bundle.getLong(i++);
        teaEventIndex = bundle.getLong(i++);
        networkType = bundle.getInt(i++);
        userId = bundle.getLong(i++);
        sessionId = bundle.getString(i++);
        userUniqueId = bundle.getString(i++);
        userUniqueIdType = bundle.getString(i++);
        ssid = bundle.getString(i++);
        abSdkVersion = bundle.getString(i++);
        eventType = bundle.getInt(i++);
        appId = bundle.getString(i++);
        String propertiesStr = bundle.getString(i++);
        localEventId = bundle.getString(i++);

        // A null, empty or unparsable properties string leaves an empty object rather than null;
        // parse errors are swallowed.
        properties = new JSONObject();
        if (!TextUtils.isEmpty(propertiesStr)) {
            try {
                properties = new JSONObject(propertiesStr);
            } catch (Exception exception) {
            }
        }
        return i;
    }

    /**
     * Builds "create table if not exists <event name>(_id integer primary key
     * autoincrement,local_time_ms integer,...)" from name/type pairs; a null column list gives
     * null SQL.
     */
    public final String getCreateTableSql() {
        List<String> columns = getColumns();
        String sql;
        if (columns != null) {
            StringBuilder builder = new StringBuilder(128);
            builder.append("create table if not exists ");
            builder.append(getEventName());
            builder.append("(");
            // columns are listed as name/type pairs
            for (int i = 0; i < columns.size(); i += 2) {
                builder.append(columns.get(i));
                builder.append(" ");
                builder.append(columns.get(i + 1));
                builder.append(",");
            }
            // Removes the comma left after the last pair.
            builder.delete(builder.length() - 1, builder.length());
            sql = builder.append(")").toString();
        } else {
            sql = null;
        }
        return sql;
    }

    /**
     * Flat list of name/type pairs whose order must match loadFromCursor; subclasses should append
     * after these 28 entries so the base cursor positions stay valid.
     */
    public List<String> getColumns() {
        return Arrays.asList(
                "_id", "integer primary key autoincrement",
                "local_time_ms", "integer",
                "tea_event_index", "integer",
                "nt", "integer",
                "user_id", "integer",
                "session_id", "varchar",
                "user_unique_id", "varchar",
                "user_unique_id_type", "varchar",
                "ssid", "varchar",
                "ab_sdk_version", "varchar",
                "event_type", "integer",
                "_app_id", "varchar",
                "properties", "varchar",
                "local_event_id", "varchar"
        );
    }

    /**
     * "_id" is left out so the database assigns it; the unique id is stored through
     * Utils.encodeUniqueId, and null properties become "".
     */
    public void fillContentValues(@NonNull ContentValues values) {
        values.put("local_time_ms", localTimeMs);
        values.put("tea_event_index", teaEventIndex);
        values.put("nt", networkType);
        values.put("user_id", userId);
        values.put("session_id", sessionId);
        values.put("user_unique_id", Utils.encodeUniqueId(userUniqueId));
        values.put("user_unique_id_type", userUniqueIdType);
        values.put("ssid", ssid);
        values.put("ab_sdk_version", abSdkVersion);
        values.put("event_type", eventType);
        values.put("_app_id", appId);
        values.put("properties", null == properties ? "" : properties.toString());
        values.put("local_event_id", localEventId);
    }

    /**
     * A passed-in instance is cleared first, so keys from an earlier event cannot carry over into
     * this row.
     */
    public final ContentValues toContentValues(@Nullable ContentValues values) {
        if (values == null) {
            values = new ContentValues();
        } else {
            values.clear();
        }

        fillContentValues(values);

        return values;
    }

    @Override
    public BaseEvent clone() {
        try {
            // Object.clone copies fields shallowly, so properties and tags are shared with the
            // source until reassigned, as applyJson does for properties.
            BaseEvent result = (BaseEvent) super.clone();
            // Each clone gets its own local id instead of sharing the prototype's.
            result.localEventId = Utils.generateLocalEventId();
            return result;
        } catch (CloneNotSupportedException e) {
            getLogger().log(4, tags, "Clone data failed", e);
            return null;
        }
    }

    @NonNull
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("k_cls", getEventName());
            fillJson(json);
        } catch (JSONException e) {
            getLogger().log(4, tags, "JSON handle failed", e);
        }
        return json;
    }

    /**
     * applyJson reads exactly these keys back. With org.json, putting a null value removes the
     * key, so a null appId returns from JSON as "".
     */
    public void fillJson(@NonNull JSONObject json) throws JSONException {
        json.put("local_time_ms", localTimeMs);
        json.put("_app_id", appId);
        json.put("properties", properties);
        json.put("local_event_id", localEventId);
    }

    /**
     * Null params does nothing. An empty string merges only the event's properties. A malformed
     * string is logged and leaves params unchanged.
     */
    public void mergeParamsFromString(JSONObject params, String paramsStr) {
        if (null == params) {
            return;
        }
        if (TextUtils.isEmpty(paramsStr)) {
            mergeParams(params, new JSONObject());
            return;
        }

        try {
            JSONObject eventParams = new JSONObject(paramsStr);
            mergeParams(params, eventParams);
        } catch (Throwable e) {
            getLogger().log(4, tags, "Merge params failed", e);
        }
    }

    /**
     * Builds a fresh object from eventParams and then properties, copied second, and stores it
     * under "params", replacing any earlier "params" value; null params does nothing.
     */
    public void mergeParams(JSONObject params, JSONObject eventParams) {
        if (null == params) {
            return;
        }

        JSONObject allParams = new JSONObject();
        if (null != eventParams && eventParams.length() > 0) {
            Utils.copyFields(eventParams, allParams);
        }

        if (null != properties && properties.length() > 0) {
            Utils.copyFields(properties, allParams);
        }

        try {
            params.put("params", allParams);
        } catch (Throwable er) {
            getLogger().log(4, tags, "Merge params failed", er);
        }
    }

    public String getSessionTag() {
        return StringBuilderUtil.newStringBuilder("sid:").append(sessionId).toString();
    }

    public Logger getLogger() {
        // Looks up the logger registered for this event's app id and falls back to the default
        // logger when none exists.
        Logger logger = LoggerRegistry.getLogger(appId);
        return logger != null ? logger : LogManager.getDefaultLogger();
    }

    public String getEventTag() {
        return null;
    }

    /**
     * If buildJson throws, the result is still the initial empty object, because the assignment
     * never happens.
     */
    @NonNull public final JSONObject toFullJson() {
        JSONObject result = new JSONObject();
        try {
            formattedTime = formatTime(localTimeMs);
            result = buildJson();
        } catch (JSONException e) {
            getLogger().log(4, tags, "JSON handle failed", e);

        }
        return result;
    }

    @NonNull
    public abstract String getEventName();

    public abstract JSONObject buildJson() throws JSONException;

    @NonNull
    @Override
    public String toString() {
        String dispName = getEventName();
        if (!getClass().getSimpleName().equalsIgnoreCase(dispName)) {
            dispName += ", " + getClass().getSimpleName();
        }

        String sessionStr = sessionId;
        if (sessionStr != null) {
            // Only the part before the first dash is shown; a session without a dash is shown
            // whole, and a null session is shown as "-".
            final int index = sessionStr.indexOf("-");
            if (index >= 0) {
                sessionStr = sessionStr.substring(0, index);
            }
        } else {
            sessionStr = "-";
        }
        return '{' + dispName + ", " + getSessionTag() + ", "
                + sessionStr + ", " + localTimeMs + '}';
    }
}
