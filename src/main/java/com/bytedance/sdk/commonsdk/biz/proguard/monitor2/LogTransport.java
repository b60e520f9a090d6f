/*
 * Sends one byte batch to a URL and returns the reply as a SendResult.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor2;

public interface LogTransport {
    SendResult sendLog(String url, byte[] logs);
}
