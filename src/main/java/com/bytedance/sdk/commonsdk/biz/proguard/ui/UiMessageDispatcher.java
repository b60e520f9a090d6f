/*
 * A process-wide singleton that turns posted int-id messages into main-thread callbacks.
 * postMessage and postEmpty queue a Message, from any thread, on a Handler bound to the main
 * looper. handleMessage then wraps it in one shared UiMessage and calls the listeners registered
 * for that id, then every universal listener. Registration methods lock the list they change and
 * delivery holds the same locks, so a change from another thread waits until the current pass
 * ends. In debug builds each delivery is logged first, and duplicate or missing registrations
 * produce warnings.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类是 UI Message 消息从同步接口转为异步通知的通用工具类
 */
public final class UiMessageDispatcher implements Handler.Callback {

    public static final String TAG = "UiMessageUtils";
    /**
     * Read once at class initialization, this flag gates every log call and the early return in
     * removeListener.
     */
    public static final boolean DEBUG = AppUtils.isAppDebug();

    public final Handler handler;
    /**
     * One wrapper is reused for every delivery, and it points at the Message only while
     * handleMessage runs.
     */
    public final UiMessage currentMessage;
    public final SparseArray<List<MessageListener>> listenersById;
    @NonNull
    public final List<MessageListener> universalListeners;
    @NonNull
    public final List<MessageListener> pendingListeners;

    /**
     * Holder-class idiom: INSTANCE is created when SingletonHolder is first initialized, on the
     * first getInstance call. JVM class initialization makes that creation happen once, even with
     * concurrent callers.
     */
    public static final class SingletonHolder {
        public static final UiMessageDispatcher INSTANCE = new UiMessageDispatcher();

        private SingletonHolder() {

        }

        public static UiMessageDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public static UiMessageDispatcher getInstance() {
        return SingletonHolder.getInstance();
    }

    private UiMessageDispatcher() {
        // Passing this as the Handler callback sends every message to handleMessage on the main
        // thread, whichever thread posted it.
        handler = new Handler(Looper.getMainLooper(), this);
        currentMessage = new UiMessage(null);
        listenersById = new SparseArray<>();
        universalListeners = new ArrayList<>();
        pendingListeners = new ArrayList<>();
    }

