/*
 * Buffers service events, common logs and API events in three bounded queues and hands them to
 * SDKMonitor later. The add methods may run on any thread and lock only the queue they touch.
 * flush posts a single task on SharedTimer, which drains each queue into a copy under that queue's
 * lock. It then sends the copies outside the lock, in the order services, logs, API events.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.report;

import android.text.TextUtils;

import com.bytedance.framwork.core.apm.SDKMonitor;
import com.bytedance.sdk.commonsdk.biz.proguard.timer.SharedTimer;

import java.util.LinkedList;

public class MonitorReporter {

    public final LinkedList<ServiceEvent> serviceEvents = new LinkedList<>();
    public final LinkedList<CommonLog> commonLogs = new LinkedList<>();
    public final LinkedList<ApiEvent> apiEvents = new LinkedList<>();
    /**
     * Eviction checks size > maxCacheSize before adding. With 200, a queue grows to 201 entries,
     * then each further add drops the oldest and the queue stays at 201.
     */
    public int maxCacheSize = 200;
    /**
     * Set by the first flush and not cleared anywhere in this class, so only that first call posts
     * the drain task and later calls return at once.
     */
    public boolean started;

    public void flush(final SDKMonitor monitor) {
        if (started) {
            return;
        }
        started = true;
        SharedTimer.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinkedList<ServiceEvent> serviceEventList;
                    // Copying and clearing under the lock keeps the monitor calls out of the
                    // critical section, so adders are not blocked while events are sent. Events
                    // added after the copy stay in the queue.
                    synchronized (serviceEvents) {
                        serviceEventList = new LinkedList<>(serviceEvents);
                        serviceEvents.clear();
                    }
                    for (ServiceEvent event : serviceEventList) {
                        sendServiceEvent(monitor, event);
                    }

                    LinkedList<CommonLog> commonLogList;
                    synchronized (commonLogs) {
                        commonLogList = new LinkedList<>(commonLogs);
                        commonLogs.clear();
                    }
                    for (CommonLog log : commonLogList) {
                        sendCommonLog(monitor, log);
                    }

                    LinkedList<ApiEvent> apiEventList;
                    synchronized (apiEvents) {
                        apiEventList = new LinkedList<>(apiEvents);
                        apiEvents.clear();
                    }
                    for (ApiEvent event : apiEventList) {
                        sendApiEvent(monitor, event);
                    }
                } catch (Throwable e) {
                    // ignore
                }
            }
        });
    }

    public void addServiceEvent(ServiceEvent event) {
        if (event == null) {
            return;
        }
        synchronized (serviceEvents) {
            if (serviceEvents.size() > maxCacheSize) {
                serviceEvents.poll();
            }
            serviceEvents.add(event);
        }
    }

    public final void sendServiceEvent(SDKMonitor monitor, ServiceEvent event) {
        // Events without a service name are dropped here, after they have already been removed
        // from the queue.
        if (event == null || TextUtils.isEmpty(event.serviceName)) {
            return;
        }
        monitor.monitorService(event.serviceName,
                event.status,
                event.category,
                event.metric,
                event.extra,
                event.tags,
                event.timestamp);
    }

    public void addCommonLog(CommonLog log) {
        if (log == null) {
            return;
        }
        synchronized (commonLogs) {
            if (commonLogs.size() > maxCacheSize) {
                commonLogs.poll();
            }
            commonLogs.add(log);
        }
    }

    public final void sendCommonLog(SDKMonitor monitor, CommonLog log) {
        if (log == null) {
            return;
        }
        monitor.monitorCommonLogInternal(log.logName, log.data, log.timestamp);
    }

    public void addApiEvent(ApiEvent event) {
        if (event == null) {
            return;
        }
        synchronized (apiEvents) {
            if (apiEvents.size() > maxCacheSize) {
                apiEvents.poll();
            }
            apiEvents.add(event);
        }
    }

    /**
     * Only "api_error" and "api_all" are forwarded; a null, empty or other type is dropped
     * silently.
     */
    public final void sendApiEvent(SDKMonitor monitor, ApiEvent event) {
        if (event == null || TextUtils.isEmpty(event.type)) {
            return;
        }
        if (event.type.equals("api_error")) {
            monitor.monitorApiError(event.timestamp,
                    event.duration,
                    event.apiUrl,
                    event.domain,
                    event.message,
                    event.statusCode,
                    event.extra);

        } else if (event.type.equals("api_all")) {
            monitor.monitorSLA(event.timestamp,
                    event.duration,
                    event.apiUrl,
                    event.domain,
                    event.message,
                    event.statusCode,
                    event.extra);
        }
    }

}
