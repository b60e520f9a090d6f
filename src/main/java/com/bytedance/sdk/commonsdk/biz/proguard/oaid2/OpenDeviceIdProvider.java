/*
 * Reads the OAID from a system service that is found by its action string. createIntent limits the
 * bind to one package, and the converter turns the returned binder into the service interface. It
 * then reduces the service's (OAID, limited) pair to the OAID string alone.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.oaid2;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.sdk.commonsdk.biz.proguard.event.ServiceInvoker;
import com.bytedance.sdk.commonsdk.biz.proguard.oaidaidl.IOpenDeviceIdentifierService;

/**
 * The OAID of the system service that answers "com.uodis.opendevice.OPENIDS_SERVICE".
 */
public class OpenDeviceIdProvider extends BaseServiceProvider<IOpenDeviceIdentifierService> {
    /**
     * The same action goes to the base class and into the intent, so the two always agree.
     */
    public static final String ACTION = "com.uodis.opendevice.OPENIDS_SERVICE";
    public static final String PACKAGE = "com.huawei.hwid";

    public OpenDeviceIdProvider() {
        super(ACTION);
    }

    @Override
    public Intent createIntent(Context context) {
        // setPackage restricts the intent so that only that package's service can answer the bind.
        return new Intent(ACTION).setPackage(PACKAGE);
    }

    /** Keeps the OAID of the service's (OAID, limited) answer. */
    @Override
    public ServiceInvoker.ResultConverter<IOpenDeviceIdentifierService, String> createResultConverter() {
        // A single OpenDeviceIdService instance serves both converter methods, so wrapping and
        // querying share it.
        final OpenDeviceIdService service = new OpenDeviceIdService(this);
        return new ServiceInvoker.ResultConverter<IOpenDeviceIdentifierService, String>() {
            @Override
            public IOpenDeviceIdentifierService wrapBinder(IBinder binder) {
                return service.wrapBinder(binder);
            }

            @Override
            public String queryIdentifiers(IOpenDeviceIdentifierService remote) throws RemoteException {
                Pair<String, Boolean> answer = service.queryIdentifiers(remote);
                // A null pair gives a null OAID, and the limit-tracking flag is dropped.
                return answer == null ? null : answer.first;
            }
        };
    }
}
