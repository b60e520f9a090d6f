package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * Reads the device identifiers from the system; an identifier the app may not read is "".
 */
public final class DeviceInfoProvider {
    private static final UUID WIDEVINE = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
    private static volatile Application application;
    private static volatile String oaid;

    public static void init(Application app) {
        application = app;
    }

    private static boolean canReadPhoneState(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber(Context context) {
        try {
            return canReadPhoneState(context) ? Build.getSerial() : "";
        } catch (Throwable e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return canReadPhoneState(context) && manager != null ? manager.getImei() : "";
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getOaid() {
        return oaid;
    }

    /**
     * The OAID comes from a vendor's OAID service; without one the listener hears an error.
     */
    public static void requestOaid(Context context, OaidListener listener) {
        OnlyIdLog.log("no vendor OAID service to ask");
        listener.oaidError(new UnsupportedOperationException("no OAID service"));
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String generateClientId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Made from the build's fields, so it is the same for every install on this device model and
     * build.
     */
    public static String getPseudoId() {
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(build.getBytes()).toString();
    }

    public static String getWidevineId() {
        MediaDrm drm = null;
        try {
            drm = new MediaDrm(WIDEVINE);
            StringBuilder hex = new StringBuilder();
            for (byte b : drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Throwable e) {
            return "";
        } finally {
            if (drm != null) {
                drm.close();
            }
        }
    }
}
