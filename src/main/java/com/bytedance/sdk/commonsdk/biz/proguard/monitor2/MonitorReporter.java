/*
 * Drives log uploading for one app id. A LogUploader is built with URL and state callbacks that
 * read ConfigReader and this object, and its sendLogs hands each batch to the LogTransport
 * registered in LogRegistry. Each reply then adjusts shared state: the redirect host, two backoff
 * ladders, a server delay, and the collect delay and stop flag held by SDKMonitorUtils for the
 * same app id. The enabled flag gates the backoff, redirect and collect-control methods and
 * getCollectDelay.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor2;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.framwork.core.apm.SDKMonitorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigReader;
import com.bytedance.sdk.commonsdk.biz.proguard.upload.LogUploader;

import java.net.URL;
import java.util.List;

public class MonitorReporter implements LogSender {

    public LogUploader uploader;
    /**
     * The delays are volatile, so getCollectDelay sees the latest written values. The steps count
     * how far each ladder has advanced.
     */
    public volatile long backoffDelay;
    public int backoffStep;
    public volatile long errorDelay;
    public int errorStep;
    public volatile long serverDelay;

    public Context context;
    public String appId;
    /**
     * Set to true when the transport returns no result or a non-positive status, and cleared by
     * any positive status. The uploader reads it through isLastSendFailed.
     */
    public boolean sendFailed;
    public String redirectHost;
    public boolean enabled = true;

    public MonitorReporter(Context context, final String appId) {
        this.appId = appId;
        this.context = context;

        LogUploader.UrlProvider urlProvider = new LogUploader.UrlProvider() {
            @Override
            public String getQueueName() {
                // Appending a fixed suffix to the app id gives each app id a distinct queue name.
                return appId + "sdk_monitor";
            }

            @Override
            public List<String> getUrls() {
                return ConfigReader.getUrls(appId, "sdk_monitor");
            }

            @Override
            public int getBatchSize() {
                return ConfigReader.getBatchSize(appId);
            }

            @Override
            public long getInterval() {
                return ConfigReader.getInterval(appId);
            }

            @Override
            public String getRedirectUrl() {
                // When a redirect host is set, the path of the first configured URL is kept and
                // sent over https to that host. The query part is dropped, since getPath excludes
                // it. With no host, no URLs or a malformed URL, it returns null.
                if(!TextUtils.isEmpty(redirectHost)) {
                    List<String> list = getUrls();
                    if (list != null && list.size() > 0) {
                        String url = list.get(0);

                        try {
                            URL originURL = new URL(url);
                            return "https://" + redirectHost + originURL.getPath();
                        } catch (Throwable ignore) {
                        }
                    }
                }
                return null;
            }
        };

        LogUploader.StateProvider stateProvider = new LogUploader.StateProvider() {

            @Override
            public boolean isEnabled() {
                return ConfigReader.isEnabled(appId);
            }

            @Override
            public long getRetryDelay() {
                // Returns the largest of the backoff, error and server delays.
                return MonitorReporter.this.getCollectDelay();
            }

            @Override
            public boolean isLastSendFailed() {
                return MonitorReporter.this.sendFailed;
            }
        };

        uploader = new LogUploader(context.getApplicationContext(), urlProvider, stateProvider) {

            @Override
            public boolean sendLogs(String url, byte[] logs) {
                // With no transport registered for this app id, the method returns false and
                // changes no state.
                LogTransport transport = LogRegistry.getTransport(appId);
                if (transport != null) {
                    SendResult result = transport.sendLog(url, logs);
                    // The redirect is cleared after every transport call, so it lasts only until
                    // the next send unless the reply names it again.
                    MonitorReporter.this.setRedirectHost(null);
                    // A positive status means the server answered, so the network-failure flag is
                    // cleared. A null result or a status of zero or less takes the error ladder.
                    if (result != null && result.statusCode > 0) {
                        MonitorReporter.this.sendFailed = false;
                        if (result.statusCode == 200 && result.body != null) {
                            // On success, reset runs first because it zeroes serverDelay. A delay
                            // from this reply is applied after it, so the delay survives.
                            if ("success".equals(result.body.opt("message"))) { // 请求成功
                                MonitorReporter.this.reset();

                                String redirect = result.body.optString("redirect");
                                // optLong gives 0 when "delay" is absent, and the check below then
                                // leaves the server delay alone.
                                long delay = result.body.optLong("delay");
                                if (!TextUtils.isEmpty(redirect)) {
                                    MonitorReporter.this.setRedirectHost(redirect);
                                }
                                if (delay > 0) {
                                    MonitorReporter.this.setServerDelay(delay);
                                }
                                return true;
                            } else { // 其他消息：按服务端指示停止采集或丢弃数据
                                // "drop data" stops collection and advances the backoff, while any
                                // other message resumes collection. For "drop all data",
                                // collection first resumes, and then dropAllData2 stops it again
                                // and deletes the stored logs.
                                boolean stopCollect = "drop data".equals(result.body.opt("message"));
                                boolean dropAllData = "drop all data".equals(result.body.opt("message"));
                                String redirect = result.body.optString("redirect");
                                long delay = result.body.optLong("delay");
                                if (!TextUtils.isEmpty(redirect)) {
                                    MonitorReporter.this.setRedirectHost(redirect);
                                }
                                if (delay > 0) {
                                    MonitorReporter.this.setServerDelay(delay);
                                }
                                if (stopCollect) {
                                    MonitorReporter.this.stopCollect();
                                } else {
                                    MonitorReporter.this.resumeCollect();
                                }
                                if (dropAllData) {
                                    MonitorReporter.this.dropAllData2();
                                }
                                return false;
                            }
                        }

                        // Reached only when the status is not 200 or the body is null. Statuses
                        // from 500 to 600 inclusive advance the backoff, while others, such as 404
                        // or a 200 with no body, change no delay.
                        if (500 <= result.statusCode && result.statusCode <= 600) {
                            MonitorReporter.this.increaseBackoff();
                        }
                    } else {
                        MonitorReporter.this.increaseErrorBackoff();
                        MonitorReporter.this.sendFailed = true;
                    }
                }
                return false;
            }
        };
    }

    /**
     * After a successful reply, this restores the collect delay in SDKMonitorUtils, clears the
     * stop flag and zeroes all steps and delays.
     */
    public final void reset() {
        if (!enabled) {
            return;
        }
        SDKMonitorUtils.getInstance(appId).restoreCollectDelay();
        SDKMonitorUtils.getInstance(appId).setStopCollect(false);

        backoffStep = 0;
        backoffDelay = 0L;
        errorStep = 0;
        errorDelay = 0L;
        serverDelay = 0L;
    }

    public final void increaseBackoff() {
        if (!enabled) {
            return;
        }
        // The delays run 300000 ms, then 900000 ms, then 1800000 ms. From the third call on, the
        // delay stays at 1800000 ms while the step keeps counting.
        if (backoffStep == 0) {
            backoffDelay = 300000L;
            backoffStep += 1;
        } else if (backoffStep == 1) {
            backoffDelay = 900000L;
            backoffStep += 1;
        } else if (backoffStep == 2) {
            backoffDelay = 1800000L;
            backoffStep += 1;
        } else {
            backoffDelay = 1800000L;
            backoffStep += 1;
        }
        SDKMonitorUtils.getInstance(appId).setCollectDelay(backoffDelay);
    }

    public final void setServerDelay(long delay) {
        if (!enabled) {
            return;
        }
        // The server gives seconds, so a delay of 60 becomes 60000 ms. This value overwrites the
        // collect delay even when a backoff delay is larger.
        serverDelay = delay * 1000;
        SDKMonitorUtils.getInstance(appId).setCollectDelay(serverDelay);
    }

    public final void increaseErrorBackoff() {
        if (!enabled) {
            return;
        }
        // The delays run 30000, 60000, 120000 and 240000 ms, and from the fifth call on they stay
        // capped at 300000 ms.
        if (errorStep == 0) {
            errorDelay = 30000L;
            errorStep += 1;
        } else if (errorStep == 1) {
            errorDelay = 60000L;
            errorStep += 1;
        } else if (errorStep == 2) {
            errorDelay = 120000L;
            errorStep += 1;
        } else if (errorStep == 3) {
            errorDelay = 240000L;
            errorStep += 1;
        } else {
            errorDelay = 300000L;
            errorStep += 1;
        }
        SDKMonitorUtils.getInstance(appId).setCollectDelay(errorDelay);
    }

    public void enqueueLog(String log) {
        uploader.enqueueLog(log);
    }

    public final void setRedirectHost(String host) {
        if (!enabled) {
            return;
        }
        this.redirectHost = host;
    }

    public final void stopCollect() {
        if (!enabled) {
            return;
        }
        // The backoff advances before the stop flag is set, so a later retry waits at least the
        // next ladder delay.
        increaseBackoff();
        SDKMonitorUtils.getInstance(appId).setStopCollect(true);
    }

    public final void resumeCollect() {
        if (!enabled) {
            return;
        }
        SDKMonitorUtils.getInstance(appId).setStopCollect(false);
    }

    public final void dropAllData2() {
        if (!enabled) {
            return;
        }
        // Same as stopCollect, and it also deletes the stored logs and drops the collected data in
        // SDKMonitorUtils.
        increaseBackoff();
        SDKMonitorUtils.getInstance(appId).setStopCollect(true);
        SDKMonitorUtils.getInstance(appId).deleteAllLogs();
        SDKMonitorUtils.getInstance(appId).dropAllData();
    }

    // 取退避延迟与服务端延迟中的最大值
    public final long getCollectDelay() {
        if (!enabled) {
            return 0;
        }
        long delay = 0;
        // The result is the maximum of the three delays. For example, backoff 300000, error 60000
        // and server 120000 give 300000, and with all three at zero the result is 0.
        if (backoffDelay > errorDelay) {
            delay = backoffDelay;
        } else {
            delay = errorDelay;
        }
        if (delay > serverDelay) {
            return delay;
        } else {
            return serverDelay;
        }
    }

    @Override
    public boolean submitLog(String log) {
        // This is the LogSender entry point, so LogRegistry.submitLog reaches it when this
        // reporter is registered under an app id.
        return uploader.submitLog(log);
    }
}
