/*
 * Contract for loading a URL and reporting the outcome to a listener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.loader;

import com.bytedance.sdk.commonsdk.biz.proguard.network.ResponseListener;

public interface UrlLoader {
    void load(String url, ResponseListener responseListener);
}
