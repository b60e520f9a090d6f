/*
 * Reads a device identifier from a bound service named by an action string. isSupported asks
 * ServiceChecker, through the availabilityCheck factory, whether that action resolves.
 * fetchIdentifier builds the subclass's intent and converter, runs them through a ServiceInvoker,
 * and wraps a non-empty result in an IdInfo. Subclasses supply only createIntent and
 * createResultConverter.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.oaid2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.oaidapi.IdProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.event.LazyFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.event.ServiceChecker;
import com.bytedance.sdk.commonsdk.biz.proguard.event.ServiceInvoker;

public abstract class BaseServiceProvider<SERVICE> implements IdProvider {

    public final String serviceAction;

    /**
     * The factory expects args[0] to be a Context; isSupported passes the one it was given.
     */
    public LazyFactory<Boolean> availabilityCheck = new LazyFactory<Boolean>() {
        @Override
        public Boolean create(Object... args) {
            return ServiceChecker.isServiceAvailable((Context) args[0], serviceAction);
        }
    };

    public BaseServiceProvider(String serviceAction) {
        this.serviceAction = serviceAction;
    }

    @Override
    public boolean isSupported(Context context) {
        // A null context returns false without running the check.
        if (context == null) {
            return false;
        }
        return availabilityCheck.get(context);
    }

    @Override
    public IdInfo fetchIdentifier(Context context) {
        Intent intent = createIntent(context);
        ServiceInvoker.ResultConverter<SERVICE, String> converter = createResultConverter();
        String id = new ServiceInvoker<>(context, intent, converter).invoke();
        // A null or empty id yields null rather than an IdInfo with a blank id.
        if (TextUtils.isEmpty(id)) {
            return null;
        } else {
            IdInfo idSupplier = new IdInfo();
            idSupplier.id = id;
            return idSupplier;
        }
    }

    public abstract Intent createIntent(Context context);

    /**
     * Turns the bound service into the identifier string fetchIdentifier returns.
     */
    public abstract ServiceInvoker.ResultConverter<SERVICE, String> createResultConverter();

}
