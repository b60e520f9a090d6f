/*
 * Writes bytes into a fixed-size heap ByteBuffer; nothing here grows it, so a write past capacity
 * throws BufferOverflowException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.io;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteWriter implements ByteSink {
    public ByteBuffer buffer;

    public ByteWriter() {
        // Calls the overridable allocate, so a subclass's version of it runs here.
        allocate(10 * 1024);
    }

    public int position2() {
        return buffer.position();
    }

    public void writeByte(byte b) {
        buffer.put(b);
    }

    public void writeBytes(byte[] content) {
        buffer.put(content);
    }

    public void skip(int length) {
        ((Buffer) buffer).position(length + position2());
    }

    public byte[] getArray() {
        return buffer.array();
    }

    public void allocate(int size) {
        // A buffer that is already large enough is kept; clear then resets position to 0 and limit
        // to capacity without zeroing the old bytes.
        if (buffer == null || size > buffer.capacity()) {
            buffer = ByteBuffer.allocate(size);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        ((Buffer) buffer).clear();
    }
}
