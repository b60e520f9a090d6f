package com.bytedance.sdk.commonsdk.biz.proguard.appinfo;

/**
  * Status callback listener.
  */
public interface StatusListener {
    /**
      * Called with a status code and its content.
      */
    void onResult(int code, String content);
}
