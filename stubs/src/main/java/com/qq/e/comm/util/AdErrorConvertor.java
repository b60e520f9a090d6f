// Stand-in for the Tencent GDT ad SDK (not served): turns an error code into an error.
package com.qq.e.comm.util;

public final class AdErrorConvertor {
    /** No ad to fill the request. */
    public static final int NO_AD = 5004;
    /** The SDK could not start (bad app or placement id). */
    public static final int INIT_FAILED = 2001;

    private AdErrorConvertor() {
    }

    public static AdError formatErrorCode(int code) {
        switch (code) {
            case NO_AD:
                return new AdError(code, "no ad");
            case INIT_FAILED:
                return new AdError(code, "SDK init failed");
            default:
                return new AdError(code, "error " + code);
        }
    }
}
