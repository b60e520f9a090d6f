package com.bytedance.sdk.commonsdk.biz.proguard.executor;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.ActionBinding;

import java.util.Map;

/**
 * "update": sets the action's params as attributes of a widget and renders it again. The widget
 * is the one named by the "nodeId" param, searched from the root, else the one that fired.
 */
public class UpdateAction extends ActionExecutor {

    public UpdateAction(BaseWidget host, String type, ActionBinding.Action2 bind) {
        super(host, type, bind);
    }

    @Override
    public void execute() {
        Map<String, String> params = bind.getParams();
        if (host == null || params == null) {
            return;
        }
        BaseWidget target = host;
        String nodeId = params.get("nodeId");
        if (nodeId != null) {
            BaseWidget root = host;
            while (root.getParent() != null) {
                root = root.getParent();
            }
            target = root.findById(nodeId);
            if (target == null) {
                return;
            }
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!"nodeId".equals(entry.getKey())) {
                target.setAttribute(entry.getKey(), entry.getValue());
            }
        }
        target.render();
    }
}
