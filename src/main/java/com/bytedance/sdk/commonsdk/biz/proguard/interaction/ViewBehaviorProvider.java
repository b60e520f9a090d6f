/*
 * Supplies a list of named ViewBehaviorDescriptor objects, the input type that
 * ViewBehaviorRegistry.register accepts.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interaction;

import java.util.List;

/**
 * 用于提供交互行为描述列表的提供者接口，通常用于扩展自定义行为
 */
public interface ViewBehaviorProvider {
    List<ViewBehaviorDescriptor> getBehaviorDescriptors();
}
