/*
 * On each event, schedules a flush on a shared executor, which is skipped when the context is
 * disabled, the app is in background, or the enter_background_not_send preference is set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

public final class FlushListener implements Listeners.EventListener {
    @Override
    public void onEvent(final SdkContext sdkContext) {
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                SessionConfig session = sdkContext.isDisabled() ? null : sdkContext.config;
                if (session != null && (!session.inBackground && !session.appPrefs.getBoolean("enter_background_not_send", false))) {
                    sdkContext.flush();
                }
            }
        });
    }
}
