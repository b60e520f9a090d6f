/*
 * Returns the battery charge as a percentage, reading it from the system at most once a minute and
 * otherwise returning the cached value. getBatteryLevel decides whether the cache is fresh.
 * readBatteryLevel queries BatteryManager from API 21 on and the sticky battery-changed broadcast
 * before that.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor4;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.TaskExecutor;

/**
 * <p>
 *     获取电池电量
 * </p>
 *
 */
public class BatteryLevelReader {
    public volatile long lastReadTime = -1;
    public volatile int level;

    /**
     * The context argument is ignored; reads use AppContext.getContext() instead.
     */
    public BatteryLevelReader(Context context) {
    }

    public int getBatteryLevel() {
        long now = System.currentTimeMillis();
        // Example: a read at time t is reused for calls up to t+59,999 ms, and at t+60,000 the
        // level is read again. A failed read leaves lastReadTime unchanged, so the next call
        // retries, while 0 is cached as the level.
        if (now - lastReadTime < 60 * 1000) {
            return level;
        }
        int l = readBatteryLevel(now);
        level = l;
        return l;
    }

    public final int readBatteryLevel(long now) {
        Context context = AppContext.getContext();
        if (context == null) {
            return 0;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                lastReadTime = now;
                return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            } else {
                // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast
                // returns the last such intent without keeping a receiver registered.
                Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, TaskExecutor.getInstance().getHandler());
                if (batteryIntent != null) {
                    int b = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    int s = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                    lastReadTime = now;
                    // Float math keeps the fraction before truncating: a level of 45 on a scale of
                    // 50 gives 90.
                    return (int) (100.0f * b / s);
                }
            }
        } catch (Throwable ignored) {
        }
        // 0 is returned when there is no context or no intent, or when any call throws.
        return 0;
    }
}
