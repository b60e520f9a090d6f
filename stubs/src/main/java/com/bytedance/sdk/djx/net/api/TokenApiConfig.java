// Stand-in for the Pangle short-drama SDK (DJX, not served): the app id and names its token
// API works with.
package com.bytedance.sdk.djx.net.api;

public class TokenApiConfig {
    public String devInfoAppid;
    public String sdkName;
    public String bindDidSpName;
}
