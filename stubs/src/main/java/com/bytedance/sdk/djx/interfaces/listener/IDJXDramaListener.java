// Stand-in for the Pangle short-drama SDK (DJX, not served): events of a drama's detail page.
package com.bytedance.sdk.djx.interfaces.listener;

public class IDJXDramaListener {
}
