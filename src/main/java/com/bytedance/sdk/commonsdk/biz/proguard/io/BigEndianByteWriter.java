/*
 * Byte writer whose buffer is switched to big-endian order, with two int writers that emit one
 * byte at a time in a fixed order, so their output ignores the buffer's order.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.io;

import java.nio.ByteOrder;

public class BigEndianByteWriter extends ByteWriter{

    @Override
    public void allocate(int size) {
        super.allocate(size);
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * 0x11223344 is written as 44 33 22 11.
     */
    public void writeIntLE(int value) {
        writeByte((byte) (value & 0xff));
        writeByte((byte) ((value >> 8) & 0xff));
        writeByte((byte) ((value >> 16) & 0xff));
        writeByte((byte) ((value >> 24) & 0xff));
    }

    public void writeIntBE(int value) {
        writeByte((byte) ((value >> 24) & 0xff));
        writeByte((byte) ((value >> 16) & 0xff));
        writeByte((byte) ((value >> 8) & 0xff));
        writeByte((byte) (value & 0xff));
    }
}
