/*
 * Reads bytes from a ByteBuffer, using the buffer's own position as the cursor and its limit as
 * the end.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.io;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferSource implements ByteSource {

    public final ByteBuffer buffer;

    public ByteBufferSource(ByteBuffer buffer) {
        this.buffer = buffer;
        ((Buffer) buffer).position(0);
    }

    @Override
    public void rewind() throws IOException {
        ((Buffer) buffer).position(0);
    }

    @Override
    public InputStream asStream() throws IOException {
        // Wraps the whole backing array from index 0, whatever the position and limit are; array()
        // throws for a buffer without an accessible array.
        return new ByteArrayInputStream(buffer.array());
    }

    @Override
    public byte readByte() throws IOException {
        return buffer.get();
    }

    @Override
    public long skip(long count) throws IOException {
        ((Buffer) buffer).position((int) (buffer.position() + count));
        return count;
    }

    @Override
    public int available() throws IOException {
        return buffer.limit() - buffer.position();
    }

    @Override
    public int position3() {
        return buffer.position();
    }

    @Override
    public int read(byte[] content, int offset, int length) throws IOException {
        // Throws BufferUnderflowException when fewer than length bytes remain, so a normal return
        // has consumed exactly length bytes.
        buffer.get(content, offset, length);
        return length;
    }

}
