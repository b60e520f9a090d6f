/*
 * Holds one static map from component name to Component, filled by register and read by
 * findComponent.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComponentRegistry {

    public static Map<String, Component> registry = new HashMap<>();

    public static Component findComponent(String type) {
        return registry.get(type);
    }

    public static void register(List<Component> templates) {
        if (templates != null && templates.size() > 0) {
            for (Component item : templates) {
                if (item == null) {
                    continue;
                }
                // A later component with the same name replaces the earlier one; null lists and
                // null items are skipped.
                registry.put(item.getName(), item);
            }
        }
    }
}
