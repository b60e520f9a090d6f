/*
 * Builds a multipart request body in memory and posts it in one call through the app's HTTP
 * client. The superclass supplies the boundary and the part-writing methods. This constructor
 * points their output, plain or gzip, at a byte buffer and collects the headers, including the
 * multipart Content-Type. finish completes the body, posts it to the stored URL and returns the
 * response text, or the literal "error" on any failure.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.util.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class InMemoryMultipartConnection extends MultipartWriter {
    public final ByteArrayOutputStream byteStream;
    public final Map<String, String> headers;
    public final String url;

    public InMemoryMultipartConnection(String urlPar, String charset, Map<String, String> headers, boolean gzip) throws IOException {
        super(urlPar, charset, headers, gzip);
        this.url = urlPar;
        this.byteStream = new ByteArrayOutputStream(8 * 1024);
        this.headers = new HashMap<>();
        if (headers != null && !headers.isEmpty()) {
            this.headers.putAll(headers);
        }
        this.headers.put("Content-Type", "multipart/form-data; boundary=" + mBoundary);
        // Only one of mAltOutput or mOutput is set, chosen by the gzip flag, and the
        // Content-Encoding header follows the same flag.
        if (gzip) {
            mAltOutput = new GzipNoFinishOutputStream(byteStream);
            this.headers.put("Content-Encoding", "gzip");
        } else {
            mOutput = new MultipartOutputStream(byteStream);
        }
    }

    @Override
    public String finish() throws IOException {
        super.finish();
        try {
            byte[] finalSerialized = byteStream.toByteArray();
            byte[] responseBody = AppContext.getHttpClient().post(this.url, finalSerialized, this.headers).getData();
            // The response is decoded with the platform default charset, not the charset passed to
            // the constructor.
            return new String(responseBody);
        } catch (Throwable e) {
        } finally {
            IoUtils.close(byteStream);
        }
        return "error";
    }

}
