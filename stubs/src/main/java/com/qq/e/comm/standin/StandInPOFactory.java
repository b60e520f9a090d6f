// Stand-in for the Tencent GDT ad SDK (not served): the delegate factory.
package com.qq.e.comm.standin;

import android.content.Context;

import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.pi.NUADI;
import com.qq.e.comm.pi.POFactory;

public final class StandInPOFactory implements POFactory {
    public static final StandInPOFactory INSTANCE = new StandInPOFactory();

    private StandInPOFactory() {
    }

    @Override
    public NUADI getNativeAdManagerDelegate(Context context, String appId, String posId, String posIdTag, ADListener listener) {
        return new StandInNativeDelegate(listener);
    }
}
