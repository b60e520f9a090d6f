/*
 * Caches device identifiers in static fields shared by the whole process. Each one is filled on
 * first use from stored preferences, then from DeviceInfoProvider, and fresh values are written
 * back to preferences. The preference reads go through the application that initialize stores, and
 * initialize also sets up DeviceInfoProvider once and sets OnlyIdLog output. The OAID path can
 * finish asynchronously through an OaidListener. Each instance getter turns a null result into an
 * empty string.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

public final class DeviceIdentifier {

    /**
     * Set once by getInstance; volatile lets the unsynchronized first check see a fully
     * constructed object.
     */
    public static volatile DeviceIdentifier instance;
    /**
     * Guards DeviceInfoProvider.init so it runs once per process, across all callers of
     * initialize.
     */
    public static volatile boolean initialized;
    /**
     * The identifier caches are static, so every instance and thread reads and writes the same
     * values.
     */
    public static volatile String imei;
    public static volatile String oaid;
    public static volatile String androidId;
    public static volatile String clientId;
    public static volatile String pseudoId;
    public static volatile String widevineId;
    public static volatile String serialNumber;
    /**
     * Replaced on every initialize call, even after the first, and used as the context for the
     * preference store.
     */
    public Application application;

    private DeviceIdentifier() {
    }

    public static DeviceIdentifier getInstance() {
        if (instance == null) {
            synchronized (DeviceIdentifier.class) {
                if (instance == null) {
                    instance = new DeviceIdentifier();
                }
            }
        }
        return instance;
    }

    /**
     * Returns its argument so it can be used inline; it only sets the cache and does no lookup.
     */
    public static String setOaid(String oaid1) {
        oaid = oaid1;
        return oaid1;
    }

    public static String getOaid() {
        return oaid;
    }

    public void init(Application application) {
        initialize(application, false);
    }

    /**
     * The application is stored on each call, but provider setup and the log flag apply only on
     * the first call, so a later call with a different logEnabled leaves logging unchanged.
     */
    public void initialize(Application context, boolean logEnabled) {
        this.application = context;
        if (DeviceIdentifier.initialized) {
            return;
        }
        DeviceInfoProvider.init(context);
        DeviceIdentifier.initialized = true;
        OnlyIdLog.setEnabled(logEnabled);
    }

    /**
     * Not kept in preferences; a null from the provider is cached as an empty string, so later
     * calls in this process skip the provider.
     */
    public String getSerialNumber(Context context) {
        if (serialNumber == null) {
            serialNumber = DeviceInfoProvider.getSerialNumber(context);
            if (serialNumber == null)
                serialNumber = "";
        }
        return serialNumber;
    }

    public String getImei(Context context) {
        return getImei(context, false);
    }

    /**
     * With oi true only the stored value is used and the provider is never asked. Because the
     * check is isEmpty, an empty result is retried on the next call: a first call with oi true and
     * nothing stored gives "", and a later call with oi false then queries the provider and stores
     * its answer.
     */
    public String getImei(Context context, boolean oi) {
        if (TextUtils.isEmpty(imei)) {
            imei = SharedPreferencesHelper.getInstance(application).getString("KEY_IMEI");
            if (TextUtils.isEmpty(imei) && !oi) {
                imei = DeviceInfoProvider.getImei(context);
                SharedPreferencesHelper.getInstance(application).putString("KEY_IMEI", imei);
            }
        }
        if (imei == null) {
            imei = "";
        }
        return imei;
    }

    public String getOaid(Context context) {
        return getOaid(context, false);
    }

    public String getOaid(Context context, boolean oi) {
        return fetchOaid(context, oi, null);
    }

    /**
     * Lookup order is the provider's current value, then the stored preference, then an
     * asynchronous request unless oi is true. The return value and the immediate oaidSucc call
     * carry whatever is known now, which can be empty while the request is pending; when it
     * completes, the listener is called again with the new value or the error.
     */
    public String fetchOaid(Context context, boolean oi, final OaidListener listener) {
        if (TextUtils.isEmpty(oaid)) {
            oaid = DeviceInfoProvider.getOaid();
            //获取自己的SP
            if (TextUtils.isEmpty(oaid)) {
                oaid = SharedPreferencesHelper.getInstance(application).getString("KEY_OAID");
            }
            //异步获取oaid
            if (TextUtils.isEmpty(oaid) && !oi) {
                DeviceInfoProvider.requestOaid(context, new OaidListener() {
                    @Override
                    public void oaidSucc(String oaIda) {
                        // getOaid() reads back the value just set, so the listener gets the cached
                        // OAID.
                        setOaid(oaIda);
                        if (listener != null) {
                            listener.oaidSucc(getOaid());
                        }
                    }

                    @Override
                    public void oaidError(Exception exception) {
                        // An empty value keeps the isEmpty check true, so the next fetch tries
                        // again.
                        setOaid("");
                        if (listener != null) {
                            listener.oaidError(exception);
                        }
                    }
                });
            }
        }
        if (oaid == null) {
            oaid = "";
        }
        if (listener != null) {
            listener.oaidSucc(oaid);
        }
        return oaid;
    }

    /**
     * Checks null rather than empty, so once an empty result is cached as "", neither preferences
     * nor the provider are consulted again in this process; getPseudoId and getWidevineId behave
     * the same way.
     */
    public String getAndroidId(Context context) {
        if (androidId == null) {
            androidId = SharedPreferencesHelper.getInstance(application).getString("KEY_ANDROID_ID");
            if (TextUtils.isEmpty(androidId)) {
                androidId = DeviceInfoProvider.getAndroidId(context);
                SharedPreferencesHelper.getInstance(application).putString("KEY_ANDROID_ID", androidId);
            }
        }
        if (androidId == null) {
            androidId = "";
        }
        return androidId;
    }

    /**
     * Uses isEmpty like getImei, so an empty cache is refilled. A new ID is generated only when
     * neither the cache nor preferences hold one, and it is then written to preferences.
     */
    public String getClientId() {
        if (TextUtils.isEmpty(clientId)) {
            clientId = SharedPreferencesHelper.getInstance(application).getString("KEY_CLIENT_ID");
            if (TextUtils.isEmpty(clientId)) {
                clientId = DeviceInfoProvider.generateClientId();
                SharedPreferencesHelper.getInstance(application).putString("KEY_CLIENT_ID", clientId);
            }
        }
        if (clientId == null) {
            clientId = "";
        }
        return clientId;
    }

    public String getPseudoId() {
        if (pseudoId == null) {
            pseudoId = SharedPreferencesHelper.getInstance(application).getString("KEY_PSEUDO_ID");
            if (TextUtils.isEmpty(pseudoId)) {
                pseudoId = DeviceInfoProvider.getPseudoId();
                SharedPreferencesHelper.getInstance(application).putString("KEY_PSEUDO_ID", pseudoId);
            }
        }
        if (pseudoId == null) {
            pseudoId = "";
        }
        return pseudoId;
    }

    public String getWidevineId() {
        if (widevineId == null) {
            widevineId = SharedPreferencesHelper.getInstance(application).getString("KEY_WIDEVINE_ID");
            if (TextUtils.isEmpty(widevineId)) {
                widevineId = DeviceInfoProvider.getWidevineId();
                SharedPreferencesHelper.getInstance(application).putString("KEY_WIDEVINE_ID", widevineId);
            }
        }
        if (widevineId == null) {
            widevineId = "";
        }
        return widevineId;
    }


}
