/*
 * Handler that forwards each message to a listener it holds only through a WeakReference, so a
 * pending message does not keep the listener reachable. Once the listener has been collected,
 * messages still arrive at handleMessage but are dropped, and messages run on the looper given to
 * the constructor.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    public final WeakReference<MessageListener> listenerRef;

    public interface MessageListener {
        void onMessage(Message msg);
    }

    public WeakHandler(Looper looper, MessageListener messageListener) {
        super(looper);
        listenerRef = new WeakReference<MessageListener>(messageListener);
    }


    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        if (listener != null && msg != null) {
            listener.onMessage(msg);
        }
    }

}
