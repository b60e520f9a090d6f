/*
 * A subclass supplies the bytes; each obtain() wraps whatever getByteBuffer returns at that moment
 * in a new ByteBufferSource.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.loader;

import com.bytedance.sdk.commonsdk.biz.proguard.io.ByteBufferSource;
import com.bytedance.sdk.commonsdk.biz.proguard.io.ByteSource;

import java.nio.ByteBuffer;

/**
 * Reads an image held in memory.
 */
public abstract class ByteBufferLoader implements Loader {

    public abstract ByteBuffer getByteBuffer();

    @Override
    public ByteSource obtain() {
        return new ByteBufferSource(getByteBuffer());
    }
}
