/*
 * Forwards each dispatcher call to a delegate by posting it to a Handler. The delegate therefore
 * runs on its own Looper, or, when it supplies none, on the Looper of the thread that first asks
 * for the handler. Calls made while no delegate is set are dropped. Each posted task reads the
 * delegate again when it runs, so clearing the delegate in between drops that call too.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dispatch;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.AdMonitorArgs;
import com.tanx.exposer.achieve.AdMonitorType;

public class HandlerMonitorDispatcher implements MonitorDispatcher {
    public MonitorDispatcher delegate;

    /**
     * Creates the Handler once, on first use; the Looper chosen at that moment stays in use even
     * if the delegate changes later.
     */
    public final synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }

    public Handler handler;

    public void setDelegate(MonitorDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public Looper getLooper() {
        // Falls back to the calling thread's Looper, which is null on a thread that never prepared
        // one.
        if (delegate == null || delegate.getLooper() == null) {
            return Looper.myLooper();
        } else {
            return delegate.getLooper();
        }
    }

    @Override
    public void reportFailureSilently(final int code, final String result, final String urlHash, final AdMonitorType monitorType, final AdMonitorArgs extraParams) {
        if (delegate != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Reads the field again so that the delegate in place when the task runs is
                    // the one used, not the one seen when the task was posted.
                    MonitorDispatcher current = delegate;
                    if (current != null) {
                        current.reportFailureSilently(code, result, urlHash, monitorType, extraParams);
                    }
                }
            });
        }
    }

    @Override
    public void dispatchUrl(final String url, final AdMonitorType monitorType, final AdMonitorArgs args) {
        if (delegate != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MonitorDispatcher current = delegate;
                    if (current != null) {
                        current.dispatchUrl(url, monitorType, args);
                    }
                }
            });
        }
    }

    @Override
    public void reportFailure(final int code, final String result, final String urlHash, final AdMonitorType monitorType, final AdMonitorArgs extraParams) {
        if (delegate != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MonitorDispatcher current = delegate;
                    if (current != null) {
                        current.reportFailure(code, result, urlHash, monitorType, extraParams);
                    }
                }
            });
        }
    }
}
