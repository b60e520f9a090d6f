/*
 * Starts the update download from an activity with no visible screen and closes it at once.
 * onCreate pins the window to the top-left corner at 1 by 1 pixel, calls the inherited
 * startDownload, then finishes.
 */
package com.pelritec.shiguang.update.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.bytedance.sdk.commonsdk.biz.proguard.listeners.OooO0o;
import com.pelritec.shiguang.update.model.DownloadInfo;
import com.pelritec.shiguang.update.utils.RootActivity;

public class UpdateBackgroundActivity extends RootActivity {

    public static void launch(Context context, DownloadInfo downloadInfo) {
        RootActivity.launchActivity(context, downloadInfo, UpdateBackgroundActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = 0;
        params.height = 1;
        params.width = 1;
        startDownload();
        finish();
    }

    @Override
    public OooO0o createDownloadListener() {
        // Returns no listener; this activity has no view to show progress on.
        return null;
    }

}
