/*
 * GZIP stream whose close and finish do nothing, so callers closing it cannot end the gzip data.
 * finishSuper must be called before closeSuper, because the base close reaches finish through this
 * no-op override.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipNoFinishOutputStream extends GZIPOutputStream {

    public GzipNoFinishOutputStream(OutputStream out) throws IOException {
        super(out);
    }

    public void closeSuper() throws IOException {
        super.close();
    }

    public void finishSuper() throws IOException {
        super.finish();
    }

    @Override
    public void close() {
        // do nothing
    }

    @Override
    public void finish() {
        // do nothing
    }
}
