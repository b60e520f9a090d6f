/*
 * Receives a card's root widget when it becomes, or stops being, the active item.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.list;

import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

public interface ItemStateListener {

    void onItemActivated(BaseWidget<View> item);

    void onItemDeactivated(BaseWidget<View> item);
}
