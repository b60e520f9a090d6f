package com.bytedance.sdk.commonsdk.biz.proguard.upload;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Sends log bodies to the collect URLs through sendLogs, which a subclass implements. After a
 * failed send, nothing goes out until the state's retry delay has passed; after a failed send the
 * next one also tries the fallback URLs.
 */
public class LogUploader {

    public interface UrlProvider {
        String getQueueName();

        List<String> getUrls();

        int getBatchSize();

        long getInterval();

        String getRedirectUrl();
    }

    public interface StateProvider {
        boolean isEnabled();

        long getRetryDelay();

        boolean isLastSendFailed();
    }

    public final Context context;
    public final UrlProvider urlProvider;
    public final StateProvider stateProvider;
    public final LinkedList<String> queue = new LinkedList<>();
    public volatile long lastSendTime;
    public volatile long lastFailTime;

    public LogUploader(Context context, UrlProvider urlProvider, StateProvider stateProvider) {
        this.context = context;
        this.urlProvider = urlProvider;
        this.stateProvider = stateProvider;
    }

    /**
     * Sends one body to one URL; true when the server took it.
     */
    public boolean sendLogs(String url, byte[] logs) {
        return false;
    }

    /**
     * Queues the log (null queues nothing) and, once the interval has passed, sends up to one
     * batch of queued logs in order, stopping at the first failure.
     */
    public void enqueueLog(String log) {
        synchronized (queue) {
            if (log != null) {
                queue.add(log);
            }
            if (System.currentTimeMillis() - lastSendTime < urlProvider.getInterval()) {
                return;
            }
            for (int i = 0; i < urlProvider.getBatchSize() && !queue.isEmpty(); i++) {
                if (!submitLog(queue.peek())) {
                    return;
                }
                queue.poll();
            }
        }
    }

    public boolean submitLog(String log) {
        if (!stateProvider.isEnabled()) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (lastFailTime > 0 && now - lastFailTime < stateProvider.getRetryDelay()) {
            return false;
        }
        List<String> urls = new ArrayList<>();
        String redirect = urlProvider.getRedirectUrl();
        if (redirect != null) {
            urls.add(redirect);
        }
        List<String> collectUrls = urlProvider.getUrls();
        if (collectUrls != null) {
            urls.addAll(collectUrls);
        }
        int tries = stateProvider.isLastSendFailed() ? urls.size() : Math.min(1, urls.size());
        byte[] bytes = log.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < tries; i++) {
            if (sendLogs(urls.get(i), bytes)) {
                lastSendTime = now;
                lastFailTime = 0;
                return true;
            }
        }
        lastFailTime = now;
        return false;
    }
}
