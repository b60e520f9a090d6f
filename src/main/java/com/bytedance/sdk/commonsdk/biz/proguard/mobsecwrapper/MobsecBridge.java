package com.bytedance.sdk.commonsdk.biz.proguard.mobsecwrapper;

import android.content.Context;

import com.volcengine.mobsecBiz.matrix.pgla;

import ms.bz.bd.c.Pgl.m0;
import ms.bz.bd.c.Pgl.n0;
import ms.bz.bd.c.Pgl.pbly;

/**
 * register, initialize and createCallback share the class lock, so they never run concurrently
 * with one another.
 */
public final class MobsecBridge {
  private MobsecBridge() {}

  public static synchronized void register(String appId) {
    n0.OooO0O0(appId);
  }

  public static synchronized boolean initialize(Context context, MobsecConfigWrapper wrapper) {
    return n0.OooO0OO(context, wrapper.getWrapped());
  }

  public static synchronized ForwardingCallback createCallback(String appId) {
    m0 delegate = n0.OooO0o0(appId);
    // Returns null, not a wrapper around null, when no delegate exists for appId.
    return delegate != null ? new ForwardingCallback(delegate) : null;
  }

  public static void initNative() {
    // reading these fields makes sure both classes are initialized first
    int managerState = n0.OooO0Oo;
    int loaderState = pbly.OooO0O0;
    // Only the command code differs between the three native calls. The other arguments are always
    // zero or null.
    pgla.a(INIT_COMMAND, 0, 0L, null, null);
  }

  public static String fetchNativeString() {
    // reading these fields makes sure both classes are initialized first
    int managerState = n0.OooO0Oo;
    int loaderState = pbly.OooO0O0;
    return (String) pgla.a(FETCH_COMMAND, 0, 0L, null, null);
  }

  public static void releaseNative() {
    // reading these fields makes sure both classes are initialized first
    int managerState = n0.OooO0Oo;
    int loaderState = pbly.OooO0O0;
    pgla.a(RELEASE_COMMAND, 0, 0L, null, null);
  }

  private static final int INIT_COMMAND = 0x04000004;
  private static final int FETCH_COMMAND = 0x04000003;
  private static final int RELEASE_COMMAND = 0x04000005;
}
