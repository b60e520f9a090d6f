/*
 * Implements n0.pgla by passing every call, with its arguments and return value unchanged, to the
 * m0 given at construction. The delegate is stored under the interface type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.mobsecwrapper;

import java.util.Map;

import ms.bz.bd.c.Pgl.m0;
import ms.bz.bd.c.Pgl.n0;

public final class ForwardingCallback implements n0.pgla {
  public final n0.pgla delegate;

  /**
   * The delegate is not checked for null here; a null delegate only fails when a method is called.
   */
  public ForwardingCallback(m0 delegate) {
    this.delegate = delegate;
  }

  @Override
  public String getToken() {
    return delegate.getToken();
  }

  @Override
  public Map<String, String> OooO00o(String url, byte[] body) {
    return delegate.OooO00o(url, body);
  }

  @Override
  public void OooO0O0(String message) {
    delegate.OooO0O0(message);
  }

  @Override
  public void OooO0OO(String message) {
    delegate.OooO0OO(message);
  }

  @Override
  public void OooO0Oo(String statusCode) {
    delegate.OooO0Oo(statusCode);
  }

  @Override
  public void OooO0o(int state) {
    delegate.OooO0o(state);
  }

  @Override
  public void OooO0o0(String errorMessage) {
    delegate.OooO0o0(errorMessage);
  }
}
