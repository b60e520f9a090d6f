// Stand-in for the Pangle short-drama SDK (DJX, not served): why the SDK did not start.
package com.bytedance.sdk.djx;

public class DJXError {
}
