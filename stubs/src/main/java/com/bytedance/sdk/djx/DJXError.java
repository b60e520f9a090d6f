// Stand-in for the Pangle short-drama SDK (DJX, not served): why the SDK did not start.
package com.bytedance.sdk.djx;

public class DJXError {
    public final int code;
    public final String msg;

    public DJXError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "DJXError{code=" + code + ", msg=" + msg + "}";
    }
}
