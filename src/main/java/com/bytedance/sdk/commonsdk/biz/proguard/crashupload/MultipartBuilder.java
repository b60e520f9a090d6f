/*
 * Contract for writing a multipart form body part by part: file parts with optional extra
 * disposition attributes, text fields that may be encrypted, and finish(), which ends the body.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public interface MultipartBuilder {

  void addFilesWithParams(
      String fieldName,
      Map<String, String> headers,
      File... filesToAdd
  ) throws IOException;

  void addFile(String fieldName, File fileToAdd, Map<String, String> headers)
      throws IOException;

  void addFiles(String fieldName, File... filesToAdd) throws IOException;

  void addFormField(String name, String value, boolean isEnc);

  String finish() throws IOException;

  void addTextField(String name, String value);
}
