package com.bytedance.sdk.commonsdk.biz.proguard.executor;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.ActionBinding;

/**
 * "emit": hands the action to the widget's template listener, with the interaction that fired.
 */
public class EmitAction extends ActionExecutor {

    public EmitAction(BaseWidget host, String type, ActionBinding.Action2 bind) {
        super(host, type, bind);
    }

    @Override
    public void execute() {
        if (host != null && host.renderTask != null) {
            host.renderTask.onRequest(host, type, bind);
        }
    }
}
