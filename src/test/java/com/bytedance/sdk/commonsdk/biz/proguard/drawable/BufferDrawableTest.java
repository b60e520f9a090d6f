/*
 * Checks how BufferDrawable decodes APNG and animated WebP data that the test builds byte by byte.
 * The APNG test plays two frames to the end by moving the main looper's clock and samples a corner
 * pixel for each frame. A truncated copy must give no size and must not start. The WebP test reads
 * the canvas size, the loop count and each frame's geometry, delay, blend and dispose back from
 * the decoder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.bytedance.adsdk.dk.dk.dk.p;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BufferDrawableTest.ShadowBitmap8888.class)
public class BufferDrawableTest {

    /**
     * Android (since 4.4) makes an ARGB_4444 bitmap as ARGB_8888; Robolectric's legacy bitmap
     * keeps 2 bytes a pixel and cannot copy their pixels, so it is given the platform's rule.
     */
    @Implements(Bitmap.class)
    public static class ShadowBitmap8888 extends ShadowLegacyBitmap {
        @Implementation
        protected static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
            return ShadowLegacyBitmap.createBitmap(width, height,
                    config == Bitmap.Config.ARGB_4444 ? Bitmap.Config.ARGB_8888 : config);
        }
    }

    /**
     * A 4x4 APNG played once: a red frame, then a blue 2x2 frame blended over it at (2, 2).
     */
    @Test
    public void playsApngFramesFromBuffer() throws Exception {
        byte[] apng = apng();
        BufferDrawable drawable = BufferDrawable.fromBuffer(ByteBuffer.wrap(apng));
        assertEquals(4, drawable.getIntrinsicWidth());
        drawable.setBounds(0, 0, 4, 4);

        List<Integer> corners = new ArrayList<>();
        CountDownLatch ended = new CountDownLatch(1);
        // On each OooO00o call the callback samples frameBitmap at (3, 3), which only the second
        // frame covers. It releases the latch on yp, and that is what ends the wait below.
        drawable.decoder.OooOO0o(new p.OooOOOO() {
            @Override
            public void dk() {
            }

            @Override
            public void OooO00o(ByteBuffer buffer) {
                corners.add(drawable.frameBitmap.getPixel(3, 3));
            }

            @Override
            public void yp() {
                ended.countDown();
            }
        });
        drawable.start();
        // The frames wait on the clock, which moves only when the test moves it.
        for (int i = 0; i < 50 && !ended.await(100, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(0, ended.getCount());

        assertEquals(Arrays.asList(Color.RED, Color.BLUE), corners);
        // (0, 0) lies outside the 2x2 frame placed at (2, 2), so it stays red.
        assertEquals(Color.RED, drawable.frameBitmap.getPixel(0, 0));
        assertFalse(drawable.isRunning());
    }

    @Test
    public void truncatedBufferHasNoSizeAndDoesNotPlay() throws Exception {
        byte[] apng = apng();
        BufferDrawable drawable =
                BufferDrawable.fromBuffer(ByteBuffer.wrap(Arrays.copyOf(apng, apng.length - 30)));
        assertEquals(0, drawable.getIntrinsicWidth());
        drawable.start();
        assertFalse(drawable.isRunning());
        assertNull(drawable.frameBitmap);
    }

    /**
     * An animated WebP container: canvas size from VP8X, loop count from ANIM, each ANMF frame's
     * place, size, duration, blend and dispose settings.
     */
    @Test
    public void readsWebpFrames() throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write("WEBP".getBytes("ISO-8859-1"));
        webpChunk(body, "VP8X", new byte[]{0x12, 0, 0, 0, 9, 0, 0, 5, 0, 0});
        webpChunk(body, "ANIM", new byte[]{0, 0, 0, 0, 3, 0});
        // One small VP8L chunk serves as the image data of both frames; only their ANMF headers
        // differ.
        byte[] bitstream = {'V', 'P', '8', 'L', 2, 0, 0, 0, 0x2f, 0};
        webpChunk(body, "ANMF", frame(0, 0, 10, 6, 80, 0, bitstream));
        // Flags 3 sets both bits that the WebP ANMF header defines, do-not-blend and
        // dispose-to-background, while flags 0 on the first frame leaves blending on.
        webpChunk(body, "ANMF", frame(2, 4, 4, 2, 120, 3, bitstream));
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write("RIFF".getBytes("ISO-8859-1"));
        file.write(le(body.size(), 4));
        file.write(body.toByteArray());

        BufferDrawable drawable = BufferDrawable.fromBuffer(ByteBuffer.wrap(file.toByteArray()));
        assertEquals(10, drawable.getIntrinsicWidth());
        assertEquals(6, drawable.getIntrinsicHeight());
        p<?, ?> decoder = drawable.decoder;
        assertEquals(3, decoder.loopCount);
        assertEquals(2, decoder.frames.size());
        p.Frame<?> second = decoder.frames.get(1);
        assertEquals(Arrays.asList(2, 4, 4, 2, 120), Arrays.asList(second.x, second.y,
                second.width, second.height, second.delay));
        assertFalse(second.blendOver);
        assertEquals(p.DISPOSE_BACKGROUND, second.dispose);
        assertTrue(decoder.frames.get(0).blendOver);
    }

    /**
     * Writes the 16-byte ANMF header ahead of the frame data: halved offsets and sizes minus one,
     * each in 3 little-endian bytes, then a 3-byte duration and a flag byte. frame(2, 4, 4, 2,
     * 120, 3, ...) writes 1, 2, 3, 1, 120 and 3, so only even offsets come back as given.
     */
    private static byte[] frame(int x, int y, int w, int h, int duration, int flags, byte[] data)
            throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(le(x / 2, 3));
        out.write(le(y / 2, 3));
        out.write(le(w - 1, 3));
        out.write(le(h - 1, 3));
        out.write(le(duration, 3));
        out.write(flags);
        out.write(data);
        return out.toByteArray();
    }

    /**
     * A RIFF chunk is its four-letter type, its payload length in 4 little-endian bytes, then the
     * payload. An odd-length payload gets one zero pad byte, which the length does not count.
     */
    private static void webpChunk(ByteArrayOutputStream out, String type, byte[] data)
            throws Exception {
        out.write(type.getBytes("ISO-8859-1"));
        out.write(le(data.length, 4));
        out.write(data);
        if ((data.length & 1) != 0) {
            out.write(0);
        }
    }

    /**
     * Writes value in the given number of bytes, least significant first: le(300, 3) gives 0x2C,
     * 0x01, 0x00.
     */
    private static byte[] le(int value, int bytes) {
        byte[] out = new byte[bytes];
        for (int i = 0; i < bytes; i++) {
            out[i] = (byte) (value >> (8 * i));
        }
        return out;
    }

    /**
     * The PNG signature, then IHDR, acTL for two frames played once, a fcTL before each frame, the
     * first frame's pixels in IDAT and the second's in fdAT, then IEND.
     */
    private static byte[] apng() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 0x0d, 0x0a, 0x1a, 0x0a});
        pngChunk(out, "IHDR", concat(be(4), be(4), new byte[]{8, 6, 0, 0, 0}));
        pngChunk(out, "acTL", concat(be(2), be(1)));
        pngChunk(out, "fcTL", fcTL(0, 4, 4, 0, 0, 0));
        pngChunk(out, "IDAT", pixels(4, 4, 0xffff0000));
        pngChunk(out, "fcTL", fcTL(1, 2, 2, 2, 2, 1));
        // fdAT data starts with its sequence number. It is 2 because fcTL and fdAT chunks share
        // one sequence and the second fcTL took 1.
        pngChunk(out, "fdAT", concat(be(2), pixels(2, 2, 0xff0000ff)));
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /**
     * Arguments follow fcTL's field order: sequence, width, height, x, y. A blend of 1 draws the
     * frame over what is already there, and 0 replaces it.
     */
    private static byte[] fcTL(int seq, int w, int h, int x, int y, int blend) {
        // delay 1/50 s, dispose none
        return concat(be(seq), be(w), be(h), be(x), be(y), new byte[]{0, 1, 0, 50, 0, (byte) blend});
    }

    /**
     * Each raw row starts with filter byte 0 and holds R, G, B, A taken from the ARGB int, so
     * 0xffff0000 gives ff 00 00 ff per pixel. A 4x4 image is 68 raw bytes. Only one deflate call
     * is made, so the output must fit the 256-byte buffer.
     */
    private static byte[] pixels(int w, int h, int argb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int row = 0; row < h; row++) {
            raw.write(0);
            for (int col = 0; col < w; col++) {
                raw.write(argb >> 16);
                raw.write(argb >> 8);
                raw.write(argb);
                raw.write(argb >>> 24);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[256];
        int n = deflater.deflate(buf);
        return Arrays.copyOf(buf, n);
    }

    /**
     * A PNG chunk is the data length in 4 big-endian bytes, the type, the data, then a CRC-32 over
     * the type and data only.
     */
    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data)
            throws Exception {
        byte[] t = type.getBytes("ISO-8859-1");
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(be(data.length));
        out.write(t);
        out.write(data);
        out.write(be((int) crc.getValue()));
    }

    private static byte[] be(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
