package com.bytedance.sdk.commonsdk.biz.proguard.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device id of the crash SDK: the one the server gave (stored by the device-id check), else an
 * id made on this device once and kept.
 */
public final class DeviceIdProvider {
    private static volatile DeviceIdProvider instance;
    private final SharedPreferences prefs;

    private DeviceIdProvider(Context context) {
        prefs = context.getSharedPreferences("npth", Context.MODE_PRIVATE);
    }

    public static DeviceIdProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceIdProvider.class) {
                if (instance == null) {
                    instance = new DeviceIdProvider(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public String getDeviceId() {
        String did = prefs.getString("device_id", "0");
        if (!"0".equals(did)) {
            return did;
        }
        String local = prefs.getString("local_device_id", null);
        if (local == null) {
            local = UUID.randomUUID().toString();
            prefs.edit().putString("local_device_id", local).apply();
        }
        return local;
    }
}
