/*
 * All state is static and shared process-wide. record builds the base map; result adds the monitor
 * URL's host and hash and the retry details from a monitor record; report either sends a map at
 * once or adds it to the heartbeat batch. The heartbeat list is guarded by locking on itself.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.trace;

import com.bytedance.sdk.commonsdk.biz.proguard.commit.AdMonitorRecord;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.AdMonitorArgs;
import com.tanx.exposer.achieve.AdMonitorType;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The exposer's trace records. Each step of a monitor URL becomes a map of the args' pid,
 * nameSpace and utArgs, the monitor type and the step's own values, handed to TraceReporter.
 * Errors, invalid URLs and failures go out at once; the routine steps (submitted, sent, duplicate,
 * succeeded) are heartbeats, kept until batchSize of them are gathered and then reported together.
 */
public class ExposeRecordLogger {
    public static final int EVENT_CODE = 2001;
    public static final int DEFAULT_BATCH_SIZE = 10;

    /**
     * Read under the heartbeat lock. A value of 1 or less reports each heartbeat alone, and
     * lowering it below the current count makes the next heartbeat flush everything gathered.
     */
    public static int batchSize = DEFAULT_BATCH_SIZE;
    public static final List<Map<String, Object>> heartbeats = new ArrayList<>();

    public static int getEventCode() {
        return EVENT_CODE;
    }

    public static int getDefaultBatchSize() {
        return DEFAULT_BATCH_SIZE;
    }

    public static void setBatchSize(int size) {
        batchSize = size;
    }

    public static void logSubmit(AdMonitorArgs args, AdMonitorType type) {
        report("tanx_expose_submit", record(args, type), true);
    }

    public static void logError(AdMonitorArgs args, AdMonitorType type, String error) {
        Map<String, Object> map = record(args, type);
        map.put("error", error);
        report("tanx_expose_error", map, false);
    }

    public static void logInvalid(AdMonitorArgs args, AdMonitorType type, String reason) {
        Map<String, Object> map = record(args, type);
        map.put("reason", reason);
        report("tanx_expose_invalid", map, false);
    }

    public static void logDuplicate(AdMonitorArgs args, AdMonitorType type) {
        report("tanx_expose_duplicate", record(args, type), true);
    }

    public static void logSend(AdMonitorArgs args, AdMonitorType type, String host, String hash) {
        Map<String, Object> map = record(args, type);
        map.put("host", host);
        map.put("hash", hash);
        report("tanx_expose_request", map, true);
    }

    public static void logSuccess(AdMonitorRecord record, boolean retry, String retryType) {
        report("tanx_expose_success", result(record, retry, retryType), true);
    }

    public static void logFailure(AdMonitorRecord record, int code, String message, boolean retry, String retryType) {
        Map<String, Object> map = result(record, retry, retryType);
        map.put("code", code);
        map.put("message", message);
        report("tanx_expose_failure", map, false);
    }

    public static Map<String, Object> record(AdMonitorArgs args, AdMonitorType type) {
        Map<String, Object> map = new HashMap<>();
        // A missing type gives an empty string, so the monitorType key is always present.
        map.put("monitorType", type == null ? "" : type.name());
        if (args != null) {
            map.put("pid", args.optString("pid"));
            map.put("nameSpace", args.optString("nameSpace"));
            if (args.getUtArgs() != null) {
                map.put("utArgs", args.getUtArgs().toString());
            }
        }
        return map;
    }

    public static Map<String, Object> result(AdMonitorRecord record, boolean retry, String retryType) {
        // The record is dereferenced without a check, so it must not be null.
        Map<String, Object> map = record(record.getExtraParams(), record.getMonitorType());
        map.put("host", record.getMonitorUrlHost());
        map.put("hash", record.getMonitorUrlHash());
        map.put("retry", retry);
        // Reads the retry counter's value at the moment of logging.
        map.put("retryTimes", record.getRetryTimes().get());
        map.put("retryType", retryType);
        return map;
    }

    public static void report(String tag, Map<String, Object> map, boolean heartbeat) {
        if (!heartbeat) {
            TraceReporter.reportExposure(tag, map, false);
            return;
        }
        List<Map<String, Object>> batch;
        synchronized (heartbeats) {
            // The step tag goes into the caller's map, so records in a batch can still be told
            // apart.
            map.put("step", tag);
            heartbeats.add(map);
            // Example with batchSize 10: the first nine heartbeats are only kept; the tenth
            // flushes all ten and empties the list.
            if (heartbeats.size() < batchSize) {
                return;
            }
            // The copy is taken and the list cleared under the lock; the report itself runs
            // outside it, so threads adding heartbeats do not wait on reporting.
            batch = new ArrayList<>(heartbeats);
            heartbeats.clear();
        }
        Map<String, Object> batched = new HashMap<>();
        batched.put("count", batch.size());
        // The gathered maps are sent as one JSON array string, alongside their count.
        batched.put("records", new JSONArray(batch).toString());
        TraceReporter.reportExposure("tanx_expose_heartbeat", batched, true);
    }
}
