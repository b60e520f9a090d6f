/*
 * Names an action type and builds the executor that runs it through createExecutor. This base
 * version returns null, so only subclasses that override createExecutor produce executors, and
 * callers must handle a null executor.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interaction;

import com.bytedance.sdk.commonsdk.biz.proguard.executor.ActionExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

/**
 * 描述动作的元数据类，用于在注册表中标识动作名称和提供执行器创建逻辑
 */
public class ActionDescriptor {
    private String name;

    public ActionDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ActionExecutor createExecutor(BaseWidget host, String actionType, ActionBinding.Action2 bind) {
        return null;
    }
}
