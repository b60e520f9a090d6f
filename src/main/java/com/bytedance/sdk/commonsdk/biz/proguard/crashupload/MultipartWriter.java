/*
 * Writes multipart/form-data parts straight into one of two streams, mOutput or mAltOutput, chosen
 * once by mUseAlt. Each part starts with "--" plus mBoundary, then a header block and a blank
 * line, then its body and a CRLF. finish() appends the closing boundary and closes the chosen
 * stream. Neither stream is assigned in this class, so the selected one must be set before any
 * part is written, and finish() must come last.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ConfigFileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

public abstract class MultipartWriter implements MultipartBuilder {

  public MultipartOutputStream mOutput;
  public GzipNoFinishOutputStream mAltOutput;
  public String mCharset;
  public boolean mUseAlt;
  public final String mBoundary;

  public MultipartWriter(String url, String charset, Map<String, String> params, boolean alt) {
    mCharset = charset;
    mUseAlt = alt;
    // The boundary wraps the current time in milliseconds, so a time of 123 gives "AAA123AAA".
    mBoundary = "AAA" + System.currentTimeMillis() + "AAA";
  }

  @Override
  public void addFilesWithParams(String key, Map<String, String> params, File... files)
      throws IOException {
    StringBuilder formItem = new StringBuilder();
    formItem.append("--");
    formItem.append(mBoundary);
    formItem.append("\r\n");
    formItem
        .append("Content-Disposition: form-data; name=\"");
    formItem.append(key);
    formItem
        .append("\"; filename=\"");
    // The filename attribute repeats the field key rather than any file's name. Each params entry
    // is appended as a further key="value" attribute, and null params adds none.
    formItem.append(key);
    formItem.append("\"");
    if (params != null) {
      for (Map.Entry<String, String> entry : params
          .entrySet()) {
        formItem.append("; ");
        formItem.append(entry.getKey());
        formItem.append("=\"");
        formItem.append(entry.getValue());
        formItem.append("\"");
      }
    }
    formItem.append("\r\n");
    formItem.append("Content-Transfer-Encoding: binary");
    formItem.append("\r\n");
    formItem.append("\r\n");
    if (mUseAlt) {
      mAltOutput.write(formItem.toString().getBytes());
    } else {
      mOutput.write(formItem.toString().getBytes());
    }
    // The given files are written through ConfigFileIO.writeFiles as the body of this single part.
    ConfigFileIO
        .writeFiles((mUseAlt ? mAltOutput : mOutput), files);
    if (mUseAlt) {
      mAltOutput.write("\r\n".getBytes());
    } else {
      mOutput.write("\r\n".getBytes());
      // Only mOutput is flushed per part; mAltOutput is left to finish().
      mOutput.flush();
    }
  }

  @Override
  public void addFile(String key, File file, Map<String, String> headers)
      throws IOException {
    String fileName = file.getName();
    StringBuilder formItem = new StringBuilder();
    formItem.append("--");
    formItem.append(mBoundary);
    formItem.append("\r\n");
    formItem
        .append("Content-Disposition: form-data; name=\"");
    formItem.append(key);
    formItem.append("\"; filename=\"");
    formItem.append(fileName);
    formItem.append("\"");
    // Unlike addFilesWithParams, headers is iterated without a null check, so callers must pass a
    // map, possibly an empty one.
    for (Map.Entry<String, String> entry : headers
        .entrySet()) {
      formItem.append("; ");
      formItem.append(entry.getKey());
      formItem.append("=\"");
      formItem.append(entry.getValue());
      formItem.append("\"");
    }
    formItem.append("\r\n");
    formItem.append("Content-Transfer-Encoding: binary");
    formItem.append("\r\n");
    formItem.append("\r\n");

    if (mUseAlt) {
      mAltOutput.write(formItem.toString().getBytes());
    } else {
      mOutput.write(formItem.toString().getBytes());
    }

    // Copies the file in 8 KB chunks; the input is closed in finally even if a write fails.
    FileInputStream input = new FileInputStream(file);
    try {
      byte[] buffer = new byte[8192];
      int len;
      while ((len = input.read(buffer)) != -1) {
        if (mUseAlt) {
          mAltOutput.write(buffer, 0, len);
        } else {
          mOutput.write(buffer, 0, len);
        }
      }
    } finally {
      input.close();
    }
    if (mUseAlt) {
      mAltOutput.write("\r\n".getBytes());
    } else {
      mOutput.write("\r\n".getBytes());
      mOutput.flush();
    }
  }

  @Override
  public void addFiles(String key, File... files)
      throws IOException {
    addFilesWithParams(key, null, files);
  }

  @Override
  public void addFormField(String name, String value, boolean isEnc) {
    StringBuilder builder = new StringBuilder();
    builder.append("--");
    builder.append(mBoundary);
    builder.append("\r\n");
    builder.append("Content-Disposition: form-data; name=\"");
    builder.append(name);
    builder.append("\"");
    builder.append("\r\n");
    builder.append("Content-Type: text/plain; charset=");
    builder.append(mCharset);
    builder.append("\r\n");
    builder.append("\r\n");
    // Write failures in this method are swallowed, so a half-written field is not reported to the
    // caller.
    try {
      if (mUseAlt) {
        mAltOutput.write(builder.toString().getBytes());
      } else {
        mOutput.write(builder.toString().getBytes());
      }
    } catch (IOException ignored) {
    }
    // The value is encoded with the platform default charset even though the header names
    // mCharset. When isEnc is set, the bytes are replaced by the output of the config manager's
    // encrypt implementation.
    byte[] valueBytes = value.getBytes();
    if (isEnc) {
      valueBytes =
          AppContext.getConfigManager().getEncryptImpl()
              .a(valueBytes);
    }
    try {
      if (mUseAlt) {
        mAltOutput.write(valueBytes);
        mAltOutput.write("\r\n".getBytes());
      } else {
        mOutput.write(valueBytes);
        mOutput.write("\r\n".getBytes());
      }
    } catch (IOException ignored) {
    }
  }

  @Override
  public String finish() throws IOException {
    StringBuilder builder = new StringBuilder();
    builder.append("\r\n");
    builder.append("--");
    builder.append(mBoundary);
    builder.append("--");
    builder.append("\r\n");
    final byte[] end = builder.toString().getBytes();

    // mAltOutput is ended with finishSuper and closeSuper. mOutput needs closeStream because its
    // close() does nothing.
    if (mUseAlt) {
      mAltOutput.write(end);
      mAltOutput.finishSuper();
      mAltOutput.closeSuper();
    } else {
      mOutput.write(end);
      mOutput.flush();
      mOutput.closeStream();
    }
    // Always returns an empty string.
    return "";
  }

  @Override
  public void addTextField(String name, String value) {
    addFormField(name, value, false);
  }
}
