/*
 * DataOutputStream whose close() does nothing, so the wrapped stream is closed only by an explicit
 * closeStream() call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MultipartOutputStream extends DataOutputStream {

  public MultipartOutputStream(OutputStream out) {
    super(out);
  }

  @Override
  public void close() {
  }

  public void closeStream() throws IOException {
    super.close();
  }
}
