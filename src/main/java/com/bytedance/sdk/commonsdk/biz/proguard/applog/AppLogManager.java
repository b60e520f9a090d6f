/*
 * Sets up one AppLog instance per app ID and keeps a stored token config in step with device ID
 * changes. initAppLog resolves an instance through getAppLogInstance, configures and starts it,
 * then calls registerDidListener. The listener's callback fetches a fresh TokenApiConfig and saves
 * it whenever the device ID changes. All three methods share the static map, and the global AppLog
 * is reused when its app ID matches.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.applog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.commonsdk.api.ICommonPrivacyController;
import com.bytedance.sdk.commonsdk.api.IGetNewTokenApiConfigCallback;
import com.bytedance.sdk.commonsdk.api.utils.AppLogDidUtils;
import com.bytedance.sdk.commonsdk.api.utils.LGBase;
import com.bytedance.sdk.commonsdk.biz.proguard.token.TokenConfigStore;
import com.bytedance.sdk.djx.net.api.TokenApiConfig;

import java.util.HashMap;

public final class AppLogManager {
   /**
    * Instances created by getAppLogInstance, keyed by app ID, with an empty app ID stored under
    * "empty_devinfo"; only AppLog.newInstance results are put here, never the global AppLog.
    */
   public static final HashMap<String, IAppLogInstance> instancesByAppId = new HashMap<>();

    /**
     * Throws unless config.devInfoAppid is set. When the resolved instance already reports that
     * app ID, both init and listener registration are skipped, so a repeated call adds nothing.
     */
    public static void initAppLog(Context context, @NonNull final TokenApiConfig config, @NonNull ICommonPrivacyController privacyController, boolean isMigrateEnabled, @NonNull final IGetNewTokenApiConfigCallback callback){
        if (TextUtils.isEmpty(config.devInfoAppid)) {
            throw new RuntimeException("DevInfo.sAppId isEmpty, 请确保 initParamsTask 在 initApplog 之前执行");
        }
        final IAppLogInstance appLogInstance = AppLogManager.getAppLogInstance(config.devInfoAppid);
        if (!TextUtils.equals(appLogInstance.getAppId(), config.devInfoAppid)) {
            InitConfig appLogInitConfig = new InitConfig(config.devInfoAppid, config.sdkName);
            appLogInitConfig.setUriConfig(0);
            appLogInitConfig.setAbEnable(true);
            appLogInitConfig.setAutoStart(true);
            // If one setter is absent from the linked AppLog, the Throwable ends this block at
            // that point, so the privacy switches after it are not applied while init still runs.
            try {
                // 旧版 AppLog 可能缺少以下方法
                appLogInitConfig.setMigrateEnabled(isMigrateEnabled);
                appLogInitConfig.setMacEnable(privacyController.isCanUseMac());
                appLogInitConfig.setImeiEnable(privacyController.isCanUsePhoneState());
                appLogInitConfig.setOaidEnabled(privacyController.isCanUseOAID());
                appLogInitConfig.setAndroidIdEnabled(privacyController.isCanUseAndroidId());
                appLogInitConfig.setIccIdEnabled(privacyController.isCanUseICCID());
                appLogInitConfig.setSerialNumberEnable(privacyController.isCanUseSerialNumber());
                appLogInitConfig.setGaidEnabled(privacyController.isCanUseGAID());
                appLogInitConfig.setOperatorInfoEnabled(privacyController.isCanUseOperatorInfo());
            } catch (Throwable e) {
                // 若有方法缺失，捕获异常
                LGBase.e("BaseAppLogManage", "Please use the recommended AppLog version: 6.15.2+, ex =" + e.getMessage());
            }
            appLogInstance.init(context, appLogInitConfig);

            registerDidListener(config, callback);
        }
    }

    /**
     * Does nothing when AppLogDidUtils.getInstance returns null for the app ID. The store is
     * chosen by the original config's app ID and bindDidSpName, not by values in newConfig.
     */
    public static void registerDidListener(@NonNull final TokenApiConfig config, @NonNull final IGetNewTokenApiConfigCallback callback) {
        // 进行Did绑定
        final AppLogDidUtils appLogDidUtils = AppLogDidUtils.getInstance(config.devInfoAppid);
        if (appLogDidUtils != null) {
            appLogDidUtils.setDidListener(AppLogManager.getAppLogInstance(config.devInfoAppid), new AppLogDidUtils.Callback() {
                @Override
                public void onDidResult(boolean isDidChanged) {
                    if (isDidChanged) {
                        // Did改变后立即更新，进行token回调，否则不进行token回调
                        TokenApiConfig newConfig = callback.getNewTokenApiConfig();
                        // 将最新config写入轻存储
                        TokenConfigStore.getStore(config.devInfoAppid, config.bindDidSpName).saveConfig(newConfig);
                    }
                }
            });
        }
    }

    /**
     * Resolution order: the global AppLog when a non-empty appId equals its app ID, otherwise a
     * map entry that is created on first request; a null or empty appId maps to the
     * "empty_devinfo" key.
     */
    public static IAppLogInstance getAppLogInstance(String appId) {
        final HashMap<String, IAppLogInstance> instances = AppLogManager.instancesByAppId;
        IAppLogInstance appLogInstance = null;
        if (!TextUtils.isEmpty(appId) && TextUtils.equals(AppLog.getAppId(), appId)) {
            appLogInstance = AppLog.getInstance();
            return appLogInstance;
        }

        boolean isShouldCreateInstance = false;
        if (instances.isEmpty()) {
            isShouldCreateInstance = true;
        } else if (TextUtils.isEmpty(appId) || !instances.containsKey(appId)) {
            isShouldCreateInstance = true;
        }
        // 仅有空 appId 的实例时直接复用
        if (instances.size() == 1 && instances.containsKey("empty_devinfo") && TextUtils.isEmpty(appId)) {
            isShouldCreateInstance = false;
        }
        if (isShouldCreateInstance) {
            IAppLogInstance newAppLogInstance = AppLog.newInstance();
            if (!TextUtils.isEmpty(appId)) {
                instances.put(appId, newAppLogInstance);
            } else {
                instances.put("empty_devinfo", newAppLogInstance);
            }
        }

        // The key is normalised only after the put, so this lookup uses the same key the empty
        // case was stored under.
        if (TextUtils.isEmpty(appId)) {
            appId = "empty_devinfo";
        }
        appLogInstance = instances.get(appId);
        return appLogInstance;
    }
}
