package com.bytedance.sdk.commonsdk.biz.proguard.oaid;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 类 OAIDCallback
 * 接口层:
 * IOAIDCallback
 */
public interface OAIDCallback extends IInterface {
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
     * 抽象方法
     * onBundleResult
     *
     * @param i      int 数值
     * @param bundle Bundle
     */
    void onBundleResult(int i, Bundle bundle) throws RemoteException;

    /**
     * 类 OAIDCallbackStub
     * 抽象类
     * com.hihonor.cloudservice
     * IOAIDCallback
     */
    abstract class OAIDCallbackStub extends Binder implements OAIDCallback {
        /**
         * Must match the peer's descriptor exactly. enforceInterface rejects calls carrying any
         * other token, and asInterface finds local objects by this string.
         */
        public static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDCallBack";
        /**
         * These codes are part of the wire contract with the peer: 1 is onResult and 2 is
         * onBundleResult. Renumbering only one side sends calls to the wrong method.
         */
        public static final int TRANSACTION_onResult = 1;
        public static final int TRANSACTION_onBundleResult = 2;

        /**
         * 构造方法
         */
        public OAIDCallbackStub() {
            // Registers this object under the descriptor so queryLocalInterface on this binder
            // returns it. Callers in the same process then skip marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * 方法
         * asInterface
         *
         * @param ibinder 传入@IBinder参数
         * @return IOAIDCallback
         */
        public static OAIDCallback asInterface(IBinder ibinder) {
            // A null binder gives a null callback, never a proxy.
            if (ibinder == null) {
                return null;
            }
            // A local hit means the binder lives in this process and is used directly. Anything
            // else is wrapped in a proxy that transacts.
            IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
            if (iinterface != null && iinterface instanceof OAIDCallback) {
                return (OAIDCallback) iinterface;
            } else {
                return new OAIDCallbackStub.OAIDCallbackProxy(ibinder);
            }
        }

        /**
         * 方法
         * setDefaultImpl2
         *
         * @param impl 传入@OAIDCallback参数
         * @return 返回boolean值
         */
        public static boolean setDefaultImpl2(OAIDCallback impl) {
            // The fallback can be set only once; any later call throws, even with the same object.
            // A null argument returns false and leaves it unset, so a later call can still
            // succeed.
            if (OAIDCallbackStub.OAIDCallbackProxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                OAIDCallbackStub.OAIDCallbackProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * 方法
         * getDefaultImpl
         *
         * @return 返回IOAIDCallback
         */
        public static OAIDCallback getDefaultImpl() {
            return OAIDCallbackStub.OAIDCallbackProxy.sDefaultImpl;
        }

        /**
         * 接口中的方法
         *
         * @param transactionCode  Parcel 状态码
         * @param parcel           Parcel
         * @param parcel2          Parcel
         * @param i                int 数值
         * @return 返回boolean值
         */
        @Override
        public boolean onTransact(int transactionCode, Parcel parcel, Parcel parcel2, int i) throws RemoteException {
            // Unhandled codes go to Binder's own handling, which returns false for unknown ones.
            switch (transactionCode) {
                default:
                    return super.onTransact(transactionCode, parcel, parcel2, i);

                case INTERFACE_TRANSACTION:
                    // Answers the descriptor query without checking a token.
                    parcel2.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_onResult: // '\001'
                    // Reads must follow the proxy's write order exactly: int, long, boolean as
                    // int, float, double, string. One swapped field corrupts every field after it.
                    // Any nonzero int counts as true.
                    parcel.enforceInterface(DESCRIPTOR);
                    onResult(parcel.readInt(), parcel.readLong(), parcel.readInt() != 0, parcel.readFloat(), parcel.readDouble(), parcel.readString());
                    // Puts the success marker first in the reply, where the proxy's readException
                    // looks for it.
                    parcel2.writeNoException();
                    return true;

                case TRANSACTION_onBundleResult: // '\002'
                    parcel.enforceInterface(DESCRIPTOR);
                    // A presence int comes first: 0 means null, nonzero means a Bundle follows.
                    // This matches the 1/0 the proxy writes.
                    onBundleResult(parcel.readInt(), parcel.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    return true;
            }
        }

        /**
         * 接口中的方法
         * @return 返回IBinder
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * 类 OAIDCallbackProxy
         * 远程代理
         * com.hihonor.cloudservice
         * IOAIDCallback.Stub
         */
        public static class OAIDCallbackProxy implements OAIDCallback {

            /**
             * Static, so one fallback is shared by every proxy. It is used only when transact
             * returns false.
             */
            public static OAIDCallback sDefaultImpl;

            public IBinder mRemote;

            /**
             * 构造方法
             */
            public OAIDCallbackProxy(IBinder ibinder) {
                mRemote = ibinder;
            }

            /**
             * 接口中的方法
             * @return 返回IBinder
             */
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * 接口中的方法
             * @return 返回String
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * 接口中的方法
             * onResult
             * @param p1            int 数值
             * @param p2            long 数值
             * @param p3            boolean 判断是否
             * @param p4            float 浮点数
             * @param p5            double 浮点数
             * @param s             String 字符串
             */
            @Override
            public void onResult(int p1, long p2, boolean p3, float p4, double p5, String s) throws RemoteException {
                Parcel obtain;
                Parcel obtain2;
                obtain = Parcel.obtain();
                obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(p1);
                    obtain.writeLong(p2);
                    // true is sent as 1 and false as 0.
                    int temp = p3 ? 1 : 0;
                    obtain.writeInt(temp);
                    obtain.writeFloat(p4);
                    obtain.writeDouble(p5);
                    obtain.writeString(s);
                    // If the remote reports the code as unhandled and a fallback is set, the call
                    // runs on the fallback with the original arguments, and the reply is not read.
                    if (!mRemote.transact(TRANSACTION_onResult, obtain, obtain2, 0) && OAIDCallbackStub.getDefaultImpl() != null) {
                        OAIDCallbackStub.getDefaultImpl().onResult(p1, p2, p3, p4, p5, s);
                        return;
                    }
                    // Throws if the remote wrote an exception. There is no return value to read.
                    obtain2.readException();

                } finally {
                    // Runs on every path, including the early return and thrown exceptions, so
                    // both parcels always go back to the pool.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * 接口中的方法
             * onBundleResult
             * @param i     int 数值
             * @param bundle Bundle
             */
            @Override
            public void onBundleResult(int i, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(i);
                    // Presence flag that onTransact reads before deciding whether to create a
                    // Bundle.
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (!mRemote.transact(TRANSACTION_onBundleResult, obtain, obtain2, 0) && OAIDCallbackStub.getDefaultImpl() != null) {
                        OAIDCallbackStub.getDefaultImpl().onBundleResult(i, bundle);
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
     * 类 OAIDCallbackDefault
     * 默认空实现
     */
    class OAIDCallbackDefault implements OAIDCallback {
        /**
         * A do-nothing implementation. Because asBinder returns null, passing it to
         * registerCallback sends a null binder.
         */
        public OAIDCallbackDefault() {
        }

        /**
         * 接口中的方法
         * onResult
         * @param i             int 数值
         * @param j             long 数值
         * @param flag          boolean 判断是否
         * @param f             float 浮点数
         * @param d             double 浮点数
         * @param s             String 字符串
         */
        @Override
        public void onResult(int i, long j, boolean flag, float f, double d, String s) throws RemoteException {
        }

        /**
         * 接口中的方法
         * onBundleResult
         * @param i      int 数值
         * @param bundle Bundle
         */
        @Override
        public void onBundleResult(int i, Bundle bundle) throws RemoteException {
        }

        /**
         * 接口中的方法
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
