/*
 * Shows an update screen with release notes, a version label, an update button and a close button,
 * filled from the downloadInfo kept by RootActivity. onCreate inflates the layout, and bindViews
 * must run before setupViews, which fills those views and sets their click handlers. The listener
 * from createDownloadListener rewrites the update button's label from its callbacks.
 */
package com.pelritec.shiguang.update.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.commonsdk.biz.proguard.listeners.OooO0o;
import com.blankj.utilcode.util.LogUtils;
import com.pelritec.shiguang.R;
import com.pelritec.shiguang.update.model.DownloadInfo;
import com.pelritec.shiguang.update.utils.RootActivity;

public class UpdateType10Activity extends RootActivity {

    public TextView contentText;
    public TextView updateButton;
    public ImageView closeButton;
    public TextView versionText;

    public static void launch(Context context, DownloadInfo downloadInfo) {
        RootActivity.launchActivity(context, downloadInfo, UpdateType10Activity.class);
    }

    @Override
    public OooO0o createDownloadListener() {
        // Each callback only changes the update button's text or shows a message, except pause,
        // which does nothing, and OooO0O0, which only logs.
        return new OooO0o() {
            @Override
            public void pause() {
            }

            @Override
            public void OooO0O0() {
                LogUtils.d("下载失败后点击重试");
            }

            @Override
            public void OooO00o() {
                updateButton.setText(getString(R.string.downloading));
            }

            @Override
            public void OooO0Oo(String error) {
                updateButton.setText(getString(R.string.btn_update_now));
                // The button gets its normal label back before the failure message is shown.
                Toast.makeText(UpdateType10Activity.this, getString(R.string.apk_file_download_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OooO0OO(String result) {
                updateButton.setText(getString(R.string.btn_update_now));
            }

            @Override
            public void OooO0o0(int progress) {
                // The label is the downloading text followed by the number and a percent sign, so
                // a progress of 42 ends in "42%".
                updateButton.setText(getString(R.string.downloading) + progress + "%");
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_type10);

        bindViews();
        setupViews();
    }

    public final void bindViews() {
        contentText = (TextView) findViewById(R.id.tv_content);
        updateButton = (TextView) findViewById(R.id.tv_update);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        versionText = (TextView) findViewById(R.id.tv_version);
    }

    public final void setupViews() {
        contentText.setText(downloadInfo.getContent());
        // Lets long release notes scroll inside the text view.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        versionText.setText("v" + downloadInfo.getVersion());

        // A forced update hides the close button; otherwise it is shown.
        if (downloadInfo.isForceUpdate()) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap calls the inherited startDownload; nothing here disables the button
                // while a download runs.
                startDownload();
            }
        });
    }
}
