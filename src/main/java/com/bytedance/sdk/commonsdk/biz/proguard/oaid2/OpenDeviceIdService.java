/*
 * Wraps a binder as IOpenDeviceIdentifierService and reads two values from it with raw Parcel
 * transactions. Transaction 1 yields a string and transaction 2 yields a flag, and both are
 * returned as one Pair. Each transaction uses fresh request and reply parcels. These are recycled
 * in finally blocks, so they go back to the pool even when transact or readException throws.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.oaid2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.sdk.commonsdk.biz.proguard.oaidaidl.IOpenDeviceIdentifierService;
import com.bytedance.sdk.commonsdk.biz.proguard.event.ServiceInvoker;

public class OpenDeviceIdService implements ServiceInvoker.ResultConverter<IOpenDeviceIdentifierService, Pair<String, Boolean>> {

    public OpenDeviceIdService(OpenDeviceIdProvider provider) {
    }

    @Override
    public IOpenDeviceIdentifierService wrapBinder(IBinder binder) {
        return IOpenDeviceIdentifierService.Stub.asInterface(binder);
    }

    @Override
    public Pair<String, Boolean> queryIdentifiers(IOpenDeviceIdentifierService service) throws RemoteException {
        // A null service gives a null result, not a pair of nulls.
        if (service == null) {
            return null;
        }
        // The cast exposes the proxy's remote binder so transact can be called directly.
        IOpenDeviceIdentifierService.Stub.Proxy service1 = (IOpenDeviceIdentifierService.Stub.Proxy) service;
        String oaid = null;
        boolean aaid = false;

        // 获取设备标识
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The same interface token is written before each transaction.
            parcel.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            service1.remote.transact(1, parcel, reply, 0);
            // Rethrows any exception the remote side wrote into the reply before the payload is
            // read.
            reply.readException();
            oaid = reply.readString();
        } finally {
            reply.recycle();
            parcel.recycle();
        }

        // 获取布尔状态
        parcel = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            service1.remote.transact(2, parcel, reply, 0);
            reply.readException();
            // Any nonzero int reads as true, for example 1 or -1; only 0 is false.
            aaid = reply.readInt() != 0;
        } finally {
            reply.recycle();
            parcel.recycle();
        }

        // oaid can be null if the reply carried a null string.
        return new Pair<>(oaid, aaid);
    }

}
