package com.ralnevan.insight.entity;

import android.content.Context;
import android.os.Build;

import com.ralnevan.insight.ICommonParams;
import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.util.AppInfoProvider;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * The "header" of a report, filled in parts. A part never replaces a value already there, so the
 * host's common params (added first) win over the values read from the device.
 */
public final class Header {
    private final Context context;
    private final JSONObject json = new JSONObject();

    private Header(Context context) {
        this.context = context;
    }

    /**
     * Creates an empty header.
     */
    public static Header OooO00o(Context context) {
        return new Header(context);
    }

    /**
     * Adds the host's common params.
     */
    public static void OooO0OO(Header header) {
        ICommonParams params = AppContext.getConfigManager().getCommonParams();
        Map<String, Object> common = params == null ? null : params.getCommonParams();
        if (common != null) {
            for (Map.Entry<String, Object> entry : common.entrySet()) {
                header.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Adds the user: device id, user id and session id.
     */
    public static void OooO0oo(Header header) {
        ICommonParams params = AppContext.getConfigManager().getCommonParams();
        if (params != null) {
            header.add("device_id", params.getDeviceId());
            header.add("user_id", params.getUserId());
        }
        header.add("session_id", AppContext.getSessionId());
    }

    /**
     * Adds the app: package, version name and version code.
     */
    public void OooOO0O() {
        for (Map.Entry<String, Object> entry : AppInfoProvider.getAppInfo(context).entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
        add("update_version_code", json.opt("version_code"));
    }

    /**
     * Adds the device: OS, model, brand and ABI.
     */
    public void OooOOO0() {
        add("os", "Android");
        add("os_version", Build.VERSION.RELEASE);
        add("os_api", Build.VERSION.SDK_INT);
        add("device_model", Build.MODEL);
        add("device_brand", Build.BRAND);
        add("device_manufacturer", Build.MANUFACTURER);
        add("cpu_abi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null);
    }

    /**
     * Adds the runtime: language, region and time zone.
     */
    public void OooOOOO() {
        add("language", Locale.getDefault().getLanguage());
        add("region", Locale.getDefault().getCountry());
        add("timezone", TimeZone.getDefault().getRawOffset() / 3600000);
    }

    /**
     * Adds the process the report comes from.
     */
    public void OooOOo0() {
        add("pid", android.os.Process.myPid());
        add("process_name", com.bytedance.sdk.commonsdk.biz.proguard.util.ProcessUtils.getProcessName(context));
    }

    /**
     * The header JSON itself.
     */
    public JSONObject OooOOoo() {
        return json;
    }

    private void add(String key, Object value) {
        try {
            if (value != null && !json.has(key)) {
                json.put(key, value);
            }
        } catch (Throwable ignored) {
        }
    }
}
