/*
 * Forwards each ByteSource call to a wrapped source, so subclasses can add decoding methods on top
 * of any source.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.io;

import java.io.IOException;
import java.io.InputStream;

public class ByteSourceWrapper implements ByteSource {

    /**
     * Public and non-final, so the wrapped source can be swapped after construction.
     */
    public ByteSource delegate;

    public ByteSourceWrapper(ByteSource wrapped) {
        delegate = wrapped;
    }

    @Override
    public void rewind() throws IOException {
        delegate.rewind();
    }

    @Override
    public InputStream asStream() throws IOException {
        // Goes through this object's rewind, which a subclass may override, so the delegate's
        // cursor is back at the start when the stream is handed out.
        rewind();
        return delegate.asStream();
    }

    @Override
    public byte readByte() throws IOException {
        return delegate.readByte();
    }

    @Override
    public long skip(long count) throws IOException {
        return delegate.skip(count);
    }

    @Override
    public int available() throws IOException {
        return delegate.available();
    }

    @Override
    public int position3() {
        return delegate.position3();
    }

    @Override
    public int read(byte[] content, int offset, int length) throws IOException {
        return delegate.read(content, offset, length);
    }

}
