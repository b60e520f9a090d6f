package com.bytedance.sdk.commonsdk.biz.proguard.interaction;

import java.util.List;

/**
 * 用于提供动作描述列表的提供者接口，通常用于扩展自定义动作
 */
public interface ActionProvider {

    /**
     * 获取当前提供者的所有动作描述
     *
     * @return 动作描述列表
     */
    List<ActionDescriptor> getDescriptors();

}
