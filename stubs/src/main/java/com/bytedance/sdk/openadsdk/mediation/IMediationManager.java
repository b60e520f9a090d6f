// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): the mediation manager.
package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;
import android.content.Context;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import java.util.List;
import java.util.Map;

public interface IMediationManager {
    Map<String, Object> getMediationExtraInfo();

    void loadDrawToken(Context context, AdSlot adSlot, IMediationDrawAdTokenCallback callback);

    void loadNativeToken(Context context, AdSlot adSlot, IMediationNativeAdTokenCallback callback);

    Object mtool(int code, ValueSet values);

    void preload(Activity activity, List<IMediationPreloadRequestInfo> requestInfos, int adType, int option);

    void requestPermissionIfNecessary(Context context);

    void requestPermissionIfNecessary(Context context, int[] permissions);

    void setPulisherDid(String did);

    void setThemeStatus(int status);

    void setUserInfoForSegment(MediationConfigUserInfoForSegment userInfo);

    int showOpenOrInstallAppDialog(MediationAppDialogClickListener listener);

    void updateLocalExtra(Map<String, Object> localExtra);

    void updatePrivacyConfig(TTCustomController customController);
}
