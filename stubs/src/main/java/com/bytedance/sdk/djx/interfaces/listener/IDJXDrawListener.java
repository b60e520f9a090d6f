// Stand-in for the Pangle short-drama SDK (DJX, not served): events of the drama feed.
package com.bytedance.sdk.djx.interfaces.listener;

public class IDJXDrawListener {
}
