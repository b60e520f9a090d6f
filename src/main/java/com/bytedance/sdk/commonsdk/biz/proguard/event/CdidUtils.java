package com.bytedance.sdk.commonsdk.biz.proguard.event;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class CdidUtils {
    /** The client device id kept under "cdid", made on first use. */
    public static synchronized String getCdid(SharedPreferences prefs) {
        String cdid = prefs.getString("cdid", null);
        if (TextUtils.isEmpty(cdid)) {
            cdid = UUID.randomUUID().toString();
            prefs.edit().putString("cdid", cdid).apply();
        }
        return cdid;
    }
}
