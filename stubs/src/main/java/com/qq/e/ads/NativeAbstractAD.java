// Stand-in for the Tencent GDT ad SDK (not served): base of the SDK's native ad
// objects (its members keep the SDK's obfuscated names, as the subclass calls them). Starting an ad
// checks its ids, then asks the delegate factory for the delegate on the main thread, as the SDK's
// plugin arrives later; until then the ad is valid but not ready.
package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.standin.StandInPOFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

public abstract class NativeAbstractAD<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The delegate, once the SDK is ready. */
    protected volatile T a_4;
    private volatile boolean valid;
    private volatile boolean ready;

    /** Starts the ad for a placement of the app the SDK was started for. */
    protected final void a(Context context, String posId) {
        a(context, context == null ? null : context.getPackageName(), posId);
    }

    protected final void a(final Context context, final String appId, final String posId) {
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            GDTLogger.e("context, app id and placement id must be given");
            MAIN.post(() -> b(AdErrorConvertor.INIT_FAILED));
            return;
        }
        valid = true;
        final POFactory factory = StandInPOFactory.INSTANCE;
        MAIN.post(() -> {
            T delegate = a(context, factory, appId, posId, null);
            if (delegate == null) {
                b(AdErrorConvertor.INIT_FAILED);
            } else {
                a(delegate);
            }
        });
    }

    protected abstract T a(Context context, POFactory poFactory, String appId, String posId, String posIdTag);

    protected void a(T delegate) {
        a_4 = delegate;
        ready = true;
    }

    protected abstract void b(int errorCode);

    /** Whether the ad was started with valid ids. */
    protected final boolean a() {
        return valid;
    }

    /** Whether the SDK is ready and the delegate exists. */
    protected final boolean b() {
        return ready;
    }

    /** Logs a call that needed the delegate before the SDK was ready. */
    protected final void a(String method) {
        GDTLogger.e(method + " was called before the ad was ready");
    }
}
