// Stand-in for the system OAID service of the "com.uodis.opendevice.aidl.OpenDeviceIdentifierService"
// contract (a device service): code 1 answers the device's OAID, code 2 its limit-tracking flag.
package com.uodis.opendevice.aidl;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public class OpenDeviceIdentifierBinder extends Binder {
    private static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";
    private final String oaid;
    private final boolean limited;

    public OpenDeviceIdentifierBinder(String oaid, boolean limited) {
        this.oaid = oaid;
        this.limited = limited;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(oaid);
        } else {
            reply.writeInt(limited ? 1 : 0);
        }
        return true;
    }
}
