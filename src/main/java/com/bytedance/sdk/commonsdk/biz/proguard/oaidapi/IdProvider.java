package com.bytedance.sdk.commonsdk.biz.proguard.oaidapi;

import android.content.Context;

/**
 * A source of the device's advertising identifier.
 */
public interface IdProvider {
    class IdInfo {
        public String id;
    }

    boolean isSupported(Context context);

    /** Null when the source gives no id. Blocks: not for the main thread. */
    IdInfo fetchIdentifier(Context context);
}
