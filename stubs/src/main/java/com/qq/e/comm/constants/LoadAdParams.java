// Stand-in for the Tencent GDT ad SDK (not served): custom parameters of a load.
package com.qq.e.comm.constants;

public class LoadAdParams {
}
