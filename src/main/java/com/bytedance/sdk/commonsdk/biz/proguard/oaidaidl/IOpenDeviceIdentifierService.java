/*
 * Gives callers a binder-backed handle to the OAID service. Stub.asInterface hands back a local
 * implementation when one is registered in the same process, and otherwise a Proxy that only holds
 * the remote binder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.oaidaidl;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder contract of the system OAID service "com.uodis.opendevice.aidl.OpenDeviceIdentifierService"
 * (code 1: the OAID, code 2: the limit-tracking flag); callers transact through Proxy.remote.
 */
public interface IOpenDeviceIdentifierService extends IInterface {
    String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

    abstract class Stub {
        public static IOpenDeviceIdentifierService asInterface(IBinder binder) {
            // A null binder gives null rather than a Proxy around nothing.
            if (binder == null) {
                return null;
            }
            // Finding the descriptor locally means the same process, so the object is used
            // directly without binder calls.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IOpenDeviceIdentifierService ? (IOpenDeviceIdentifierService) local : new Proxy(binder);
        }

        public static class Proxy implements IOpenDeviceIdentifierService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
