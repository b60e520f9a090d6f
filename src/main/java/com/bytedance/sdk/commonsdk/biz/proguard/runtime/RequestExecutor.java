package com.bytedance.sdk.commonsdk.biz.proguard.runtime;

import android.content.Context;

import com.ralnevan.insight.k.f;
import com.bytedance.sdk.commonsdk.biz.proguard.device.CrashDataProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.device.SdkState;

import java.util.Map;

import org.json.JSONObject;

/**
 * The process start request: the app's header (from the host's CrashDataProvider) and the process
 * info go to the session URL of the APM config.
 */
public class RequestExecutor {
    public final Context context;

    public RequestExecutor(Context context) {
        this.context = context;
    }

    /**
     * True when the server took the request; nothing is sent while the APM config is off.
     */
    public boolean execute(JSONObject processInfo) throws Exception {
        ApmConfig config = SdkState.getHeaderInfo();
        if (!config.getEnabled()) {
            return false;
        }
        JSONObject header = new JSONObject();
        // SdkState's channel unless the caller's headers carry one.
        header.put("channel", SdkState.getChannel());
        CrashDataProvider provider = SdkState.getReporter().provider;
        Map<String, Object> headers = provider.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                header.put(entry.getKey(), entry.getValue());
            }
        }
        header.put("aid", provider.getAppId());
        header.put("app_version", provider.getVersion());
        header.put("session_id", provider.getSessionId());
        header.put("device_id", SdkState.getProcessor().getDeviceId());
        JSONObject body = new JSONObject();
        body.put("header", header);
        body.put("data", processInfo);
        body.put("launch_time", SdkState.getInitTime());
        return f.OooO0OO(config.getSessionUrl(), body.toString()).isSuccess();
    }
}
