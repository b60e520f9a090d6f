package com.ralnevan.insight;

/**
 * Told whether an upload reached the server.
 */
public interface IUploadCallback {
    void afterUpload(boolean success);
}
