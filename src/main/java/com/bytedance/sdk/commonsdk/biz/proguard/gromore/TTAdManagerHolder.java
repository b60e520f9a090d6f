/*
 * Starts the ad SDK once per process and chains the follow-on SDKs after it. init builds a config
 * from GroMoreAdConfig, a user segment and a custom controller, then calls TTAdSdk.init and
 * TTAdSdk.start. When start reports success, DjxHolder and DpHolder are initialized, and
 * DjxHolder's result is broadcast on EventBus as SdkInitSuccessEvent. The static initialized flag
 * is the shared state that stops repeat initialization. getAdManager simply delegates to TTAdSdk.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gromore;

import android.app.Application;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.event3.SdkInitSuccessEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.EventBus;
import com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper.DjxHolder;
import com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper.DpHolder;
import com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper.WfxLog;
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.pelritec.shiguang.config.Config;
import com.pelritec.shiguang.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 负责初始化TTAdSdk，并提供TTAdManager实例
 */
public class TTAdManagerHolder {

    /**
     * Set right after start is requested, not when the callback reports success, so true means
     * init was attempted, not that it succeeded.
     */
    public static boolean initialized = false;
    public static final String TAG = "TTAdManagerHolder";

    /**
     * Builds a fresh config on each call, reading GroMoreAdConfig and the user's login state at
     * that moment.
     */
    public static TTAdConfig buildConfig(Application context) {
        GroMoreAdConfig config = GroMoreAdConfig.INSTANCE;
        String appId = config.getAppId();
        if (appId == null || StringUtils.isEmpty(appId)) {
            // 请替换为您所申请的APPID
            appId = "123";
        }
        // The app name is read from the config's API key field; when that is null or empty, the
        // app_name string resource is used instead.
        String appName = config.getApiKey();
        if (appName == null || StringUtils.isEmpty(appName)) {
            // 请替换为您所申请的APP名称
            appName = StringUtils.getString(R.string.app_name);
        }
        // Debug is off and mediation is on; the permission and privacy controller and the user
        // segment are attached here.
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .debug(false)
                .useMediation(true)
                .customController(createCustomController())
                .setMediationConfig(new MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(buildUserInfoSegment())
                        .build()
                )
                .build();
    }

    /**
     * Guarded by initialized, so only the first call does any work and later calls return
     * immediately.
     */
    public static void init(Application application) {
        if (!initialized) {
            TTAdSdk.init(application, buildConfig(application));
            // Results arrive through this callback rather than as a return value, so the follow-on
            // SDK setup lives inside it.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i("TTAdManagerHolder", "success: " + TTAdSdk.isInitSuccess());

                    // DjxHolder starts only after the ad SDK succeeds; the event it posts reports
                    // DjxHolder's own outcome, not TTAdSdk's.
                    DjxHolder.INSTANCE.init(application, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean success) {
                            WfxLog.INSTANCE.debug("success："+success);
                            EventBus.getInstance().post(new SdkInitSuccessEvent(success));
                            return null;
                        }
                    });
                    // Runs right after DjxHolder init is requested, without waiting for
                    // DjxHolder's callback.
                    DpHolder.INSTANCE.init(application);
                }

                @Override
                public void fail(int code, String msg) {
                    // On failure nothing else is initialized and no event is posted; initialized
                    // is still true, so a later init call will not retry.
                    Log.i("TTAdManagerHolder", "fail:  code = " + code + " msg = " + msg);
                }
            });
            initialized = true;
        }
    }

    /**
     * Alias for init with the same once-only guard.
     */
    public static void initSdk(Application application) {
        init(application);
    }

    /**
     * 获取TTAdManager实例，此实例用于获取广告类管理器
     */
    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }



    /**
     * The default id is "msdk-" plus the channel, e.g. channel "abc" gives "msdk-abc", or
     * "msdk-channel" when the channel is empty; a logged-in user replaces it.
     */
    public static MediationConfigUserInfoForSegment buildUserInfoSegment() {
        String channel = Config.INSTANCE.getChannel();
        String userId = "msdk-" + (StringUtils.isEmpty(channel) ? "channel" : channel);
        UserStore userStore = UserStore.INSTANCE;
        if (userStore.hasToken()){
            // Concatenating with "" turns the user id into a String whatever its declared type,
            // e.g. 42 becomes "42".
            userId = "" + userStore.getUserInfo().getUser_id();
        }
        MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
        userInfo.setUserId(userId);//用户id
        // Every field except the user id is a fixed literal, identical for every user.
        userInfo.setGender("male");//性别
        userInfo.setChannel("msdk-channel");//用户渠道
        userInfo.setSubChannel("msdk-sub-channel");//用户二级渠道
        userInfo.setAge(999);//用户年龄
        userInfo.setUserValueGroup("msdk-demo-user-value-group");//用户价值分组

        // The same fixed key/value pairs are attached to every segment.
        Map<String, String> customInfos = new HashMap<>();
        customInfos.put("aaaa","test111");
        customInfos.put("bbbb","test222");

        userInfo.setCustomInfos(customInfos);
        return userInfo;
    }

    /**
     * Each override only returns the TTCustomController default, so permissions and device
     * identifiers behave as in the base class; change individual methods here to alter what the
     * SDK may use.
     */
    public static TTCustomController createCustomController() {
        return new TTCustomController() {
            /**
             * 是否允许SDK主动使用ACCESS_WIFI_STATE权限
             */
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            /**
             * 可传入mac地址信息
             */
            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            /**
             * 是否允许SDK主动使用WRITE_EXTERNAL_STORAGE权限
             */
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            /**
             * 可传入OAID信息
             */
            public String getDevOaid() {
                return super.getDevOaid();
            }

            /**
             * 是否允许SDK主动使用RECORD_AUDIO权限
             */
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }

            /**
             * 是否允许SDK主动使用Android ID
             */
            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                // A new privacy config is created on each call, and its flags also return the
                // base-class defaults.
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }
        };
    }
}
