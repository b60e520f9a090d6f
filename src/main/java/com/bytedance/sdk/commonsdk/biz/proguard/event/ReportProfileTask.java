/*
 * Sends a profile JSON payload to a URL on a worker thread and reports the outcome on the main
 * thread through success or failure tasks posted to a shared main-looper handler. Failure code 0
 * is posted when no network is available, and code 1 when sending throws.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.bdtracker.NetworkUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.callback.ProfileCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReportProfileTask implements Runnable {
    /**
     * Created once for the class and bound to the main looper, so posted result tasks run on the
     * UI thread.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public final SdkContext sdkContext;
    public final String url;
    public final String apiKey;
    public final JSONObject data;
    public final ProfileCallback callback;
    public final Context context;

    public ReportProfileTask(SdkContext sdkContext, String url, String apiKey, JSONObject data, ProfileCallback callback, Context context) {
        this.sdkContext = sdkContext;
        this.url = url;
        this.apiKey = apiKey;
        this.data = data;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                MAIN_HANDLER.post(new ReportFailureTask(this, 0));
            } else {
                Map<String, String> h = new HashMap<>();
                h.put("Content-Type", "application/json");
                h.put("X-APIKEY", this.apiKey);
                // Success is posted only if this call returns without throwing, and any Throwable,
                // including one from the network check, goes to the catch.
                this.sdkContext.getNetClient().send((byte) 1, this.url, this.data, h, (byte) 0, false, 60000);
                MAIN_HANDLER.post(new ReportSuccessTask(this));
            }
        } catch (Throwable e) {
            this.sdkContext.logger.log(9, "Report profile failed", e);
            MAIN_HANDLER.post(new ReportFailureTask(this, 1));
        }
    }
}
