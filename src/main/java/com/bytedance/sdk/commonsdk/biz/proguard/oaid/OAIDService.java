/*
 * Binder interface for a service that receives a result tuple and keeps callback registrations,
 * built in the usual stub and proxy pattern. On the serving side OAIDServiceStub decodes incoming
 * parcels in onTransact and calls the abstract methods a subclass supplies. On the calling side
 * asInterface returns either the in-process object or an OAIDServiceProxy, which encodes each call
 * in the same field order and blocks on transact. Both sides must agree on DESCRIPTOR and the
 * three transaction codes. A process-wide default, set once through setDefaultImpl3, takes over a
 * call when transact returns false; OAIDServiceDefault is a no-op implementation whose asBinder
 * returns null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/***
 * 类 OAIDService
 * 接口层:
 * IOAIDService
 */
public interface OAIDService extends IInterface {
    /**
     * 抽象方法
     * onResult
     *
     * @param i     int 数值
     * @param j     long 数值
     * @param flag  boolean 判断是否
     * @param f     float 浮点数
     * @param d     double 浮点数
     * @param s     String 字符串
     */
    void onResult(int i, long j, boolean flag, float f, double d, String s) throws RemoteException;

    /**
     * 接口中的抽象方法
     * registerCallback
     *
     * @param ioaidCallback ioaid回调
     */
    void registerCallback(OAIDCallback ioaidCallback) throws RemoteException;

    /**
     * 接口中的抽象方法 ：
     * unregisterCallback
     *
     * @param ioaidCallback ioaid回调
     */
    void unregisterCallback(OAIDCallback ioaidCallback) throws RemoteException;

    /**
     * 类 OAIDServiceStub
     * 抽象类
     * com.hihonor.cloudservice
     * IOAIDService
     */
    abstract class OAIDServiceStub extends Binder implements OAIDService {

        /**
         * Written first by every proxy call and checked by enforceInterface in onTransact;
         * OAIDLegacyService sends the same string.
         */
        public static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDService";
        /**
         * Proxy and stub must use identical numbers; changing one without the other makes calls
         * land on the wrong method or fall through to the default branch.
         */
        public static final int TRANSACTION_onResult = 1;
        public static final int TRANSACTION_registerCallback = 2;
        public static final int TRANSACTION_unregisterCallback = 3;

        /**
         * 构造函数
         */
        public OAIDServiceStub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // return it directly when caller and service share a process, so no parcels are built.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * 方法
         * asInterface
         *
         * @param ibinder 传入@IBinder参数
         * @return IOAIDService
         */
        public static OAIDService asInterface(IBinder ibinder) {
            if (ibinder == null) {
                // A null binder yields null rather than a proxy, so callers must check the result.
                return null;
            }
            IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
            // The local object is returned only if it implements OAIDService; a null result, as
            // for a binder from another process, or any other type gets wrapped in a new proxy.
            if (iinterface != null && iinterface instanceof OAIDService) {
                return (OAIDService) iinterface;
            } else {
                return new OAIDService.OAIDServiceStub.OAIDServiceProxy(ibinder);
            }
        }

