/*
 * Drives barcode scanning between the main thread and a decode thread. The constructor builds
 * ZXing hints, starts DecodeThread, starts the preview and requests the first frame. Each
 * decode_failed reply requests another frame, while decode_succeeded hands the Result and a
 * thumbnail to the activity and stops the loop until restart_preview arrives. quitSynchronously
 * stops the preview, quits the decode looper and waits briefly for it. The state field makes sure
 * only one frame request is outstanding.
 */
package com.pelritec.shiguang.zxing.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.commonsdk.biz.proguard.o00OoO00.o00O0O;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.pelritec.shiguang.R;
import com.pelritec.shiguang.zxing.activity.CaptureActivity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Runs the scan on the UI thread's side: starts the preview, asks the camera for frames, sends
 * each to the decode thread, and hands a read code to the screen. A frame without a code asks for
 * the next one.
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * PREVIEW means a frame request is outstanding. SUCCESS means none is pending, so a restart
     * may request one. DONE is set on quit and blocks restarts.
     */
    private enum State { PREVIEW, SUCCESS, DONE }

    private final CaptureActivity activity;
    private final o00O0O cameraManager;
    private final DecodeThread decodeThread;
    private State state;

    public CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, o00O0O cameraManager) {
        // Bound to the main looper, so handleMessage and the calls to the activity run on the UI
        // thread whatever thread builds this handler.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // The caller's hints are copied first, then POSSIBLE_FORMATS is overwritten; null or empty
        // formats mean QR codes only.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        decodeThread = new DecodeThread(this, cameraManager, hints);
        decodeThread.start();
        // SUCCESS is set first so that restartPreviewAndDecode passes its check and sends the
        // first frame request.
        state = State.SUCCESS;
        cameraManager.startPreview();
        // The frame request calls getHandler, which blocks until the decode thread has created its
        // handler.
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        // A restart takes effect only after a success; during PREVIEW or DONE,
        // restartPreviewAndDecode ignores it.
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            Bundle bundle = message.getData();
            // With no bundle, the activity receives a null thumbnail; 1.0f is passed as the third
            // argument.
            Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable(DecodeThread.BARCODE_BITMAP);
            activity.returnResult((Result) message.obj, barcode, 1.0f);
        } else if (message.what == R.id.decode_failed) {
            state = State.PREVIEW;
            // A frame without a code requests the next frame at once, which keeps the loop running
            // while the state stays PREVIEW.
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    /**
     * Sets DONE first so a late restart is ignored, then stops the preview so no new frames
     * arrive, then sends quit to the decode looper. join waits at most 500 ms, and an interruption
     * restores the thread's flag. Result messages still queued are removed afterwards, so the
     * activity receives no result after quitting.
     */
    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        Handler decoder = decodeThread.getHandler();
        Message.obtain(decoder, R.id.quit).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            activity.drawViewfinder();
        }
    }

    /** The thread that decodes preview frames. */
    static final class DecodeThread extends Thread {
        static final String BARCODE_BITMAP = "barcode_bitmap";

        private final CaptureActivityHandler resultHandler;
        private final o00O0O cameraManager;
        private final MultiFormatReader reader = new MultiFormatReader();
        private Handler handler;
        private final Object ready = new Object();

        DecodeThread(CaptureActivityHandler resultHandler, o00O0O cameraManager, Map<DecodeHintType, Object> hints) {
            super("decode");
            this.resultHandler = resultHandler;
            this.cameraManager = cameraManager;
            reader.setHints(hints);
        }

        /**
         * Blocks until run has created the handler, so a caller right after start() gets a working
         * handler. If the wait is interrupted, it returns null with the interrupt flag set.
         */
        Handler getHandler() {
            synchronized (ready) {
                while (handler == null) {
                    try {
                        ready.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return null;
                    }
                }
                return handler;
            }
        }

        @Override
        public void run() {
            // The handler below uses this thread's looper, so the looper must be prepared before
            // the handler is created.
            Looper.prepare();
            synchronized (ready) {
                handler = new Handler(Looper.myLooper()) {
                    @Override
                    public void handleMessage(Message message) {
                        if (message.what == R.id.decode) {
                            decode((byte[]) message.obj, message.arg1, message.arg2);
                        } else if (message.what == R.id.quit) {
                            // Quitting ends Looper.loop, run returns and the thread ends, which
                            // lets quitSynchronously's join complete.
                            Looper.myLooper().quit();
                        }
                    }
                };
                // The handler is published under the lock, and notifyAll wakes any getHandler
                // callers that are waiting for it.
                ready.notifyAll();
            }
            Looper.loop();
        }

        /**
         * obj holds the frame bytes, and arg1 and arg2 hold the width and height. A
         * ReaderException means this frame has no code. reset in the finally block clears the
         * reader's state before the next frame, whether or not a code was found.
         */
        private void decode(byte[] data, int width, int height) {
            Result result = null;
            PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // no code in this frame
            } finally {
                reader.reset();
            }
            if (result != null) {
                Message message = Message.obtain(resultHandler, R.id.decode_succeeded, result);
                Bundle bundle = new Bundle();
                // The pixel array's stride equals the thumbnail width, starting at offset 0; for
                // example, a 100×80 thumbnail gives 8000 ARGB pixels.
                int[] pixels = source.renderThumbnail();
                bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(pixels, 0, source.getThumbnailWidth(),
                        source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
                message.setData(bundle);
                message.sendToTarget();
            } else {
                // A failure carries no payload; the main thread answers by requesting the next
                // frame.
                Message.obtain(resultHandler, R.id.decode_failed).sendToTarget();
            }
        }
    }
}
