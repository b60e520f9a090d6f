package com.bytedance.sdk.commonsdk.biz.proguard.executor;

import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.ActionBinding;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.ActionDescriptor;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.ActionRegistry;

/**
 * Runs one handler action of an interaction on the widget that fired it.
 */
public abstract class ActionExecutor {
    public final BaseWidget host;
    /**
     * The interaction that fired, e.g. "tap".
     */
    public final String type;
    public final ActionBinding.Action2 bind;

    public ActionExecutor(BaseWidget host, String type, ActionBinding.Action2 bind) {
        this.host = host;
        this.type = type;
        this.bind = bind;
    }

    public abstract void execute();

    public static class ActionExecutorFactory {
        /**
         * As for behaviours, an empty or "global" scheme finds the action by name and any other
         * scheme by host. An unregistered action gives null.
         */
        public static ActionExecutor create(BaseWidget host, String type, ActionBinding.Action2 bind) {
            if (bind == null) {
                return null;
            }
            String scheme = bind.getScheme();
            ActionDescriptor descriptor;
            if (TextUtils.isEmpty(scheme) || TextUtils.equals(scheme, "global")) {
                descriptor = ActionRegistry.find(bind.getName());
            } else {
                descriptor = ActionRegistry.find(bind.getHost());
            }
            return descriptor == null ? null : descriptor.createExecutor(host, type, bind);
        }
    }
}
