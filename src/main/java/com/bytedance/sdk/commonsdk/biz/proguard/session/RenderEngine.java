package com.bytedance.sdk.commonsdk.biz.proguard.session;

import com.bytedance.sdk.commonsdk.biz.proguard.render.TemplateListener;

/**
 * Handed in by the host through WidgetManager.setCallback: wraps each template listener of a
 * render in a session.
 */
public interface RenderEngine {

    /**
     * May return null, and the listener is then used as it is.
     */
    RenderSession createSession(TemplateListener listener);
}
