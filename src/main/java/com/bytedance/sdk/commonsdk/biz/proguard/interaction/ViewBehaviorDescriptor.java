/*
 * Names a view behavior and builds it through createBehavior. This base version returns null, so
 * only overriding subclasses, such as those in DefaultViewBehaviorProvider, create behaviors.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interaction;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.behavior.BaseBehavior;

/**
 * 描述交互动作的元数据类，用于在注册表中标识动作名称和提供行为创建逻辑
 */
public class ViewBehaviorDescriptor {
    private String name;

    public ViewBehaviorDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public BaseBehavior createBehavior(Context context) {
        return null;
    }


}
