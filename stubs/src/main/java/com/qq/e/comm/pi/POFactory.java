// Stand-in for the Tencent GDT ad SDK (not served): makes ad delegates.
package com.qq.e.comm.pi;

import android.content.Context;

import com.qq.e.comm.adevent.ADListener;

public interface POFactory {
    NUADI getNativeAdManagerDelegate(Context context, String appId, String posId, String posIdTag, ADListener listener);
}
