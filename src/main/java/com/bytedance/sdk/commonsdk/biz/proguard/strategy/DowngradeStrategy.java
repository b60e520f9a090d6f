package com.bytedance.sdk.commonsdk.biz.proguard.strategy;

import com.bytedance.sdk.commonsdk.biz.proguard.config.SenderConfig;

/**
 * How often a sender may send after the server asked it to slow down. The level and the time it
 * was set are kept in the preferences under the prefix.
 */
public class DowngradeStrategy {
    /** Per level: window length (ms), successes needed to step down, sends allowed per window. */
    public static final long[][] LEVELS = {
            {0L, 0L, Long.MAX_VALUE},
            {60000L, 3L, 1L},
            {300000L, 3L, 1L},
            {900000L, 3L, 1L},
    };

    public final String prefix;
    public final SenderConfig config;
    public int level;
    public int sendCount;
    public int successCount;
    public long windowStart;
    public long levelChangeTime;

    public DowngradeStrategy(String prefix, SenderConfig config) {
        this.prefix = prefix;
        this.config = config;
        this.level = config.prefs == null ? 0 : Math.max(0, Math.min(LEVELS.length - 1, config.prefs.getInt(prefix + "downgrade_index", 0)));
        this.levelChangeTime = config.prefs == null ? 0L : config.prefs.getLong(prefix + "downgrade_time", 0L);
    }

    public boolean isEnabled() {
        return config.prefs != null;
    }
}
