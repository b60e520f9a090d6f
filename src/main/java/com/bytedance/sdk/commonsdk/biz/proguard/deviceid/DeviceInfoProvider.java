/*
 * Static readers of device identifiers: serial and IMEI (only with READ_PHONE_STATE), Android ID,
 * a Widevine DRM id, a build-derived pseudo id, a random client id, and an OAID fetched
 * asynchronously. Each synchronous reader catches every Throwable and returns "" instead. The OAID
 * request runs on UserReportThreadPool and tries vendor providers in order until one answers.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.commonsdk.biz.proguard.event.ServiceInvoker;
import com.bytedance.sdk.commonsdk.biz.proguard.oaid.OAIDCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.oaid.OAIDService;
import com.bytedance.sdk.commonsdk.biz.proguard.oaid2.BaseServiceProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.oaid2.OpenDeviceIdProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.oaidapi.IdProvider;

import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads the device identifiers from the system; an identifier the app may not read is "".
 */
public final class DeviceInfoProvider {
    /**
     * Intent action of Honor's OAID service; createIntent also pins the intent to the package
     * com.hihonor.id.
     */
    private static final String HONOR_ACTION = "com.hihonor.id.HnOaIdService";
    private static final UUID WIDEVINE = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
    private static volatile Application application;
    private static volatile String oaid;

    public static void init(Application app) {
        application = app;
    }

    /**
     * True only when READ_PHONE_STATE is granted at runtime; otherwise serial and IMEI return ""
     * without calling the restricted getter.
     */
    private static boolean canReadPhoneState(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber(Context context) {
        try {
            // Build.getSerial can still throw a SecurityException for apps without privileged
            // access, and the catch turns that into "".
            return canReadPhoneState(context) ? Build.getSerial() : "";
        } catch (Throwable e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null TelephonyManager also gives "", and a failing getImei call lands in the
            // catch.
            return canReadPhoneState(context) && manager != null ? manager.getImei() : "";
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getOaid() {
        return oaid;
    }

    /**
     * Asks the device's OAID services (the open device-id service, then Honor's) on the report
     * pool; the listener hears the first id one answers, or an error when none does.
     */
    public static void requestOaid(final Context context, final OaidListener listener) {
        UserReportThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // A provider whose isSupported is false, or whose fetch returns null, is skipped.
                for (IdProvider provider : new IdProvider[]{new OpenDeviceIdProvider(), honorProvider()}) {
                    IdProvider.IdInfo info = provider.isSupported(context) ? provider.fetchIdentifier(context) : null;
                    if (info != null) {
                        // The listener runs on the pool thread; the return stops later providers,
                        // so exactly one of oaidSucc or oaidError fires per request.
                        listener.oaidSucc(info.id);
                        return;
                    }
                }
                OnlyIdLog.log("no vendor OAID service answered");
                listener.oaidError(new UnsupportedOperationException("no OAID service"));
            }
        });
    }

    /** Honor's OAID service, which answers a registered callback. */
    private static IdProvider honorProvider() {
        return new BaseServiceProvider<OAIDService>(HONOR_ACTION) {
            @Override
            public Intent createIntent(Context context) {
                return new Intent(HONOR_ACTION).setPackage("com.hihonor.id");
            }

            @Override
            public ServiceInvoker.ResultConverter<OAIDService, String> createResultConverter() {
                return new ServiceInvoker.ResultConverter<OAIDService, String>() {
                    @Override
                    public OAIDService wrapBinder(IBinder binder) {
                        return OAIDService.OAIDServiceStub.asInterface(binder);
                    }

                    @Override
                    public String queryIdentifiers(OAIDService service) throws RemoteException {
                        // Capacity 1: the first onResult fills it, and offer drops any later
                        // answer without blocking the binder thread.
                        final LinkedBlockingQueue<String> answer = new LinkedBlockingQueue<>(1);
                        service.registerCallback(new OAIDCallback.OAIDCallbackStub() {
                            @Override
                            public void onResult(int code, long j, boolean limited, float f, double d, String id) {
                                // A null id becomes "", so a service that answers without an id
                                // still ends the wait instead of letting it time out.
                                answer.offer(id == null ? "" : id);
                            }

                            @Override
                            public void onBundleResult(int code, Bundle bundle) {
                            }
                        });
                        try {
                            // Waits at most 3 s; both a timeout (poll gives null) and an interrupt
                            // return null, meaning no identifier.
                            return answer.poll(3, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            return null;
                        }
                    }
                };
            }
        };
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
        // Eight Build fields joined; a change in any of them, e.g. a new FINGERPRINT after a
        // system update, gives a different id.
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        // nameUUIDFromBytes makes an MD5-based UUID, so the same text always maps to the same id.
        return UUID.nameUUIDFromBytes(build.getBytes()).toString();
    }

    public static String getWidevineId() {
        MediaDrm drm = null;
        try {
            drm = new MediaDrm(WIDEVINE);
            StringBuilder hex = new StringBuilder();
            // Each byte becomes two lowercase hex digits; e.g. bytes 0x0a, 0xff give "0aff".
            for (byte b : drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Throwable e) {
            return "";
        } finally {
            // Closed in finally, so a failed property read does not leave the MediaDrm open.
            if (drm != null) {
                drm.close();
            }
        }
    }
}
