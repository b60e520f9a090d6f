package com.bytedance.sdk.commonsdk.biz.proguard.render;

import java.util.List;

/**
 * Component provider, returned the component list.
 */
public interface ComponentProvider {

    /**
     * The list fits ComponentRegistry.register, which skips null entries.
     */
    List<Component> getComponents();
}
