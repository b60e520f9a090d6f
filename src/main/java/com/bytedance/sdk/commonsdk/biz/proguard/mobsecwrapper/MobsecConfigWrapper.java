/*
 * Extends pblu while holding a separate pblu instance, which getWrapped returns unchanged. The
 * nested Builder fills in the inherited builder state through named setters and wraps the result.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.mobsecwrapper;

import java.util.Map;

import ms.bz.bd.c.Pgl.pblu;

public final class MobsecConfigWrapper extends pblu {
  public final pblu wrapped;

  public MobsecConfigWrapper(pblu wrapped) {
    this.wrapped = wrapped;
  }

  /**
   * The flag is accepted but not stored; this overload behaves like the one-argument constructor.
   */
  public MobsecConfigWrapper(pblu wrapped, int flag) {
    this(wrapped);
  }

  public final pblu getWrapped() {
    return wrapped;
  }

  /**
   * Each setter forwards its value to one inherited method and returns this, so calls can be
   * chained before buildWrapper.
   */
  public static class Builder extends pblu.pgla<Builder> {
    public Builder addHeader(String key, String value) {
      OooO0OO(key, value);
      return this;
    }

    public Builder setHeaders(Map<String, String> headers) {
      OooO0oo(headers);
      return this;
    }

    public Builder setTimeout(int timeout) {
      OooO0oO(timeout);
      return this;
    }

    public Builder setToken(String token) {
      OooO0o(token);
      return this;
    }

    public Builder setPath(String path) {
      OooO(path);
      return this;
    }

    public Builder setUserAgent(String userAgent) {
      OooOO0o(userAgent);
      return this;
    }

    public Builder setReferer(String referer) {
      OooOO0(referer);
      return this;
    }


    /**
     * Passes 99999 as the region argument, which the four-argument overload otherwise lets the
     * caller choose.
     */
    public Builder(String appId, String dataPath) {
      super(appId, dataPath, 99999);
    }

    public Builder(String appId, String dataPath, int region) {
      super(appId, dataPath, region);
    }

    public Builder(String domain, String token, String platform) {
      super(domain, token, platform, 99999);
    }

    public Builder(String domain, String token, String platform, int region) {
      super(domain, token, platform, region);
    }

    /**
     * Wraps whatever OooO0O0 returns, using the two-argument constructor whose flag of 0 has no
     * effect.
     */
    public MobsecConfigWrapper buildWrapper() {
      return new MobsecConfigWrapper(OooO0O0(), 0);
    }

  }
}
