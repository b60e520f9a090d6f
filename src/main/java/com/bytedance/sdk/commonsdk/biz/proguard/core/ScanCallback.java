package com.bytedance.sdk.commonsdk.biz.proguard.core;

/**
 * Called for each file of a scanned folder; a non-null result is reported as that file's content.
 */
public interface ScanCallback {
    String onFile(String dir, String fileName);
}
