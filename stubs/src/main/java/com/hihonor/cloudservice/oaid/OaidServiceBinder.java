// Stand-in for the Honor OAID system service ("com.hihonor.cloudservice.oaid.IOAIDService", a
// device service): a callback registered with code 2 (legacy listeners too) is answered at once
// through "com.hihonor.cloudservice.oaid.IOAIDCallBack" code 1, onResult(0, 0, limited, 0, 0, oaid);
// code 3 (unregister) is acknowledged.
package com.hihonor.cloudservice.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class OaidServiceBinder extends Binder {
    private static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDService";
    private static final String CALLBACK = "com.hihonor.cloudservice.oaid.IOAIDCallBack";
    private final String oaid;
    private final boolean limited;

    public OaidServiceBinder(String oaid, boolean limited) {
        this.oaid = oaid;
        this.limited = limited;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2 && code != 3) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        IBinder callback = data.readStrongBinder();
        reply.writeNoException();
        if (code == 3 || callback == null) {
            return true;
        }
        Parcel out = Parcel.obtain();
        Parcel in = Parcel.obtain();
        try {
            out.writeInterfaceToken(CALLBACK);
            out.writeInt(0);
            out.writeLong(0L);
            out.writeInt(limited ? 1 : 0);
            out.writeFloat(0f);
            out.writeDouble(0d);
            out.writeString(oaid);
            // This stub calls the callback inside this incoming transaction, using the OAID and
            // flag fixed when it was built, where the real service reads the device's settings.
            callback.transact(1, out, in, 0);
            in.readException();
        } finally {
            in.recycle();
            out.recycle();
        }
        return true;
    }
}
