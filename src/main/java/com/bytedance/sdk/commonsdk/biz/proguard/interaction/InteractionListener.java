package com.bytedance.sdk.commonsdk.biz.proguard.interaction;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

import java.util.List;

/**
 * 该接口用于处理组件的交互事件监听
 */
public interface InteractionListener {

    /**
     * 当交互触发时，调用该方法处理动作列表
     *
     * @param host    交互行为所属的组件
     * @param type    触发交互的类型标识（如 tap、slide 等）
     * @param actions 需要执行的动作绑定列表
     */
    void onActions(BaseWidget host, String type, List<ActionBinding.Action2> actions);
}
