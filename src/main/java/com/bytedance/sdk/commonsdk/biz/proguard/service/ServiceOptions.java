package com.bytedance.sdk.commonsdk.biz.proguard.service;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.network.NetworkComponent;

/**
 * How the network component of the Fly graph is made. AppComponent supplies it;
 * ClientModule.createConfig calls it once per component.
 */
public interface ServiceOptions {
    NetworkComponent createComponent(Application application);
}
