/*
 * A decoder-backed drawable whose data comes from an in-memory ByteBuffer. fromBuffer wraps the
 * buffer in a ByteBufferLoader that moves it back to position 0 on every request, so each read
 * starts at the beginning. createDecoder, invoked from the superclass constructor, builds an
 * OooO00o over that loader and the data callback.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drawable;

import com.bytedance.adsdk.dk.dk.dk.p;
import com.bytedance.sdk.commonsdk.biz.proguard.loader.ByteBufferLoader;
import com.bytedance.sdk.commonsdk.biz.proguard.loader.Loader;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BufferDrawable extends DecoderDrawable {


    public BufferDrawable(Loader loader) {
        super(loader);
    }

    /**
     * 根据传进来的字节流通过{@link ByteBufferLoader}创建Drawable。
     *
     * @param buffer 字节流。
     * @return 绘制Drawable。
     */
    public static BufferDrawable fromBuffer(final ByteBuffer buffer) {
        return new BufferDrawable(new ByteBufferLoader() {
            // The cast makes the call resolve to Buffer.position, which avoids binding to the
            // covariant ByteBuffer override that newer JDKs provide.
            @Override
            public ByteBuffer getByteBuffer() {
                ((Buffer) buffer).position(0);
                return buffer;
            }
        });
    }


    @Override
    public p createDecoder(Loader loader, p.OooOOOO dataCallback) {
        // Runs inside the superclass constructor, before any subclass field initialisers, so
        // newDecoder may only use its arguments.
        return newDecoder(loader, dataCallback);
    }

    public com.bytedance.adsdk.dk.dk.dk.OooO00o newDecoder(Loader loader, p.OooOOOO dataCallback) {
        return new com.bytedance.adsdk.dk.dk.dk.OooO00o(loader, dataCallback);
    }
}
