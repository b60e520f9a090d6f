package com.bytedance.sdk.commonsdk.biz.proguard.render;

import com.bytedance.sdk.commonsdk.biz.proguard.interaction.ActionBinding;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

public interface TemplateListener {


    /**
     * Receives event data with a callback whose onComplete reports back.
     */
    void onAttach(UGenEvent data, ViewCallback callback, Options options);

    /**
     * Has no members; implementations carry their own settings.
     */
    interface Options {

    }

    interface ViewCallback {

        void onComplete(UGenEvent data);
    }


    /**
     * @param widget The widget the request comes from
     * @param event  The event’s name
     * @param action Event action.
     */
    void onRequest(BaseWidget widget, String event, ActionBinding.Action2 action);


}
