/*
 * Carries a render outcome as a code, a message and a widget; the fields are public, so both the
 * setters and direct writes change them.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

public class RenderResult {

    public int code;
    public String message;
    public BaseWidget listener;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setListener(BaseWidget listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
