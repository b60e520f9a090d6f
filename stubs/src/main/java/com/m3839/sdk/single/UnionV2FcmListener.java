// Stand-in for the 4399 (m3839) anti-addiction SDK (not served): the check's result.
package com.m3839.sdk.single;

public interface UnionV2FcmListener {
    void onSucceed(UnionFcmUser user);

    void onFailed(int code, String msg);
}
