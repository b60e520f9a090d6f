package com.bytedance.sdk.commonsdk.biz.proguard.callback;

/**
 * Result type of Npth2.stubUpload, which sends nothing.
 */
public interface UploadResultHandler {
}
