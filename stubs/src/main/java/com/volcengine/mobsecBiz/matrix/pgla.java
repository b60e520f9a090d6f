// Stand-in for the MetaSec SDK's native command channel (com.volcengine.mobsecBiz.matrix.pgla, the JNI
// bridge bundled with Pangle, not served): the native library can't be had, so every command answers
// null, the native side reporting itself absent.
package com.volcengine.mobsecBiz.matrix;

public class pgla {

    public static Object a(int command, int arg, long value, String text, Object extra) {
        return null;
    }
}
