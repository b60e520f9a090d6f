/*
 * Supplies the built-in action descriptors. Each is an anonymous subclass whose createExecutor
 * returns a new executor bound to the host widget, the interaction type and the parsed action.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interaction;

import com.bytedance.sdk.commonsdk.biz.proguard.executor.ActionExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.executor.EmitAction;
import com.bytedance.sdk.commonsdk.biz.proguard.executor.UpdateAction;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建默认的注册动作
 */
public class DefaultActionProvider implements ActionProvider {

    @Override
    public List<ActionDescriptor> getDescriptors() {
        List<ActionDescriptor> descriptors = new ArrayList<>();
        // The names "update" and "emit" are the registry keys. Passing this list to
        // ActionRegistry.register makes find("update") and find("emit") return these descriptors.
        descriptors.add(new ActionDescriptor("update") {
            @Override
            public ActionExecutor createExecutor(BaseWidget host, String interType, ActionBinding.Action2 bind) {
                return new UpdateAction(host, interType, bind);
            }
        });

        descriptors.add(new ActionDescriptor("emit") {
            @Override
            public ActionExecutor createExecutor(BaseWidget host, String interType, ActionBinding.Action2 bind) {
                return new EmitAction(host, interType, bind);
            }
        });

        return descriptors;
    }
}
