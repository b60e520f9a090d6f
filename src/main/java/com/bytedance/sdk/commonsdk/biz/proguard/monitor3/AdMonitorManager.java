/*
 * Process-wide entry point for ad reporting: a lazily created singleton that init() binds to an
 * application context and an AdMonitorConfig. init creates the HandlerMonitorDispatcher, gives the
 * config's reporter to MonitorDispatcher and starts the retry manager with this instance. Each
 * commit method tags a URL list with one monitor type and returns the result of the
 * AdMonitorCommitter singleton.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor3;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.monitor5.MonitorDispatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.retry.ExposeRetryManager;
import com.bytedance.sdk.commonsdk.biz.proguard.commit.AdMonitorCommitter;
import com.bytedance.sdk.commonsdk.biz.proguard.dispatch.HandlerMonitorDispatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.util3.ExposerLog;
import com.tanx.exposer.AdMonitorInitResult;
import com.tanx.exposer.achieve.AdMonitorCommitResult;
import com.tanx.exposer.achieve.AdMonitorType;

import java.util.List;

/**
 * 广告上报管理类
 *
 */
public final class AdMonitorManager {

    public static class SingletonHolder {
        /**
         * The holder class is initialised on the first getInstance call, so the instance is
         * created lazily, once per class loader.
         */
        public static volatile AdMonitorManager INSTANCE = new AdMonitorManager();
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static AdMonitorManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public volatile boolean initialized;

    private AdMonitorManager() {

    }

    public Context context;

    public AdMonitorConfig config;

    public AdMonitorConfig getConfig() {
        return config;
    }

    public HandlerMonitorDispatcher dispatcher;

    /**
     * 初始化
     *
     * @param context 应用上下文
     * @param config  配置
     */
    public AdMonitorInitResult init(Context context, AdMonitorConfig config) {
        // A null context makes getApplicationContext throw inside this try, which yields
        // INTERNAL_ERROR rather than PARAMS_ERROR. Fields assigned before a failure stay set,
        // while initialized remains false.
        try {
            if (config == null) {
                ExposerLog.logParts("adMonitorInitError", "params is null");
                return AdMonitorInitResult.PARAMS_ERROR;
            }
            this.context = context.getApplicationContext();
            this.config = config;
            // Calling init again replaces the dispatcher, which drops any delegate installed
            // earlier through setListener.
            dispatcher = new HandlerMonitorDispatcher();
            MonitorDispatcher.getInstance().setListener(config.getReporter());
            ExposeRetryManager.RetryManagerHolder.INSTANCE.init(context, this);
        } catch (Exception e) {
            e.printStackTrace();
            ExposerLog.logParts("adMonitorInitError", e.getMessage());
            return AdMonitorInitResult.INTERNAL_ERROR;
        }

        // This is set only after every step above has succeeded. The commit methods in this class
        // do not check it.
        this.initialized = true;
        return AdMonitorInitResult.SUCCESS;
    }

    /**
     * 记录点击日志
     *
     * @param urls 上报地址
     * @param args 扩展参数
     */
    public AdMonitorCommitResult commitClick(List<String> urls, AdMonitorArgs args) {
        return AdMonitorCommitter.SingletonHolder.INSTANCE.commit(AdMonitorType.CLICK, urls, args);
    }

    /**
     * 记录曝光日志
     *
     * @param urls 上报地址
     * @param args 扩展参数
     */
    public AdMonitorCommitResult commitExpose(List<String> urls, AdMonitorArgs args) {
        return AdMonitorCommitter.SingletonHolder.INSTANCE.commit(AdMonitorType.EXPOSE, urls, args);
    }

    /**
     * 记录交互日志，并且去重
     *
     * @param urls 上报地址
     * @param args 扩展参数
     */
    public AdMonitorCommitResult commitInteractDeduplication(List<String> urls, AdMonitorArgs args) {
        return AdMonitorCommitter.SingletonHolder.INSTANCE.commit(AdMonitorType.INTERACT_DEDUPLICATION, urls, args);
    }

    public void setListener(com.bytedance.sdk.commonsdk.biz.proguard.dispatch.MonitorDispatcher listener) {
        // Before init the dispatcher is null and the listener is silently discarded, so this must
        // be called after a successful init.
        if (this.dispatcher != null) {
            this.dispatcher.setDelegate(listener);
        }
    }

    public Context getContext() {
        return context;
    }

    public HandlerMonitorDispatcher getDispatcher() {
        return dispatcher;
    }
}
