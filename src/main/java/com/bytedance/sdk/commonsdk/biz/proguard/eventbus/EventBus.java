/*
 * Singleton bus that carries BusTask objects from a background HandlerThread to registered
 * subscribers. post and postDelayed wrap a task in a Message tagged MSG_WHAT and send it to the
 * background handler, whose handleMessage filters with matchesMessage and calls dispatch. dispatch
 * runs subscribers on the main looper when the task's enqueued flag is set, or directly on the bus
 * thread otherwise. Subscribers sit in a LIFO view of a blocking deque, so the most recently
 * registered is notified first, and iteration tolerates registrations changed mid-dispatch.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.eventbus;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingDeque;

public class EventBus {
    public static final String BUS_NAME = "DPBus";

    public static final int MSG_WHAT = 6688;

    public static volatile EventBus instance;

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    /**
     * Field initializers run before this body, so subscribers and mainHandler already exist when
     * the thread and handler are built.
     */
    private EventBus() {
        initThread();
    }

    public final Collection<BusSubscriber> subscribers =
            Collections.asLifoQueue(new LinkedBlockingDeque<BusSubscriber>());

    public void unregister(BusSubscriber subscriber) {
        try {
            subscribers.remove(subscriber);
        } catch (Throwable ignore) {
        }
    }

    public void register(BusSubscriber subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregisterAll() {
        try {
            if (!subscribers.isEmpty()) {
                subscribers.clear();
            }
        } catch (Throwable ignore) {
        }
    }

    public final boolean matchesMessage(Message msg) {
        return msg.what == MSG_WHAT && msg.obj instanceof BusTask;
    }

    public final void dispatch(final BusTask task) {
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                // Each subscriber has its own try, so one that throws is logged and the rest still
                // receive the task.
                for (BusSubscriber subscriber : subscribers) {
                    try {
                        task.markHandled();
                        subscriber.onBusEvent(task);
                    } catch (Throwable throwable) {
                        Log.w(BUS_NAME, "dpbus handle error: ", throwable);
                    }
                }
            }
        };

        // The flag is read at handling time, so a later post of the same task object decides how
        // an earlier pending message dispatches.
        if (task.isEnqueued()) {
            mainHandler.post(r);
        } else {
            r.run();
        }
    }

    public Handler handler;

    public HandlerThread thread;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public synchronized void initThread() {
        if (handler == null || thread == null) {
            // getLooper waits until this started thread has prepared its looper.
            thread = new HandlerThread(BUS_NAME, 5);

            thread.start();

            handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (matchesMessage(msg)) {
                        dispatch((BusTask) msg.obj);
                    }
                }
            };
        }

    }

    public void post(BusTask task) {
        Message msg = Message.obtain();
        msg.what = MSG_WHAT;
        msg.obj = task;
        handler.sendMessage(msg);
    }

    public void postDelayed(BusTask task, long delayMS) {
        Message msg = Message.obtain();
        msg.what = MSG_WHAT;
        msg.obj = task;
        handler.sendMessageDelayed(msg, delayMS);
    }
}
