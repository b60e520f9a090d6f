// Stand-in for the Pangle short-drama SDK (DJX, not served): SDK services.
package com.bytedance.sdk.djx;

public interface IDJXService {
    /** A result the app hands back to the SDK. */
    interface IDJXCallback<T> {
    }
}
