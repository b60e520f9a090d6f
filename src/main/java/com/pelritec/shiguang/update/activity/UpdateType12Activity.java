/*
 * Shows an update screen with release notes, a version label, an update button, a secondary button
 * and a close button, filled from the downloadInfo kept by RootActivity. onCreate inflates the
 * layout, and bindViews must run before setupViews, which fills those views and sets their click
 * handlers. A forced update removes both dismiss buttons and gives the update button new margins.
 * The listener from createDownloadListener rewrites the update button's label from its callbacks.
 */
package com.pelritec.shiguang.update.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.commonsdk.biz.proguard.listeners.OooO0o;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelritec.shiguang.R;
import com.pelritec.shiguang.update.model.DownloadInfo;
import com.pelritec.shiguang.update.utils.RootActivity;

public class UpdateType12Activity extends RootActivity {
    public TextView contentText;
    public TextView updateButton;
    public TextView secondaryButton;
    public ImageView closeButton;
    public TextView versionText;

    public static void launch(Context context, DownloadInfo downloadInfo) {
        RootActivity.launchActivity(context, downloadInfo, UpdateType12Activity.class);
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
                Toast.makeText(UpdateType12Activity.this, getString(R.string.apk_file_download_fail), Toast.LENGTH_SHORT).show();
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
        setContentView(R.layout.activity_update_type12);

        bindViews();
        setupViews();
    }

    public final void bindViews() {
        contentText = (TextView) findViewById(R.id.tv_content);
        updateButton = (TextView) findViewById(R.id.tv_update);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        versionText = (TextView) findViewById(R.id.tv_version);
        secondaryButton = (TextView) findViewById(R.id.tv_btn1);
    }

    public final void setupViews() {
        contentText.setText(downloadInfo.getContent());
        // Lets long release notes scroll inside the text view.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        versionText.setText("v" + downloadInfo.getVersion());

        // In a forced update both dismiss buttons are gone; otherwise the close button is shown
        // and the secondary button keeps the visibility set in the layout.
        if (downloadInfo.isForceUpdate()) {
            closeButton.setVisibility(View.GONE);
            secondaryButton.setVisibility(View.GONE);

            // The cast requires the update button's parent to be a LinearLayout; the margins
            // become 45, 15, 45 and 40 dp for left, top, right and bottom.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) updateButton.getLayoutParams();
            layoutParams.setMargins(SizeUtils.dp2px(45.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(45.0F), SizeUtils.dp2px(40.0F));
            updateButton.setLayoutParams(layoutParams);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the inherited cancelUpdate before closing, while the close button only
                // closes the screen.
                cancelUpdate();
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
