/*
 * Renders frames produced by a decoder of type p. The constructor creates the decoder through the
 * abstract createDecoder and passes itself as the data callback. The decoder hands each frame to
 * OooO00o as a pixel ByteBuffer; the pixels are copied into a reused ARGB_4444 bitmap and an
 * invalidate is posted to the main thread, where draw paints the bitmap through a scaling matrix.
 * setBounds keeps the matrix and bitmap in step with the drawn size. Playback is steered by start,
 * stop and setVisible through decoder calls, and redraws are also forwarded to the other callbacks
 * recorded as weak references.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.bytedance.adsdk.dk.dk.dk.p;
import com.bytedance.sdk.commonsdk.biz.proguard.loader.Loader;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class DecoderDrawable<Decoder extends p<?, ?>> extends Drawable
        implements p.OooOOOO, Playable {
    public static final String TAG = DecoderDrawable.class.getSimpleName();
    /**
     * Message codes that dk() and yp() post, so the loop notifications are handled on the main
     * thread.
     */
    private static final int MSG_BEGIN_LOOP = 1;
    private static final int MSG_FINISHED_LOOP = 2;
    public final Decoder decoder;
    public final Paint paint = new Paint();
    /**
     * Turns on anti-aliasing and bitmap filtering at draw time, so the frame bitmap is smoothed
     * when the matrix scales it up.
     */
    public final DrawFilter drawFilter =
            new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Matrix matrix = new Matrix();
    /**
     * Read only by the handler, which iterates over a copy.
     */
    public final Set<Object> observers = new HashSet<>();
    /**
     * Bound to the main looper, so its messages and the posted invalidateTask run on the main
     * thread whichever thread sends them.
     */
    public final Handler handler =
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_BEGIN_LOOP:
                            for (Object observer : new ArrayList<>(observers)) {
                                // Observers get no callback here
                            }
                            break;
                        case MSG_FINISHED_LOOP:
                            for (Object observer : new ArrayList<>(observers)) {
                                // Observers get no callback here
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
    public final Runnable invalidateTask =
            new Runnable() {
                @Override
                public void run() {
                    // Posted through the handler, so the redraw request always runs on the main
                    // thread.
                    invalidateSelf();
                }
            };
    /**
     * Reused between frames and sized to the decoder's bounds divided by decoder.OooOOOo(); it is
     * recreated when null or recycled, or when setBounds reports a new size.
     */
    public Bitmap frameBitmap;
    /**
     * When true, setVisible pauses and resumes playback with visibility; startPlayback and
     * resumePlayback also pick their decoder calls from it.
     */
    public boolean playWhenVisible = true;
    /**
     * Weak references do not keep old hosts alive; cleared entries are removed in updateCallbacks.
     */
    public final Set<WeakReference<Callback>> weakCallbacks = new HashSet<>();
    /**
     * When set, both intrinsic sizes report -1, which Drawable treats as having no intrinsic size.
     */
    public boolean ignoreIntrinsicSize = false;

    public DecoderDrawable(Loader loader) {
        super();
        paint.setAntiAlias(true);
        // This also registers this drawable as the decoder's data callback, and because it runs in
        // the constructor a subclass override executes before the subclass's own fields are
        // initialised.
        decoder = createDecoder(loader, this);
    }

    public abstract Decoder createDecoder(Loader loader, p.OooOOOO dataCallback);

    @Override
    public void OooO00o(ByteBuffer buffer) {
        // Frames that arrive while the decoder is not running are dropped without touching the
        // bitmap.
        if (!isRunning()) {
            return;
        }

        if (frameBitmap == null || frameBitmap.isRecycled()) {
            // E.g. decoder bounds of 400x200 with OooOOOo() returning 2 give a 200x100 bitmap,
            // which takes 40,000 bytes at 2 bytes per ARGB_4444 pixel.
            frameBitmap =
                    Bitmap.createBitmap(
                            decoder.OooOo().width() / decoder.OooOOOo(),
                            decoder.OooOo().height() / decoder.OooOOOo(),
                            Bitmap.Config.ARGB_4444);
        }
        ((Buffer) buffer).rewind();
        // After the rewind, remaining() covers the whole buffer; a buffer smaller than the
        // bitmap's byte count is skipped, because copyPixelsFromBuffer throws when there are too
        // few bytes.
        if (buffer.remaining() < frameBitmap.getByteCount()) {
            Log.e(TAG, "onRender:Buffer not large enough for pixels");
            return;
        }
        frameBitmap.copyPixelsFromBuffer(buffer);
        // Posted rather than called directly, so the invalidation happens on the main thread.
        handler.post(invalidateTask);
    }

    /**
     * Removes cleared references, asks every other live callback to redraw this drawable, and
     * records the current getCallback() if it is not in the set yet; a null current callback is
     * wrapped too, and the next pass removes that reference.
     */
    public final void updateCallbacks() {
        List<WeakReference<Callback>> toRemove = new ArrayList<>();
        Callback selfCallback = getCallback();
        boolean found = false;
        for (WeakReference<Callback> ref : new HashSet<>(weakCallbacks)) {
            Callback callback = ref.get();
            if (callback == null) {
                toRemove.add(ref);
            } else if (callback == selfCallback) {
                found = true;
            } else {
                callback.invalidateDrawable(this);
            }
        }
        for (WeakReference<Callback> ref : toRemove) {
            weakCallbacks.remove(ref);
        }
        if (!found) {
            weakCallbacks.add(new WeakReference<>(selfCallback));
        }
    }

    /**
     * 不在绘制区域就停止播放动画。
     */
    public final void startPlayback() {
        decoder.Oooo0oO(this);
        // The branch depends only on playWhenVisible, not on actual visibility; both stop() and
        // setVisible(false) take this path.
        if (playWhenVisible) {
            decoder.OooOoO();
        } else {
            decoder.OooO0O0();
        }
    }

    /**
     * 由不可见状态到可见状态的时候，重新设置下回调对象，以手动调用直接调用了{@link #stop()}停的播放继续动画。
     */
    public final void resumePlayback() {
        // Reached from start() and from setVisible(true) when not running; with playWhenVisible
        // off, decoder.OooOo0O is called only while decoder.OooOOo() is false.
        decoder.OooOO0o(this);
        if (playWhenVisible) {
            decoder.OooOo0O();
        } else {
            if (!decoder.OooOOo()) {
                decoder.OooOo0O();
            }
        }
    }

    @Override
    public void dk() {
        // Callback-interface method that only posts MSG_BEGIN_LOOP to the main-thread handler.
        Message.obtain(handler, MSG_BEGIN_LOOP).sendToTarget();
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn until a first frame, or setBounds, has created the bitmap.
        if (frameBitmap == null || frameBitmap.isRecycled()) {
            return;
        }
        canvas.setDrawFilter(drawFilter);
        // The bitmap is smaller than the decoder bounds by the OooOOOo() factor, and the matrix
        // from setBounds scales it up to the drawable's bounds.
        canvas.drawBitmap(frameBitmap, matrix, paint);
    }

    @Override
    public Callback getCallback() {
        return super.getCallback();
    }

    @Override
    public int getIntrinsicHeight() {
        if (ignoreIntrinsicSize) {
            return -1;
        }
        // Any exception from the decoder reports 0 instead of propagating; the width method below
        // does the same.
        try {
            return decoder.OooOo().height();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getIntrinsicWidth() {
        if (ignoreIntrinsicSize) {
            return -1;
        }
        try {
            return decoder.OooOo().width();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, since the ARGB_4444 frames carry alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateSelf() {
        super.invalidateSelf();
        // Iterates over a copy and skips the current callback, which super.invalidateSelf has
        // already notified.
        for (WeakReference<Callback> ref : new HashSet<>(weakCallbacks)) {
            Callback callback = ref.get();
            if (callback != null && callback != getCallback()) {
                callback.invalidateDrawable(this);
            }
        }
    }

    @Override
    public boolean isRunning() {
        return decoder.OooOOo();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Oooo0oo receives the new bounds size, and its boolean result decides whether the bitmap
        // is recreated below.
        boolean newSize =
                decoder.Oooo0oo(getBounds().width(), getBounds().height());
        // E.g. bounds 300x150, decoder bounds 400x200 and factor 2 give x scale 300 * 2 / 400 =
        // 1.5, so the 200-pixel-wide bitmap fills 300 pixels; the 1.f forces float arithmetic so
        // the ratio is not truncated.
        matrix.setScale(
                getBounds().width() * 1.f * (decoder.OooOOOo()) / decoder.OooOo().width(),
                getBounds().height() * 1.f * (decoder.OooOOOo()) / decoder.OooOo().height());
        if (newSize) {
            frameBitmap =
                    Bitmap.createBitmap(
                            decoder.OooOo().width() / decoder.OooOOOo(),
                            decoder.OooOo().height() / decoder.OooOOOo(),
                            Bitmap.Config.ARGB_4444);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Runs first, so every host recorded so far is asked to redraw along with the current one.
        updateCallbacks();
        // Visibility drives playback only when playWhenVisible is true: showing resumes if not
        // running, and hiding goes through startPlayback if running.
        if (playWhenVisible) {
            if (visible) {
                if (!isRunning()) {
                    resumePlayback();
                }
            } else {
                if (isRunning()) {
                    startPlayback();
                }
            }
        }
        return super.setVisible(visible, restart);
    }

    @Override
    public void start() {
        // A running decoder gets OooOoO first, so start() on a drawable that is already playing
        // makes that call before OooOOo0 and resumePlayback.
        if (decoder.OooOOo()) {
            decoder.OooOoO();
        }
        decoder.OooOOo0();
        resumePlayback();
    }

    @Override
    public void stop() {
        // Delegates to startPlayback, the same path that setVisible(false) takes.
        startPlayback();
    }

    @Override
    public void yp() {
        // Callback-interface method that only posts MSG_FINISHED_LOOP to the main-thread handler.
        Message.obtain(handler, MSG_FINISHED_LOOP).sendToTarget();
    }
}
