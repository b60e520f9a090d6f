package com.bytedance.sdk.commonsdk.biz.proguard.event;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.sdk.commonsdk.biz.proguard.log.LogManager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds a service, asks it once through its binder contract and unbinds. The answer comes on the
 * main thread, so invoke must run on another one; it waits at most 3 s for the service.
 */
public class ServiceInvoker<S, R> {
    public interface ResultConverter<S, R> {
        S wrapBinder(IBinder binder);

        R queryIdentifiers(S service) throws RemoteException;
    }

    public final Context context;
    public final Intent intent;
    public final ResultConverter<S, R> converter;

    public ServiceInvoker(Context context, Intent intent, ResultConverter<S, R> converter) {
        this.context = context;
        this.intent = intent;
        this.converter = converter;
    }

    /** Null when the service can't be bound, doesn't answer in time or fails. */
    public R invoke() {
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        boolean bound = false;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            IBinder binder = bound ? binders.poll(3, TimeUnit.SECONDS) : null;
            return binder == null ? null : converter.queryIdentifiers(converter.wrapBinder(binder));
        } catch (Throwable t) {
            LogManager.getDefaultLogger().error("Query " + intent.getAction() + " failed", t);
            return null;
        } finally {
            if (bound) {
                context.unbindService(connection);
            }
        }
    }
}
