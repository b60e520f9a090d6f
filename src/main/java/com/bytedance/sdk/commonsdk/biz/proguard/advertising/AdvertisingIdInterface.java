/*
 * Carries two calls over Android Binder, one fetching an ID string and one fetching a
 * limit-ad-tracking flag. Stub receives the calls in onTransact and Proxy2 sends them with
 * transact. Both sides write and read the interface token, an exception marker and the result in
 * the same order. asInterface picks either a local object or a proxy. A default set once through
 * setDefaultImpl answers calls whose transact returns false, and EmptyImpl answers with null or
 * false.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.advertising;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {

    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled(boolean paramBoolean) throws RemoteException;

    public static abstract class Stub extends Binder implements AdvertisingIdInterface {
        public static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
        public static final int TRANSACTION_getId = 1;
        public static final int TRANSACTION_isLimitAdTrackingEnabled = 2;

        /**
         * Registering under DESCRIPTOR lets queryLocalInterface return this object, so asInterface
         * skips the proxy when the caller and the stub share a process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AdvertisingIdInterface asInterface(IBinder binder) {
            /*
             *  如果对象是null 那么不执行
             */
            if (binder == null) {
                return null;
            }
            /*
             * 寻找本地接口，如果找到就是本地的，否则返回代理，远程获取
             */
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);

            // If there is no local object of this type, calls go through a Proxy2 that marshals
            // them over the binder.
            return (iin != null && iin instanceof AdvertisingIdInterface) ? (AdvertisingIdInterface) iin : new Proxy2(binder);
        }

        /**
         * Once a default is stored, any further call throws, even with null. A null argument while
         * none is stored returns false and stores nothing.
         */
        public static boolean setDefaultImpl(AdvertisingIdInterface impl) {
            if (Proxy2.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy2.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static AdvertisingIdInterface getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String id;
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getId:
                    // Rejects the request unless it starts with the token that Proxy2 writes with
                    // writeInterfaceToken.
                    data.enforceInterface(DESCRIPTOR);
                    id = getId();
                    // The marker must come before the result because Proxy2 calls readException
                    // first.
                    reply.writeNoException();
                    reply.writeString(id);
                    return true;
                case TRANSACTION_isLimitAdTrackingEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    // Any non-zero int means true, and 0 means false.
                    boolean isLimited = isLimitAdTrackingEnabled(0 != data.readInt());
                    reply.writeNoException();
                    reply.writeInt(isLimited ? 1 : 0);
                    return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements AdvertisingIdInterface {
            /**
             * Shared by all proxies, and null until Stub.setDefaultImpl stores a value.
             */
            public static AdvertisingIdInterface sDefaultImpl;
            public IBinder mRemote;

            public Proxy2(IBinder IBinder) {
                mRemote = IBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getId() throws RemoteException {
                String result;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    // If transact returns false and a default is set, the call goes to the
                    // default. Otherwise the reply is read, and readException rethrows any
                    // exception the service wrote.
                    if (!mRemote.transact(TRANSACTION_getId, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getId();
                    } else {
                        obtain2.readException();
                        result = obtain2.readString();
                    }
                    return result;
                } finally {
                    // Recycling in finally returns both Parcels to the pool even when the call
                    // throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isLimitAdTrackingEnabled(boolean paramBoolean) throws RemoteException {
                boolean bool = true;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    int i;
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    // TRANSACTION_getId holds 1, so true is sent as 1 and false as 0.
                    if (paramBoolean) {
                        i = TRANSACTION_getId;
                    } else {
                        i = 0;
                    }
                    obtain.writeInt(i);
                    if (!mRemote.transact(TRANSACTION_isLimitAdTrackingEnabled, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isLimitAdTrackingEnabled(paramBoolean);
                    }
                    obtain2.readException();
                    if (0 == obtain2.readInt()) {
                        bool = false;
                    }
                    return bool;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * Works with no binder behind it: asBinder and getId return null, and the flag is false.
     */
    public static class EmptyImpl implements AdvertisingIdInterface {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public String getId() throws RemoteException {
            return null;
        }

        @Override
        public boolean isLimitAdTrackingEnabled(boolean paramBoolean) throws RemoteException {
            return false;
        }

    }
}
