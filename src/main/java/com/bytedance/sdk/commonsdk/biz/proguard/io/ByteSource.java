/*
 * Cursor-based byte input: reads and skips advance the cursor, available reports the bytes left,
 * position3 reports the cursor, and rewind returns it to the start.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.io;

import java.io.IOException;
import java.io.InputStream;

public interface ByteSource {

    void rewind() throws IOException;

    InputStream asStream() throws IOException;

    byte readByte() throws IOException;

    int read(byte[] content, int offset, int length) throws IOException;

    long skip(long count) throws IOException;

    int available() throws IOException;

    int position3();

}
