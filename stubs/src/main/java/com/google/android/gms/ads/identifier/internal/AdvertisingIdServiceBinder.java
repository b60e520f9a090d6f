// Stand-in for Google Play services' advertising-id service
// ("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService", a device service):
// code 1 answers the advertising id, code 2 whether ad tracking is limited.
package com.google.android.gms.ads.identifier.internal;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdServiceBinder extends Binder {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    private final String id;
    private final boolean limited;

    public AdvertisingIdServiceBinder(String id, boolean limited) {
        this.id = id;
        this.limited = limited;
    }

    /**
     * This stub answers with the id and flag fixed when it was built, where the real service reads
     * the device's current ad settings.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        if (code == 2) {
            data.readInt();
        }
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(id);
        } else {
            reply.writeInt(limited ? 1 : 0);
        }
        return true;
    }
}
