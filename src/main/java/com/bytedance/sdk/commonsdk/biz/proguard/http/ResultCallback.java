/*
 * Receives a request's outcome on the main thread: the parsed object or an exception.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.http;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onError(Exception e);
}
