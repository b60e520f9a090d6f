/*
 * Runs the camera preview and decoding around the activity lifecycle, and separately decodes an
 * image the user picks. The camera opens once a preview surface exists, either straight from
 * onResume or from surfaceCreated, and hasSurface decides which path onResume takes. onPause stops
 * the decode handler and the helpers. For a picked image, the file path is read through the
 * content resolver and the image is decoded on a worker thread. The outcome is posted to
 * resultHandler on the UI thread. A success on either path goes back to the caller under
 * RESULT_KEY before the activity finishes.
 */
package com.pelritec.shiguang.zxing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bytedance.sdk.commonsdk.biz.proguard.o00OoO.OooO0O0;
import com.bytedance.sdk.commonsdk.biz.proguard.o00OoO.OooOO0O;
import com.bytedance.sdk.commonsdk.biz.proguard.o00OoO0.OooO;
import com.bytedance.sdk.commonsdk.biz.proguard.o00OoO0.OooO0o;
import com.bytedance.sdk.commonsdk.biz.proguard.o00OoO0.OooOO0;
import com.bytedance.sdk.commonsdk.biz.proguard.o00OoO0.OooOOO0;
import com.bytedance.sdk.commonsdk.biz.proguard.o00OoO00.o00O0O;
import com.pelritec.shiguang.R;
import com.pelritec.shiguang.zxing.common.IntentSource;
import com.pelritec.shiguang.zxing.decode.CaptureActivityHandler;
import com.pelritec.shiguang.zxing.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;

/**
 * Scans a QR code with the camera, or decodes a picked image, and returns the
 * decoded text as the activity result.
 */
