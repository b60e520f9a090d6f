package com.bytedance.adsdk.dk.dk.dk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;

import com.bytedance.sdk.commonsdk.biz.proguard.io.ByteSource;
import com.bytedance.sdk.commonsdk.biz.proguard.io.ByteWriter;
import com.bytedance.sdk.commonsdk.biz.proguard.loader.Loader;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Plays the frames of an animated image: reads them from the loader (see {@link #read}), then on
 * a shared worker thread draws each in turn onto one canvas bitmap, at the image's size divided
 * by the sample size, and hands its pixels to the render listeners, waiting each frame's delay.
 * A frame is drawn over what the frames before it left, as its blend and dispose settings say.
 *
 * @param <R> the reader the subclass parses with
 * @param <W> the writer it rebuilds a single frame's image with
 */
public abstract class p<R extends ByteSource, W extends ByteWriter> {
    public static final String TAG = "FrameDecoder";
    public static final int DISPOSE_NONE = 0;
    public static final int DISPOSE_BACKGROUND = 1;
    public static final int DISPOSE_PREVIOUS = 2;

    private static Handler worker;

    /**
     * Told of the playback: {@link #dk()} when it starts, {@link #OooO00o(ByteBuffer)} with the
     * pixels of each frame, {@link #yp()} when it ends.
     */
    public interface OooOOOO {
        void dk();

        void OooO00o(ByteBuffer buffer);

        void yp();
    }

    public final Loader loader;
    public final Set<OooOOOO> listeners = new CopyOnWriteArraySet<>();
    public final List<Frame<W>> frames = new ArrayList<>();
    public final Paint paint = new Paint();
    /**
     * How many times the frames are played; 0 plays them for ever.
     */
    public int loopCount;
    public Rect fullRect;
    public volatile int sampleSize = 1;
    public volatile boolean running;
    public int frameIndex = -1;
    public int playCount;
    public Bitmap canvasBitmap;
    public Canvas canvas;
    public ByteBuffer frameBuffer;
    public int[] savedPixels;
    public W writer;

    private final Runnable renderTask = new Runnable() {
        @Override
        public void run() {
            renderNext();
        }
    };

    public p(Loader loader, OooOOOO listener) {
        this.loader = loader;
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static synchronized Handler worker() {
        if (worker == null) {
            HandlerThread thread = new HandlerThread("FrameDecoder");
            thread.start();
            worker = new Handler(thread.getLooper());
        }
        return worker;
    }

    public abstract R getReader(ByteSource source);

    public abstract W getWriter();

    /**
     * Reads the image: adds its frames to {@link #frames}, sets {@link #loopCount} and returns
     * the size of its canvas. Throws on data it cannot read.
     */
    public abstract Rect read(R reader) throws IOException;

    /**
     * The size of the image, read on the first call; empty when the image cannot be read.
     */
    public synchronized Rect OooOo() {
        if (fullRect == null) {
            try {
                fullRect = read(getReader(loader.obtain()));
                if (frames.isEmpty()) {
                    throw new IOException("no frame in the image");
                }
            } catch (Exception e) {
                Log.e(TAG, "cannot read the image", e);
                frames.clear();
                fullRect = new Rect();
            }
        }
        return fullRect;
    }

    public int OooOOOo() {
        return sampleSize;
    }

    public void OooOO0o(OooOOOO listener) {
        listeners.add(listener);
    }

    public void Oooo0oO(OooOOOO listener) {
        listeners.remove(listener);
    }

    public boolean OooOOo() {
        return running;
    }

    /**
     * Starts playing, unless it plays already or the image cannot be read.
     */
    public void OooOo0O() {
        if (running || OooOo().isEmpty()) {
            return;
        }
        running = true;
        worker().post(new Runnable() {
            @Override
            public void run() {
                for (OooOOOO listener : listeners) {
                    listener.dk();
                }
                renderNext();
            }
        });
    }

    public void OooOoO() {
        if (!running) {
            return;
        }
        running = false;
        worker().removeCallbacks(renderTask);
        worker().post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * Stops once no listener is left.
     */
    public void OooO0O0() {
        if (listeners.isEmpty()) {
            OooOoO();
        }
    }

    /**
     * Plays again from the first frame and the first loop.
     */
    public void OooOOo0() {
        worker().post(new Runnable() {
            @Override
            public void run() {
                playCount = 0;
                frameIndex = -1;
            }
        });
    }

    /**
     * Picks the largest power of two by which the image can be shrunk and still cover width x
     * height. Returns whether the sample size changed.
     */
    public boolean Oooo0oo(int width, int height) {
        Rect bounds = OooOo();
        int sample = 1;
        if (width > 0 && height > 0) {
            while (bounds.width() / (sample * 2) >= width && bounds.height() / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        if (sample == sampleSize) {
            return false;
        }
        sampleSize = sample;
        return true;
    }

    public void renderNext() {
        if (!running) {
            return;
        }
        long begin = SystemClock.uptimeMillis();
        int sample = sampleSize;
        Rect bounds = OooOo();
        if (canvasBitmap == null || canvasBitmap.getWidth() != bounds.width() / sample
                || canvasBitmap.getHeight() != bounds.height() / sample) {
            canvasBitmap = Bitmap.createBitmap(bounds.width() / sample, bounds.height() / sample,
                    Bitmap.Config.ARGB_4444);
            canvas = new Canvas(canvasBitmap);
            frameBuffer = ByteBuffer.allocate(canvasBitmap.getByteCount());
            frameIndex = -1;
        }
        if (frameIndex + 1 >= frames.size()) {
            playCount++;
            if (loopCount > 0 && playCount >= loopCount) {
                running = false;
                finish();
                return;
            }
            frameIndex = -1;
        }
        if (frameIndex < 0) {
            canvasBitmap.eraseColor(0);
        } else {
            dispose(frames.get(frameIndex), sample);
        }
        frameIndex++;
        Frame<W> frame = frames.get(frameIndex);
        drawFrame(frame, sample);
        ((Buffer) frameBuffer).clear();
        canvasBitmap.copyPixelsToBuffer(frameBuffer);
        for (OooOOOO listener : listeners) {
            listener.OooO00o(frameBuffer);
        }
        long delay = Math.max(0, frame.delay - (SystemClock.uptimeMillis() - begin));
        worker().postDelayed(renderTask, delay);
    }

    private void drawFrame(Frame<W> frame, int sample) {
        int x = frame.x / sample;
        int y = frame.y / sample;
        int w = Math.min(frame.width / sample, canvasBitmap.getWidth() - x);
        int h = Math.min(frame.height / sample, canvasBitmap.getHeight() - y);
        if (w <= 0 || h <= 0) {
            return;
        }
        if (frame.dispose == DISPOSE_PREVIOUS) {
            savedPixels = new int[w * h];
            canvasBitmap.getPixels(savedPixels, 0, w, x, y, w, h);
        }
        if (!frame.blendOver) {
            canvasBitmap.setPixels(new int[w * h], 0, w, x, y, w, h);
        }
        if (writer == null) {
            writer = getWriter();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap image = frame.decode(writer, options);
        if (image == null) {
            Log.e(TAG, "cannot decode frame " + frameIndex);
            return;
        }
        canvas.drawBitmap(image, x, y, paint);
        image.recycle();
    }

    /**
     * Clears the area of the frame just shown, or puts back what it covered, as the frame asks.
     */
    private void dispose(Frame<W> frame, int sample) {
        int x = frame.x / sample;
        int y = frame.y / sample;
        int w = Math.min(frame.width / sample, canvasBitmap.getWidth() - x);
        int h = Math.min(frame.height / sample, canvasBitmap.getHeight() - y);
        if (w <= 0 || h <= 0) {
            return;
        }
        if (frame.dispose == DISPOSE_BACKGROUND) {
            canvasBitmap.setPixels(new int[w * h], 0, w, x, y, w, h);
        } else if (frame.dispose == DISPOSE_PREVIOUS && savedPixels != null) {
            canvasBitmap.setPixels(savedPixels, 0, w, x, y, w, h);
        }
    }

    private void finish() {
        frameIndex = -1;
        savedPixels = null;
        if (canvasBitmap != null) {
            canvasBitmap.recycle();
            canvasBitmap = null;
        }
        for (OooOOOO listener : listeners) {
            listener.yp();
        }
    }

    /**
     * One frame: where it goes on the canvas, how long it shows (ms), whether it is drawn over
     * (true) or in place of (false) what lies there, and what is done with its area afterwards.
     */
    public abstract static class Frame<W> {
        public int x;
        public int y;
        public int width;
        public int height;
        public int delay;
        public boolean blendOver;
        public int dispose = DISPOSE_NONE;

        /**
         * Decodes the frame's own image, built with the writer.
         */
        public abstract Bitmap decode(W writer, BitmapFactory.Options options);
    }
}
