package com.bytedance.sdk.commonsdk.biz.proguard.callback;

/**
 * Request type of Npth2.stubUpload, which sends nothing.
 */
public interface UploadRequest {
}
