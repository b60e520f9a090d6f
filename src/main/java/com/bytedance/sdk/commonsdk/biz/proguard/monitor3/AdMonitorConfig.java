/*
 * Holds the ad reporting settings assembled by Builder. Builder demands a request sender and an
 * event logger up front and otherwise starts from defaults: cache and dedup on, five retries, four
 * monitor types and the logger's default batch size. The constructor copies every builder value,
 * wraps the sender and the logger, and pushes the debug switch and the batch size into static
 * state of ExposerLog and ExposeRecordLogger. Apart from debug, every field is final, so settings
 * are fixed once built.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor3;

import com.bytedance.sdk.commonsdk.biz.proguard.monitor5.MonitorListener;
import com.bytedance.sdk.commonsdk.biz.proguard.network.DelegatingRequestSender;
import com.bytedance.sdk.commonsdk.biz.proguard.network.RequestSender;
import com.bytedance.sdk.commonsdk.biz.proguard.trace.DefaultEventLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.trace.EventLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.trace.ExposeRecordLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.util3.ExposerLog;
import com.tanx.exposer.achieve.AdMonitorType;

import java.util.Arrays;
import java.util.List;

/**
 * 广告上报配置信息
 *
 */
public final class AdMonitorConfig {

    
    public final DelegatingRequestSender storeConfig;

    
    public final DefaultEventLogger dispatcher;

    
    public final List<AdMonitorType> monitorTypes;

    
    public final MonitorListener reporter;

    
    /**
     * This is the only mutable field, and it is public, so it can change after construction
     * without going through the builder.
     */
    public boolean debug;

    
    public final int batchSize;

    
    public final boolean enableCache;

    
    public final int maxRetries;

    public final boolean enableDedup;

    
    public final String appKey;

    
    public final String appName;

    /**
     * Constructing a config has process-wide effects. The most recently built config decides the
     * ExposerLog switch and the ExposeRecordLogger batch size, whether or not it is ever passed to
     * init.
     */
    public AdMonitorConfig(Builder builder) {
        this.batchSize = Builder.getBatchSize(builder);
        this.enableCache = Builder.getEnableCache(builder);
        this.enableDedup = Builder.getEnableDedup(builder);
        this.maxRetries = Builder.getMaxRetries(builder);
        this.monitorTypes = Builder.getMonitorTypes(builder);
        // The caller's sender and logger are reached only through these wrappers. getStoreConfig
        // and getDispatcher therefore return the wrapper objects, not the instances given to
        // Builder.
        this.storeConfig = new DelegatingRequestSender(Builder.getStoreConfig(builder));
        this.dispatcher = new DefaultEventLogger(Builder.getDispatcher(builder));
        this.reporter = Builder.getReporter(builder);
        // debug mirrors Builder.logEnabled, which stays false unless that public field is
        // assigned. The setDebugEnabled value goes only to ExposerLog below.
        this.debug = Builder.getLogEnabled(builder);
        this.appKey = Builder.getAppKey(builder);
        this.appName = Builder.getAppName(builder);
        ExposerLog.setEnabled(Builder.getDebugEnabled(builder));
        ExposeRecordLogger.setBatchSize(batchSize);
    }

    public DefaultEventLogger getDispatcher() {
        return dispatcher;
    }

    public List<AdMonitorType> getMonitorTypes() {
        return monitorTypes;
    }

    public boolean getDebug() {
        return this.debug;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean getEnableCache() {
        return enableCache;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public String getAppName() {
        return appName;
    }

    public boolean getEnableDedup() {
        return enableDedup;
    }

    public RequestSender getStoreConfig() {
        return storeConfig;
    }

    public MonitorListener getReporter() {
        return reporter;
    }


    /**
     * 配置建造者 用于构造 AdMonitorConfig
     *
     */
    public static class Builder {
        /**
         * This default is read from ExposeRecordLogger when the Builder is created, so it is
         * whatever that static value is at that moment. The config constructor later writes
         * batchSize back into it.
         */
        public int batchSize = ExposeRecordLogger.getDefaultBatchSize();

        public boolean enableCache = true;

        public boolean enableDedup = true;

        public final RequestSender storeConfig;

        public final EventLogger dispatcher;

        /**
         * Builder has no setters for reporter, maxRetries, monitorTypes or logEnabled. They change
         * only by assigning these public fields directly.
         */
        public MonitorListener reporter;

        public String appKey;

        public String appName;

        public int maxRetries = 5;

        public boolean debugEnabled;

        /**
         * Arrays.asList returns a fixed-size list, so add or remove on this default throws
         * UnsupportedOperationException. To change the types, assign a new list.
         */
        public List<AdMonitorType> monitorTypes = Arrays.asList(AdMonitorType.CLICK, AdMonitorType.EXPOSE, AdMonitorType.INTERACT, AdMonitorType.INTERACT_DEDUPLICATION);

        public boolean logEnabled = false;

        /**
         * 配置建造者
         */
        public Builder(RequestSender storeConfig, EventLogger dispatcher) {
            this.storeConfig = storeConfig;
            this.dispatcher = dispatcher;
        }

        public Builder setAppInfo(String appKey, String appName) {
            this.appKey = appKey;
            this.appName = appName;
            return this;
        }

        public Builder setBatchSize(int batchSize) {
            this.batchSize = batchSize;
            return this;
        }

        public Builder setEnableCache(boolean enableCache) {
            this.enableCache = enableCache;
            return this;
        }


        public AdMonitorConfig build() {
            return new AdMonitorConfig(this);
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public Builder setEnableDedup(boolean enableDedup) {
            this.enableDedup = enableDedup;
            return this;
        }

        public static String getAppKey(Builder builder) {
            return builder.appKey;
        }

        public static EventLogger getDispatcher(Builder builder) {
            return builder.dispatcher;
        }

        public static MonitorListener getReporter(Builder builder) {
            return builder.reporter;
        }

        public static boolean getLogEnabled(Builder builder) {
            return builder.logEnabled;
        }

        public static int getBatchSize(Builder builder) {
            return builder.batchSize;
        }

        public static boolean getEnableDedup(Builder builder) {
            return builder.enableDedup;
        }

        public static String getAppName(Builder builder) {
            return builder.appName;
        }

        public static boolean getEnableCache(Builder builder) {
            return builder.enableCache;
        }

        public static int getMaxRetries(Builder builder) {
            return builder.maxRetries;
        }

        public static boolean getDebugEnabled(Builder builder) {
            return builder.debugEnabled;
        }

        public static RequestSender getStoreConfig(Builder builder) {
            return builder.storeConfig;
        }

        /**
         * This returns a raw List, so the constructor's assignment to the typed field is an
         * unchecked conversion and element types are not verified.
         */
        public static List getMonitorTypes(Builder builder) {
            return builder.monitorTypes;
        }
    }

}
