// Stand-in for the Pangle content SDK's commonsdk module (not served): asked for a fresh token
// API config when the device id changes.
package com.bytedance.sdk.commonsdk.api;

import com.bytedance.sdk.djx.net.api.TokenApiConfig;

public interface IGetNewTokenApiConfigCallback {
    TokenApiConfig getNewTokenApiConfig();
}
