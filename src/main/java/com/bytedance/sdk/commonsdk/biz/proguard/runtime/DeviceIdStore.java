package com.bytedance.sdk.commonsdk.biz.proguard.runtime;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.device.SdkState;

public final class DeviceIdStore {
    public SharedPreferences prefs;

    public DeviceIdStore(Context context) {
        this.prefs = context.getSharedPreferences("npth", Context.MODE_PRIVATE);
    }

    /**
     * Returns the live device id, falling back to the stored one when it is empty or "0".
     */
    public String getDeviceId() {
        String id = SdkState.getReporter().getDeviceId();
        if (TextUtils.isEmpty(id) || "0".equals(id)) {
            // Used when the live id is empty or "0"; with nothing stored this still yields "0",
            // never null.
            id = prefs.getString("device_id", "0");
        }
        return id;
    }

    /**
     * True once a device id has been stored.
     */
    public boolean isDeviceIdReady() {
        return !"0".equals(prefs.getString("device_id", "0"));
    }

    public void setDeviceId(String deviceId) {
        // apply() updates the in-memory value at once and writes to disk later, so a following
        // read sees the new id.
        prefs.edit().putString("device_id", deviceId).apply();
    }
}
