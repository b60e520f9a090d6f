/*
 * Client-side binder proxy for a listener-registration service. OAIDLegacyProxy wraps a remote
 * IBinder and turns registerListener and unregisterListener into blocking transactions with codes
 * 2 and 3. Both are sent under the same interface token and code numbers that OAIDService uses for
 * registerCallback and unregisterCallback. Each call writes the token and the listener's binder
 * into a pooled request parcel, waits on transact, then rethrows any exception the remote side put
 * in the reply. No default-implementation fallback is consulted when transact returns false.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 类 OAIDLegacyService
 * 接口层
 */
public interface OAIDLegacyService extends IInterface {
    /**
     * unregisterListener
     *
     * @param oaidlistener oaid监听器
     */
    void unregisterListener(OAIDListener oaidlistener) throws RemoteException;

    /**
     * 抽象方法
     * registerListener
     *
     * @param oaidlistener oaid监听器
     */
    void registerListener(OAIDListener oaidlistener) throws RemoteException;

    /**
     * 类 OAIDLegacyStub
     * 抽象类
     */
    abstract class OAIDLegacyStub extends Binder implements OAIDLegacyService {
        public static final int VERSION;
        static {
            VERSION = 0;
        }

        /**
         * 类 OAIDLegacyProxy
         * 远程代理
         * com.hihonor.cloudservice
         * OAIDLegacyService.Stub
         */
        public static class OAIDLegacyProxy implements OAIDLegacyService {
            /**
             * Set once by the constructor; every call is sent through this binder and asBinder
             * hands it back.
             */
            public IBinder mRemote;

            /**
             * 构造函数
             * @param ibinder 传入ibinder参数
             */
            public OAIDLegacyProxy(IBinder ibinder) {
                mRemote = ibinder;
            }

            /**
             * 接口中的方法
             * unregisterListener
             *
             * @param oaidlistener oaid监听器
             */
            @Override
            public void unregisterListener(OAIDListener oaidlistener) throws RemoteException {
                Parcel obtain;
                Parcel obtain2;
                // Both parcels come from the shared pool and must be returned, which the finally
                // block does on every exit path, including when transact or readException throws.
                obtain = Parcel.obtain();
                obtain2 = Parcel.obtain();
                try {
                    IBinder binder = null;
                    // The receiving side checks this token with enforceInterface, so it must match
                    // that side's descriptor exactly or the call is rejected.
                    obtain.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                    if (oaidlistener != null) {
                        // A null listener is written as a null binder; a non-null listener must be
                        // an OAIDListenerStub, which is itself an IBinder, or this cast throws
                        // ClassCastException.
                        binder = (OAIDListener.OAIDListenerStub) oaidlistener;
                    }
                    obtain.writeStrongBinder(binder);
                    // Code 3 is the number OAIDService dispatches to unregisterCallback.
                    if (!mRemote.transact(3, obtain, obtain2, 0)) {
                        int version = VERSION;
                    }
                    // Throws locally any exception the remote side recorded in the reply; returns
                    // normally if it recorded none.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * 接口中的方法
             * registerListener
             *
             * @param oaidlistener oaid监听器
             */
            @Override
            public void registerListener(OAIDListener oaidlistener) throws RemoteException {
                Parcel obtain;
                Parcel obtain2;
                obtain = Parcel.obtain();
                obtain2 = Parcel.obtain();
                try {
                    IBinder binder = null;
                    obtain.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                    if (oaidlistener != null) {
                        binder = (OAIDListener.OAIDListenerStub) oaidlistener;
                    }
                    obtain.writeStrongBinder(binder);
                    // Code 2 is the number OAIDService dispatches to registerCallback.
                    if (!mRemote.transact(2, obtain, obtain2, 0)) {
                        int version = VERSION;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * 接口中的方法
             * asBinder
             *
             * @return 返回 IBinder
             */
            @Override
            public IBinder asBinder() {
                // The proxy is not a Binder itself, so the wrapped remote binder is what
                // identifies this object across processes.
                return mRemote;
            }
        }
    }
}