public final class CaptureActivity extends Activity implements SurfaceHolder.Callback,
        View.OnClickListener {
    /**
     * Request code for the image picker, checked in onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 100;
    /**
     * Message codes sent to resultHandler; ResultHandler acts only on the failure code.
     */
    public static final int MESSAGE_DECODE_SUCCEEDED = 200;
    public static final int MESSAGE_DECODE_FAILED = 300;
    public static final String RESULT_KEY = "qrcode_result";
    public static final String BITMAP_KEY = "qrcode_bitmap";
    public static final String TAG = CaptureActivity.class.getSimpleName();
    /**
     * Created anew on every onResume and handed to the viewfinder and the beep helper there.
     */
    public o00O0O cameraManager;
    /**
     * Null whenever no camera session is running. It is cleared in onResume and onPause and
     * created in initCamera2.
     */
    public CaptureActivityHandler handler;
    public OooO inactivityTimer;
    public OooO0o beepManager;
    public OooOOO0 ambientLightManager;
    public ViewfinderView viewfinderView;
    /**
     * True while the preview surface exists. It is set in surfaceCreated, cleared in
     * surfaceDestroyed, and read by onResume and onPause to choose between direct init and the
     * callback.
     */
    public boolean hasSurface;
    public IntentSource intentSource;
    public Collection<BarcodeFormat> decodeFormats;
    public Map<DecodeHintType, ?> decodeHints;
    public String characterSet;
    /**
     * Result kept until the decode handler exists.
     */
    public Result savedResult;
    /**
     * Non-null after returnResult until showViewfinder clears it; the back key checks it.
     */
    public Result lastResult;
    /**
     * Mirrors the last value the flashlight button passed to cameraManager.OooOO0O, and resets on
     * each resume.
     */
    public boolean flashOn;
    public String photoPath;
    /**
     * Receives the outcome of decoding a picked image on the UI thread.
     */
    public Handler resultHandler = new ResultHandler(this);

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public o00O0O getCameraManager() {
        return cameraManager;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        Window window = getWindow();
        // Keeps the screen on while this window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.capture);

        hasSurface = false;
        ambientLightManager = new OooOOO0(this);

        inactivityTimer = new OooO(this);
        beepManager = new OooO0o(this);

        findViewById(R.id.capture_scan_photo).setOnClickListener(this);
        findViewById(R.id.capture_flashlight).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        ambientLightManager.OooO0oo();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraManager = new o00O0O(getApplication());
        flashOn = false;

        viewfinderView = (ViewfinderView) findViewById(R.id.capture_viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);

        // Drops the state from before the pause, so initCamera2 builds a fresh decode handler for
        // this session.
        handler = null;
        lastResult = null;

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.capture_preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore surfaceCreated() won't be called, so init the
            // camera here.
            initCamera2(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceHolder.addCallback(this);
        }

        inactivityTimer.OooO0o0();
        beepManager.OooO00o(cameraManager);
        ambientLightManager.OooO0oO();

        // Reset on each resume; together with lastResult, this lets the back key restart the
        // preview.
        intentSource = IntentSource.NONE;
        decodeFormats = null;
        characterSet = null;
    }

    @Override
    public void onPause() {
        // The decode handler is stopped first, before the helpers and the camera manager are
        // called.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        ambientLightManager.OooO0o();
        beepManager.OooO0O0();
        inactivityTimer.OooO0O0();
        cameraManager.OooO0O0();
        // The callback is removed only when no surface exists. Otherwise it stays, so
        // surfaceDestroyed can still clear hasSurface.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.capture_preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Anything other than a successful pick for REQUEST_PICK_IMAGE is ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            ContentResolver resolver = this.getContentResolver();

            // The picked URI is queried for its file path in the _data column of the first row. A
            // null cursor skips decoding entirely, and an empty one leaves photoPath at its
            // earlier value.
            Cursor cursor = resolver.query(data.getData(), null, null, null, null);

            data.getData().getPath();

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    photoPath = cursor.getString(cursor.getColumnIndex("_data"));
                }
                cursor.close();

                // The non-cancelable dialog stays up until the worker finishes, on both outcomes.
                final ProgressDialog mProgress;
                mProgress = new ProgressDialog(this);
                mProgress.setMessage("正在扫描...");
                mProgress.setCancelable(false);
                mProgress.show();

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Builds a bitmap from photoPath and hands it to the reader; a null result
                        // is treated as failure.
                        Bitmap bitmap = OooOO0.OooO0Oo(photoPath);

                        OooO0O0 qrCodeReader = new OooO0O0(CaptureActivity.this);
                        Result result = qrCodeReader.OooO00o(bitmap);

                        if (result != null) {
                            Message message = resultHandler.obtainMessage();
                            message.what = MESSAGE_DECODE_SUCCEEDED;
                            String results = ResultParser.parseResult(result)
                                    .toString();
                            message.obj = results;
                            // The text goes back to the caller at once, finishing the activity,
                            // and the success message is sent afterwards.
                            returnTextResult(results);

                            resultHandler.sendMessage(message);
                        } else {
                            // Failure only posts MESSAGE_DECODE_FAILED, which ResultHandler shows
                            // as a toast.
                            Message message = resultHandler.obtainMessage();
                            message.what = MESSAGE_DECODE_FAILED;
                            resultHandler.sendMessage(message);
                        }
                        mProgress.dismiss();
                    }
                });
                thread.start();
                cursor.close();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back while a result is held in a NONE-source session restarts the preview at
                // once instead of leaving. Otherwise the key falls through to the default
                // handling.
                if (intentSource == IntentSource.NONE && lastResult != null) {
                    restartPreviewAfterDelay(0L);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                // Consumed so these keys do nothing here.
                return true;
            // The volume keys are consumed here and forwarded to the camera manager.
            case KeyEvent.KEYCODE_VOLUME_UP:
                cameraManager.OooOOO();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                cameraManager.OooOOOO();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A valid barcode has been found, so return its text and image as the
     * result.
     *
     * @param rawResult   The contents of the barcode.
     * @param bitmap      The captured image.
     * @param scaleFactor Not used.
     */
    public void returnResult(Result rawResult, Bitmap bitmap, float scaleFactor) {
        ambientLightManager.OooO0o0();
        lastResult = rawResult;

        inactivityTimer.OooO0OO();
        // ResultParser turns the raw result into its parsed text form before it is stored under
        // RESULT_KEY.
        String text = ResultParser.parseResult(rawResult).toString();
        Intent intent = new Intent();
        intent.putExtra(RESULT_KEY, text);
        intent.putExtra(BITMAP_KEY, bitmap);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the text decoded from a picked image as the result.
     */
    public final void returnTextResult(String text) {
        // Unlike returnResult, this adds no bitmap extra; onActivityResult calls it from its
        // worker thread.
        Intent intent = new Intent();
        intent.putExtra(RESULT_KEY, text);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Buffers a result until the decode handler exists. With no handler, the result is stored in
     * savedResult. Once a handler exists, a new result or the stored one is sent as
     * decode_succeeded and the buffer is cleared. For example, a result r that arrives before the
     * camera is up is held, and initCamera2's handleDecode(null, null) sends it later.
     */
    public final void handleDecode(Bitmap barcode, Result rawResult) {
        if (handler == null) {
            savedResult = rawResult;
        } else {
            if (rawResult != null) {
                savedResult = rawResult;
            }
            if (savedResult != null) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, savedResult);
                handler.sendMessage(message);
            }
            savedResult = null;
        }
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Opens the camera on the given surface and starts a decode handler. A null holder throws
     * IllegalStateException, and a call while the camera is already open just logs and returns. An
     * IOException or RuntimeException shows the error dialog.
     */
    public final void initCamera2(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Guards against both onResume and a late surfaceCreated opening the camera.
        if (cameraManager.OooO0o()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.OooO0oO(surfaceHolder);
            // Creating the handler starts the preview, which can also throw a
            // RuntimeException.
            if (handler == null) {
                handler = new CaptureActivityHandler(this, decodeFormats, decodeHints, characterSet,
                        cameraManager);
            }
            handleDecode(null, null);
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            displayFrameworkBugMessageAndExit();
        }
    }

    public final void displayFrameworkBugMessageAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.msg_camera_framework_bug));
        builder.setPositiveButton(R.string.button_ok, new OooOO0O(this));
        builder.setOnCancelListener(new OooOO0O(this));
        builder.show();
    }

    /**
     * The restart is posted only when a handler exists, but the viewfinder is shown and lastResult
     * cleared either way. A delay of 0 posts it at once.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
        showViewfinder();
    }

    public final void showViewfinder() {
        viewfinderView.setVisibility(View.VISIBLE);
        lastResult = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here; if hasSurface is false, initCamera2 then throws.
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Only the first callback after the surface appears starts the camera.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next onResume then registers the callback and waits for a new surface.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.capture_scan_photo) {
            // Opens an image chooser; its result comes back to onActivityResult under
            // REQUEST_PICK_IMAGE.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择二维码图片"),
                    REQUEST_PICK_IMAGE);
        } else if (view.getId() == R.id.capture_flashlight) {
            if (flashOn) {
                cameraManager.OooOO0O(false);
                flashOn = false;
            } else {
                cameraManager.OooOO0O(true);
                flashOn = true;
            }
        }
    }

    /**
     * Holds the activity weakly, so queued messages don't keep a finished activity alive. Because
     * it is created in a field initializer, it binds to the looper of the thread constructing the
     * activity.
     */
    public static class ResultHandler extends Handler {

        public WeakReference<Activity> activityRef;

        public ResultHandler(Activity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only the failure code has a branch; the success message goes to the default
            // handling, since returnTextResult has already run.
            if (msg.what == MESSAGE_DECODE_FAILED) {
                Toast.makeText(activityRef.get(), "解析图片失败", Toast.LENGTH_SHORT).show();
            }
            super.handleMessage(msg);
        }
    }
}
