/*
 * Adds endian-aware integer reads and a 4-character tag check on top of a wrapped ByteSource,
 * reading each value into a small per-thread scratch array.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.io;

import android.text.TextUtils;

import java.io.IOException;

public class StreamReader extends ByteSourceWrapper {

    /**
     * One 4-byte array per thread, shared by every StreamReader on that thread; its contents hold
     * only until the next read on that thread.
     */
    public static ThreadLocal<byte[]> threadBuffer = new ThreadLocal<>();

    public static byte[] getThreadBuffer() {
        byte[] buffer = threadBuffer.get();
        if (buffer == null) {
            buffer = new byte[4];
            threadBuffer.set(buffer);
        }
        return buffer;
    }

    public StreamReader(ByteSource wrapped) {
        super(wrapped);
    }

    /*
    2 bytes
     */
    public short readShort() throws IOException {
        byte[] buffer = getThreadBuffer();
        read(buffer, 0, 2);
        //big endian
        return (short) ((buffer[0] & 0xff) << 8 | (buffer[1] & 0xff));
    }

    //4 bytes
    public int readLittleEndianInt() throws IOException {
        byte[] buffer = getThreadBuffer();
        read(buffer, 0, 4);
        //little endian
        int result = 0;
        // Bytes 01 02 03 04 give 0x04030201.
        result = result | (buffer[0] & 0xff);
        result = result | ((buffer[1] & 0xff) << 8);
        result = result | ((buffer[2] & 0xff) << 16);
        result = result | ((buffer[3] & 0xff) << 24);
        return result;
    }

    /*
    4 bytes, big endian
     */
    public int readBigEndianInt() throws IOException {
        byte[] buffer = getThreadBuffer();
        read(buffer, 0, 4);
        int result = 0;
        result = result | (buffer[3] & 0xff);
        result = result | ((buffer[2] & 0xff) << 8);
        result = result | ((buffer[1] & 0xff) << 16);
        // Bytes 01 02 03 04 give 0x01020304.
        result = result | ((buffer[0] & 0xff) << 24);
        return result;
    }

    // reads a little-endian 4-byte tag and compares it with the given 4-character string
    public boolean matchTag(String probeString) throws IOException {
        // An empty or wrong-length string returns false before anything is read, so the cursor
        // stays put; otherwise 4 bytes are consumed, match or not.
        if (TextUtils.isEmpty(probeString) || probeString.length() != 4) {
            return false;
        }
        int probeTag = readLittleEndianInt();

        for (int c = 0; c < 4; c++) {
            // Byte c of the tag is the c-th byte read, so input bytes 'a','b','c','d' match the
            // string "abcd".
            int probeChar = (probeTag >> (c * 8)) & 0xff;
            if (probeChar != probeString.charAt(c)) {
                return false;
            }
        }
        return true;
    }

}
