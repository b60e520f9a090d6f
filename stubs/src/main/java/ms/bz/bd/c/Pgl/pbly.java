// Stand-in for the MetaSec SDK's native loader state (ms.bz.bd.c.Pgl.pbly, bundled with Pangle, not
// served).
package ms.bz.bd.c.Pgl;

public class pbly {

    /** 0: the native library is not loaded (it can't be had). */
    public static int OooO0O0 = 0;
}