        /**
         * 方法
         * setDefaultImpl3
         *
         * @param impl 传入@OAIDService参数
         * @return 返回boolean值
         */
        public static boolean setDefaultImpl3(OAIDService impl) {
            // The default can be set once: a second call throws even when its argument is null,
            // and a null argument while none is set returns false and leaves it unset.
            if (OAIDService.OAIDServiceStub.OAIDServiceProxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                OAIDService.OAIDServiceStub.OAIDServiceProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * 方法
         * getDefaultImpl
         *
         * @return OAIDService
         */
        public static OAIDService getDefaultImpl() {
            // Null until setDefaultImpl3 succeeds; every proxy method reads it when transact
            // returns false.
            return OAIDService.OAIDServiceStub.OAIDServiceProxy.sDefaultImpl;
        }

        /**
         * 接口中的方法
         * @param transactionCode  Parcel 状态码
         * @param parcel           Parcel
         * @param parcel2          Parcel
         * @param i                int 数值
         */
        @Override
        public boolean onTransact(int transactionCode, Parcel parcel, Parcel parcel2, int i) throws RemoteException {
            switch (transactionCode) {
                default:
                    // Codes other than INTERFACE_TRANSACTION and the three below go to Binder's
                    // own handler, which returns false for codes it does not know.
                    return super.onTransact(transactionCode, parcel, parcel2, i);
                case INTERFACE_TRANSACTION:
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                case OAIDServiceStub.TRANSACTION_onResult:
                    // Fields are read in the order the proxy writes them: int, long, an int turned
                    // into a boolean (any nonzero value is true), float, double, then string.
                    parcel.enforceInterface(DESCRIPTOR);
                    onResult(parcel.readInt(), parcel.readLong(), parcel.readInt() != 0, parcel.readFloat(), parcel.readDouble(), parcel.readString());
                    // Marks success in the reply so that the proxy's readException returns without
                    // throwing.
                    parcel2.writeNoException();
                    return true;

                case OAIDServiceStub.TRANSACTION_registerCallback:
                    parcel.enforceInterface(DESCRIPTOR);
                    // The callback binder goes through OAIDCallbackStub.asInterface, so
                    // registerCallback receives the local object for an in-process caller, a proxy
                    // for a remote one, and null for a null binder.
                    registerCallback(OAIDCallback.OAIDCallbackStub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    return true;

                case OAIDServiceStub.TRANSACTION_unregisterCallback:
                    parcel.enforceInterface(DESCRIPTOR);
                    // For a remote binder asInterface builds a new proxy on each call, so this
                    // object is not the one passed at registration; only the asBinder() results of
                    // the two identify the same callback.
                    unregisterCallback(OAIDCallback.OAIDCallbackStub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    return true;
            }
        }

        /**
         * 接口中的方法
         *
         * @return IBinder对象
         */
        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder handed to peers, which reach it through their own
            // proxies.
            return this;
        }

        /**
         * 类 OAIDServiceProxy
         * 远程代理
         * com.hihonor.cloudservice
         * IOAIDService.Stub
         */
        public static class OAIDServiceProxy implements OAIDService {
            /**
             * Shared by every proxy in the process; set through setDefaultImpl3 and read through
             * getDefaultImpl.
             */
            public static OAIDService sDefaultImpl;
            public IBinder mRemote;

            /**
             * 构造函数
             * @param ibinder IBinder 对象
             */
            public OAIDServiceProxy(IBinder ibinder) {
                mRemote = ibinder;
            }

            /**
             * 接口中的方法
             *
             * @return IBinder对象
             */
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * 接口中的方法
             *
             * @return String类型
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * 接口中的方法
             *
             * @param p1 int 数值
             * @param p2 long 数值
             * @param p3 boolean 判断是否
             * @param p4 float 浮点数
             * @param p5 double 浮点数
             * @param s  String 字符串
             */
            @Override
            public void onResult(int p1, long p2, boolean p3, float p4, double p5, String s) throws RemoteException {
                Parcel obtain;
                Parcel obtain2;
                // Pooled parcels, recycled in finally on every exit, including the early return
                // through the default implementation.
                obtain = Parcel.obtain();
                obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(p1);
                    obtain.writeLong(p2);
                    // The boolean travels as 1 or 0, which onTransact turns back with != 0; for
                    // example, true is written as 1 and read back as true.
                    int temp = p3 ? 1 : 0;
                    obtain.writeInt(temp);
                    obtain.writeFloat(p4);
                    obtain.writeDouble(p5);
                    obtain.writeString(s);
                    // When transact returns false and a default exists, the call goes to that
                    // default with the original arguments and the reply is never read; with no
                    // default, readException below runs on the reply.
                    if (!mRemote.transact(TRANSACTION_onResult, obtain, obtain2, 0) && OAIDServiceStub.getDefaultImpl() != null) {
                        OAIDServiceStub.getDefaultImpl().onResult(p1, p2, p3, p4, p5, s);
                        return;
                    }
                    // Rethrows any exception the service side wrote into the reply; after
                    // writeNoException it simply returns.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * 接口中的方法
             *
             * @param ioaidCallback ioaid回调
             */
            @Override
            public void registerCallback(OAIDCallback ioaidCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    // The callback's binder is sent, not the object: a stub sends itself, a proxy
                    // sends its remote binder, and null or an OAIDCallbackDefault, whose asBinder
                    // returns null, sends a null binder.
                    obtain.writeStrongBinder(ioaidCallback != null ? ioaidCallback.asBinder() : null);
                    // Same fallback rule as onResult, except that the default receives the
                    // original callback object rather than its binder.
                    if (!mRemote.transact(TRANSACTION_registerCallback, obtain, obtain2, 0) && OAIDServiceStub.getDefaultImpl() != null) {
                        OAIDServiceStub.getDefaultImpl().registerCallback(ioaidCallback);
                        return;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * 接口中的方法
             *
             * @param ioaidCallback ioaid回调
             */
            @Override
            public void unregisterCallback(OAIDCallback ioaidCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeStrongBinder(ioaidCallback != null ? ioaidCallback.asBinder() : null);
                    // The literal 3 equals TRANSACTION_unregisterCallback, the code onTransact
                    // dispatches to unregisterCallback.
                    if (!mRemote.transact(3, obtain, obtain2, 0) && OAIDServiceStub.getDefaultImpl() != null) {
                        OAIDServiceStub.getDefaultImpl().unregisterCallback(ioaidCallback);
                        return;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * 类 OAIDServiceDefault
     * 默认空实现
     */
    class OAIDServiceDefault implements OAIDService {
        /**
         * Holds no state; every method does nothing, and because asBinder returns null, passing it
         * through a proxy sends a null binder.
         */
        public OAIDServiceDefault() {
            // 空实现
        }

        /**
         * 接口中的方法
         *
         * @param p1 int 数值
         * @param p2 long 数值
         * @param p3 boolean 判断是否
         * @param p4 float 浮点数
         * @param p5 double 浮点数
         * @param s  String 字符串
         * @throws RemoteException
         */
        @Override
        public void onResult(int p1, long p2, boolean p3, float p4, double p5, String s) throws RemoteException {

        }

        /**
         * 接口中的方法
         *
         * @param ioaidCallback ioaid回调
         * @throws RemoteException
         */
        @Override
        public void registerCallback(OAIDCallback ioaidCallback) throws RemoteException {

        }

        /**
         * 接口中的方法
         *
         * @param ioaidCallback ioaid回调
         * @throws RemoteException
         */
        @Override
        public void unregisterCallback(OAIDCallback ioaidCallback) throws RemoteException {
            // 空实现
        }

        /**
         * 接口中的方法
         *
         * @return IBinder
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
