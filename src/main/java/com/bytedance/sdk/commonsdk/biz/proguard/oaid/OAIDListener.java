package com.bytedance.sdk.commonsdk.biz.proguard.oaid;

/**
 * The listener the legacy OAID service registers: it is answered through the OAID callback
 * contract.
 */
public interface OAIDListener extends OAIDCallback {
    abstract class OAIDListenerStub extends OAIDCallback.OAIDCallbackStub implements OAIDListener {
    }
}
