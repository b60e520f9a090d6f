/*
 * Holds a process-wide static map from action name to ActionDescriptor. register fills it, and
 * find returns null for names that were never registered.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interaction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册表类，维护所有支持的动作，供解析和执行模块查找动作元数据
 */
public class ActionRegistry {

    public static Map<String, ActionDescriptor> descriptors = new HashMap<>();

    public static ActionDescriptor find(String actionType) {
        return descriptors.get(actionType);
    }

    public static void register(List<ActionDescriptor> descriptorList) {
        if (descriptorList == null || descriptorList.size() <= 0) {
            return;
        }
        for (ActionDescriptor desc : descriptorList) {
            if (desc == null) continue;
            // A later descriptor with the same name replaces the earlier one, so the order of
            // register calls decides which one find returns.
            descriptors.put(desc.getName(), desc);
        }
    }

}
