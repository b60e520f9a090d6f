/*
 * Posts bytes to a URL and returns the response text.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

/**
 * 请求发送抽象接口
 */
public interface RequestSender {
    String send(String url, byte[] bytes);
}
