// Stand-in for the Tencent GDT ad SDK (not served): receives a delegate's events.
package com.qq.e.comm.adevent;

public interface ADListener {
    void onADEvent(ADEvent event);
}
