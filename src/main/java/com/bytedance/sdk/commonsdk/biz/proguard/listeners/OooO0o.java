package com.bytedance.sdk.commonsdk.biz.proguard.listeners;

/**
 * Progress of an update download, reported on the main thread by update.utils.RootActivity.
 */
public interface OooO0o {

    /** The download was cancelled before it finished. */
    void pause();

    /** A new attempt starts after a failed one. */
    void OooO0O0();

    /** The download starts. */
    void OooO00o();

    /** The download failed; the message tells why. */
    void OooO0Oo(String error);

    /** The download finished; the path of the apk. */
    void OooO0OO(String result);

    /** Percent done, 0..100. */
    void OooO0o0(int progress);
}
