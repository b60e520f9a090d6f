// Stand-in for the Tencent GDT ad SDK (not served): one loaded native unified ad.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
