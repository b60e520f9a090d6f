/*
 * A text widget used as a skip control. setSkipEnabled switches between the base class's primary
 * and secondary state calls, each with argument 0. render falls back to a fixed label when no text
 * was set.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.skip;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.widget.text.UGTextView;
import com.bytedance.sdk.commonsdk.biz.proguard.o0OoO0o.BaseTextWidget;

public class SkipButton extends BaseTextWidget {

    public SkipButton(Context context) {
        super(context);
    }


    public void setSkipEnabled(boolean enabled) {
        if (enabled) {
            setPrimaryState(0);
            applyPrimaryState();
        } else {
            setSecondaryState(0);
            applySecondaryState(0);
        }
    }


    @Override
    public void render() {
        super.render();
        // Runs after the base render, so the fallback label replaces only an empty text.
        if (TextUtils.isEmpty(text)) {
            ((UGTextView) view).setText("跳过");
        }
    }
}
