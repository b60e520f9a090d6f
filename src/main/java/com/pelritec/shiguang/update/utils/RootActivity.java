/*
 * Base for the update screens. launchActivity parcels a DownloadInfo into the "info" extra,
 * onCreate reads it back, and startDownload runs a Download on its own thread. That thread fetches
 * the apk, checks it against the offered size and md5 when those are set, reports the file path
 * and asks AppUtils to install it; every listener call is posted to the main thread. A static
 * field allows only one unfinished download across all screens, and cancelUpdate flags that
 * download to stop.
 */
package com.pelritec.shiguang.update.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.listeners.OooO0o;
import com.pelritec.shiguang.update.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Base of the update screens: holds the offered update (extra "info"), downloads its apk with
 * progress reported to the screen's listener, checks size and md5 when the server gives them,
 * then hands the apk to the installer. The download goes on when the screen closes.
 */
public abstract class RootActivity extends AppCompatActivity {

    public static final String EXTRA_INFO = "info";

    /** The running download, one at a time for the whole app. */
    private static Download running;

    public DownloadInfo downloadInfo;

    /**
     * Written by the download thread when an attempt ends and read by startDownload on this
     * screen; a new screen instance starts with false.
     */
    private boolean lastFailed;

    public static void launchActivity(Context context, DownloadInfo downloadInfo, Class<? extends RootActivity> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_INFO, downloadInfo);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, for example when called from the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The listener the download reports to; null for none. */
    public abstract OooO0o createDownloadListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, an empty DownloadInfo is used: version code 0, empty URL, not forced.
        downloadInfo = getIntent().getParcelableExtra(EXTRA_INFO);
        if (downloadInfo == null) {
            downloadInfo = new DownloadInfo();
        }
    }

    /** A forced update can't be left with the back key. */
    @Override
    public void onBackPressed() {
        if (!downloadInfo.isForceUpdate()) {
            super.onBackPressed();
        }
    }

    public void startDownload() {
        synchronized (RootActivity.class) {
            // A second start while a download is unfinished is ignored, even when it comes from
            // another screen, because running is static and is checked under the class lock.
            if (running != null && !running.done) {
                return;
            }
            OooO0o listener = createDownloadListener();
            // The listener's OooO0O0 is called before a new attempt begins, but only when this
            // screen's previous attempt failed.
            if (lastFailed && listener != null) {
                listener.OooO0O0();
            }
            // The application context is kept for the file paths. done and cancelled are volatile
            // because the worker thread writes them and the UI thread reads them.
            running = new Download(getApplicationContext(), downloadInfo, listener, this);
            new Thread(running, "update-download").start();
        }
    }

    public void cancelUpdate() {
        synchronized (RootActivity.class) {
            if (running != null && !running.done) {
                // This only sets the flag. fetch checks it before each read; run then deletes the
                // partial file, marks the download done and calls pause.
                running.cancelled = true;
            }
        }
    }

    private static final class Download implements Runnable {
        private final Context context;
        private final DownloadInfo info;
        private final OooO0o listener;
        private final RootActivity screen;
        private final Handler main = new Handler(Looper.getMainLooper());
        volatile boolean cancelled;
        volatile boolean done;

        Download(Context context, DownloadInfo info, OooO0o listener, RootActivity screen) {
            this.context = context;
            this.info = info;
            this.listener = listener;
            this.screen = screen;
        }

        @Override
        public void run() {
            // post skips every call when the listener is null, so none of these lambdas runs
            // against a null listener.
            post(() -> listener.OooO00o());
            // When external storage is unavailable, getExternalFilesDir returns null and the app's
            // internal files/update folder is used instead.
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = new File(context.getFilesDir(), "update");
            }
            // The file name depends only on the version code; for example 42 gives update_42.apk,
            // so a retry overwrites the earlier file.
            File apk = new File(dir, "update_" + info.getVersionCode() + ".apk");
            try {
                dir.mkdirs();
                fetch(apk);
                if (cancelled) {
                    apk.delete();
                    done = true;
                    post(() -> listener.pause());
                    return;
                }
                // The size is checked only when the server gives a positive size. For example, an
                // expected 1048576 against a 1048000-byte file throws, and the catch block deletes
                // the file.
                if (info.getSize() > 0 && apk.length() != info.getSize()) {
                    throw new IllegalStateException("size mismatch");
                }
                // An empty md5 skips the check; otherwise the hex digests are compared without
                // regard to letter case.
                if (!info.getMd5().isEmpty() && !info.getMd5().equalsIgnoreCase(FileUtils.getFileMD5ToString(apk))) {
                    throw new IllegalStateException("md5 mismatch");
                }
                // done is set before the listener calls are posted, so a startDownload made from
                // the completion callback already finds no unfinished download.
                done = true;
                screen.lastFailed = false;
                post(() -> listener.OooO0OO(apk.getAbsolutePath()));
                // The install is queued on the main thread after the OooO0OO call, so the listener
                // hears of the path first.
                main.post(() -> AppUtils.installApp(apk));
            } catch (Exception e) {
                // Any failure (HTTP, I/O, size or md5) removes the file and marks the attempt
                // failed. String.valueOf turns a null message into "null".
                apk.delete();
                done = true;
                screen.lastFailed = true;
                String message = String.valueOf(e.getMessage());
                post(() -> listener.OooO0Oo(message));
            }
        }

        private void fetch(File apk) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(info.getDownUrl()).openConnection();
            try {
                // The timeouts are set before getResponseCode, which is the call that opens the
                // connection.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IllegalStateException("HTTP " + connection.getResponseCode());
                }
                // When the server sends no length, the offered size is used; when both are
                // missing, no progress is reported.
                long total = connection.getContentLengthLong();
                if (total <= 0) {
                    total = info.getSize();
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    int lastPercent = -1;
                    int n;
                    while (!cancelled && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        if (total > 0) {
                            // For example, with total 2000000, reading 8192 bytes gives 0 and
                            // 20480 bytes gives 1. The listener hears only changes, so OooO0o0 is
                            // called at most 101 times.
                            int percent = (int) (read * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                post(() -> listener.OooO0o0(percent));
                            }
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
        }

        /**
         * Scheduling happens only when a listener exists; the check runs on the worker thread
         * before posting.
         */
        private void post(Runnable call) {
            if (listener != null) {
                main.post(call);
            }
        }
    }
}
