/*
 * Holds a process-wide static map from behavior name to ViewBehaviorDescriptor. register adds
 * entries, and find returns null for names never registered.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interaction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册表类，维护所有支持的交互动作，供解析和执行模块查找动作元数据
 */
public class ViewBehaviorRegistry {

    public static Map<String, ViewBehaviorDescriptor> descriptors = new HashMap<>();

    public static ViewBehaviorDescriptor find(String behaviorType) {
        return descriptors.get(behaviorType);
    }

    public static void register(List<ViewBehaviorDescriptor> descriptorList) {
        if (descriptorList == null || descriptorList.size() <= 0) {
            return;
        }
        for (ViewBehaviorDescriptor desc : descriptorList) {
            if (desc == null) continue;
            // A descriptor with the same name overwrites an earlier one, so a list registered
            // later wins over the defaults.
            descriptors.put(desc.getName(), desc);
        }
    }

}
