// Stand-in for the MetaSec SDK's manager (ms.bz.bd.c.Pgl.n0, bundled with Pangle, not served): it
// registers app ids, initialises a registered app id with its configuration, and hands out each app
// id's instance (m0). The native side can't be had; the Java side keeps the state.
package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class n0 {

    /** Number of app ids initialised so far. */
    public static int OooO0Oo = 0;

    private static final Map<String, m0> instances = new HashMap<>();

    /** The SDK's callback: the token, the headers of a request, and its reports. */
    public interface pgla {
        String getToken();

        Map<String, String> OooO00o(String url, byte[] body);

        void OooO0O0(String message);

        void OooO0OO(String message);

        void OooO0Oo(String statusCode);

        void OooO0o(int state);

        void OooO0o0(String errorMessage);
    }

    /** Registers an app id; registering it again keeps its instance. */
    public static synchronized void OooO0O0(String appId) {
        if (!instances.containsKey(appId)) {
            instances.put(appId, new m0(appId));
        }
    }

    /**
     * Initialises the instance of the configuration's app id; false when that app id was never
     * registered or the configuration names none.
     */
    public static synchronized boolean OooO0OO(Context context, pblu config) {
        m0 instance = config == null ? null : instances.get(config.appId);
        if (context == null || instance == null) {
            return false;
        }
        if (instance.config == null) {
            OooO0Oo++;
        }
        instance.config = config;
        return true;
    }

    /** The instance of an app id, null when it was never registered. */
    public static synchronized m0 OooO0o0(String appId) {
        return instances.get(appId);
    }
}
