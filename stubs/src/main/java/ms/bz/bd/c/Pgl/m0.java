// Stand-in for the MetaSec SDK's per-app-id instance (ms.bz.bd.c.Pgl.m0, bundled with Pangle, not
// served): its token and request headers come from the configuration it was initialised with (none
// before); its reports go to the Android log.
package ms.bz.bd.c.Pgl;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class m0 implements n0.pgla {
    private static final String TAG = "MetaSec";

    final String appId;
    pblu config;

    m0(String appId) {
        this.appId = appId;
    }

    @Override
    public String getToken() {
        return config == null ? null : config.token;
    }

    @Override
    public Map<String, String> OooO00o(String url, byte[] body) {
        return config == null ? new HashMap<String, String>() : new HashMap<>(config.headers);
    }

    @Override
    public void OooO0O0(String message) {
        Log.i(TAG, appId + ": " + message);
    }

    @Override
    public void OooO0OO(String message) {
        Log.i(TAG, appId + ": " + message);
    }

    @Override
    public void OooO0Oo(String statusCode) {
        Log.i(TAG, appId + ": status " + statusCode);
    }

    @Override
    public void OooO0o(int state) {
        Log.i(TAG, appId + ": state " + state);
    }

    @Override
    public void OooO0o0(String errorMessage) {
        Log.e(TAG, appId + ": " + errorMessage);
    }
}