    /**
     * Request a callback when a message with the given id is sent. The listener request is added and stored
     * immediately. To remove the request, invoke {@link #removeListener(int, MessageListener)}
     */
    public void addListener(int id, @NonNull MessageListener listener) {
        synchronized (listenersById) {
            // The list for an id is created on first use, and a listener already present (compared
            // by equals) is not added twice.
            List<MessageListener> listeners = listenersById.get(id);
            if (listeners == null) {
                listeners = new ArrayList<>();
                listenersById.put(id, listeners);
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Request a callback when *any* message is sent. The listener request is added and stored
     * immediately. To remove the request, invoke {@link #removeUniversalListener(MessageListener)}
     * Note: You will be called for every single message dispatched, so ensure the logic
     * in your {@link MessageListener#onMessage(UiMessage)} is as minimal as possible and does not block main thread.
     */
    public void addUniversalListener(@NonNull MessageListener listener) {
        synchronized (universalListeners) {
            if (!universalListeners.contains(listener)) {
                universalListeners.add(listener);
            } else if (DEBUG) {
                Log.w(TAG, "Listener is already added. " + listener.toString());
            }
        }
    }

    /**
     * Remove a universal listener.
     */
    public void removeUniversalListener(@NonNull MessageListener listener) {
        synchronized (universalListeners) {
            if (DEBUG) {
                if (!universalListeners.contains(listener)) {
                    Log.w(TAG, "Trying to remove a listener that is not registered. " + listener.toString());
                }
            }
            universalListeners.remove(listener);
        }
    }

    /**
     * Remove the listener registered for the given id
     */
    public void removeListener(int id, @NonNull MessageListener listener) {
        synchronized (listenersById) {
            List<MessageListener> listeners = listenersById.get(id);
            // Without DEBUG, an unregistered listener falls through to List.remove, which does
            // nothing, so both paths leave the lists unchanged. A list emptied here stays in the
            // map until handleMessage drops it.
            if (listeners == null || listeners.isEmpty()) {
                if (DEBUG) {
                    Log.w(TAG, "Trying to remove specific listener that is not registered. ID " + id + ", " + listener);
                }
                return;
            }
            if (DEBUG) {
                if (!listeners.contains(listener)) {
                    Log.w(TAG, "Trying to remove specific listener that is not registered. ID " + id + ", " + listener);
                    return;
                }
            }
            listeners.remove(listener);
        }
    }

    public void removeListeners(int id) {
        synchronized (listenersById) {
            if (DEBUG) {
                List<MessageListener> listeners = listenersById.get(id);
                if (listeners == null || listeners.size() == 0) {
                    Log.w(TAG, "Trying to remove specific listeners that are not registered. ID " + id);
                }
            }
            // Drops every listener for the id at once, unlike removeListener.
            listenersById.delete(id);
        }
    }

    public final void postMessage(int id, @NonNull Object object) {
        // obtainMessage sets what to id and obj to object. postEmpty leaves obj null, which is
        // what listeners then get from getObj.
        handler.sendMessage(handler.obtainMessage(id, object));
    }

    public final void postEmpty(int id) {
        handler.sendEmptyMessage(id);
    }


    @Override
    public boolean handleMessage(Message message) {
        UiMessage.updateMessage(currentMessage, message);
        if (DEBUG) {
            logDelivery(currentMessage);
        }
        // Id-specific listeners are called before universal ones, each group in registration
        // order, with the lock for its list held for the whole pass.
        synchronized (listenersById) {
            List<MessageListener> listeners = listenersById.get(message.what);
            if (listeners != null) {
                // An empty list, left behind by removeListener, is removed here when a message for
                // its id arrives, and no listener is called.
                if (listeners.size() == 0) {
                    listenersById.remove(message.what);
                } else {
                    pendingListeners.addAll(listeners);
                    for (MessageListener listener : pendingListeners) {
                        listener.onMessage(currentMessage);
                    }
                    pendingListeners.clear();
                }
            }
        }
        synchronized (universalListeners) {
            if (universalListeners.size() > 0) {
                pendingListeners.addAll(universalListeners);
                for (MessageListener listener : pendingListeners) {
                    listener.onMessage(currentMessage);
                }
                pendingListeners.clear();
            }
        }
        // Clearing the wrapper drops the reference to the Message after dispatch. A UiMessage kept
        // by a listener and read later throws NullPointerException from getWhat or getObj.
        UiMessage.updateMessage(currentMessage, null);
        // Returning true tells the Handler that the message is handled, so the Handler's own
        // handleMessage is not called.
        return true;
    }

    public final void logDelivery(@NonNull UiMessage message) {
        List<MessageListener> listeners;
        // The specific list is copied under its lock, so the count and names below come from a
        // snapshot.
        synchronized (listenersById) {
            listeners = listenersById.get(message.getWhat());
            if (listeners != null) {
                listeners = new ArrayList<>(listeners);
            }
        }
        boolean hasUniversal;
        synchronized (universalListeners) {
            hasUniversal = universalListeners.size() != 0;
        }
        // Example output with two specific listeners and one universal listener: "Delivering
        // message ID 5, Specific listeners: 2 [A,B], Universal listeners: 1 [C], Message: { id=5,
        // obj=x }". With no listeners at all, a warning is logged instead.
        if ((listeners != null) && (listeners.size() != 0) || hasUniversal) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Delivering message ID ").append(message.getWhat());
            stringBuilder.append(", Specific listeners: ");

            if ((listeners != null) && (listeners.size() != 0)) {
                stringBuilder.append(listeners.size()).append(" [");
                for (int i = 0; i < listeners.size(); i++) {
                    stringBuilder.append(listeners.get(i).getClass().getSimpleName());
                    if (i < listeners.size() - 1) {
                        stringBuilder.append(",");
                    }
                }
                stringBuilder.append("]");
            } else {
                stringBuilder.append(0);
            }
            stringBuilder.append(", Universal listeners: ");
            synchronized (universalListeners) {
                if (universalListeners.size() == 0) {
                    stringBuilder.append(0);
                } else {
                    stringBuilder.append(universalListeners.size()).append(" [");
                    for (int i = 0; i < universalListeners.size(); i++) {
                        stringBuilder.append(universalListeners.get(i).getClass().getSimpleName());
                        if (i < universalListeners.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    stringBuilder.append("], Message: ");
                }
            }
            stringBuilder.append(message.toString());
            Log.v(TAG, stringBuilder.toString());
        } else {
            Log.w(TAG, "Delivering FAILED for message ID " + message.getWhat() + ". No listeners. " + message.toString());
        }
    }

    /**
     * A thin view over the current android.os.Message. getWhat, getObj and toString all require a
     * non-null message.
     */
    public static final class UiMessage {
        public Message message;

        public static void updateMessage(UiMessage uiMessage, @Nullable Message message) {
            uiMessage.setMessage(message);
        }

        public UiMessage(Message message) {
            this.message = message;
        }

        public int getWhat() {
            return message.what;
        }

        public Object getObj() {
            return message.obj;
        }


        public final void setMessage(@Nullable Message message) {
            this.message = message;

        }

        @Override
        public String toString() {
            return "{ id=" + getWhat() + ", obj=" + getObj() + " }";
        }
    }

    public interface MessageListener {
        /**
         * 会有一个轻量级的 handler 处理, 切换线程, 如果轻量级用户可以直接使用, 如果是重量级的话, 建议自己创建一个 handler 进行切换
         */
        void onMessage(@NonNull UiMessage uiMessage);
    }
}
