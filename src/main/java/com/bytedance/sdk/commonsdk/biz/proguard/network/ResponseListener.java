/*
 * Callbacks for a request's success, or its failure with a code and message.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network;

public interface ResponseListener {
    void onSuccess();

    void onFailure(int statusCode, String message);
}
