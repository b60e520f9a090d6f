/*
 * Streams a multipart request body straight into an HttpURLConnection opened as a POST to the
 * given URL. The constructor sets the multipart Content-Type and then the caller's headers. It
 * then opens the request output stream, wrapped in gzip when asked, and the superclass writes
 * parts into it. finish completes the body, turns any status other than 200 into an IOException,
 * and returns the response lines joined without separators.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

import com.bytedance.apm.common.utility.NetworkUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 将请求数据写入HTTP连接
 */
public class MultipartHttpConnection extends MultipartWriter {
    public final HttpURLConnection connection;

    public MultipartHttpConnection(String urlPar, String charset, Map<String, String> headers, boolean gzip) throws IOException {
        super(urlPar, charset, headers, gzip);
        URL url = new URL(urlPar);
        connection = (HttpURLConnection) url.openConnection();
        NetworkUtils.OooOOO(connection);
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod("POST");
        // This is set before the caller's headers, so a caller-supplied Content-Type replaces it.
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + mBoundary);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        // Every header must be set before getOutputStream, because HttpURLConnection accepts no
        // new request properties once it is connected.
        if (gzip) {
            connection.setRequestProperty("Content-Encoding", "gzip");
            mAltOutput = new GzipNoFinishOutputStream(connection.getOutputStream());
        } else {
            mOutput = new MultipartOutputStream(connection.getOutputStream());
        }
    }

    @Override
    public String finish() throws IOException {
        super.finish();

        List<String> response = new ArrayList<String>();

        // HTTP response
        final int status = connection.getResponseCode();
        // The connection is closed before throwing, so an error body is never read.
        if (status != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("Server returned non-OK status: " + status);
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String tmpLine;
            while ((tmpLine = reader.readLine()) != null) {
                response.add(tmpLine);
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
            connection.disconnect();
        }
        final StringBuilder builder = new StringBuilder();
        // readLine strips line endings, so a multi-line response comes back as a single line.
        for (String line : response) {
            builder.append(line);
        }
        return builder.toString();
    }
}
