/*
 * Stores the ripple value an animation sets through setRipple and the event map its widget gives
 * it. After the children are drawn, dispatchDraw asks the bound widget's animator to paint the
 * ripple on top, passing this view so the animator can read getRipple. Without a widget or an
 * animator nothing extra is drawn.
 */
package com.bytedance.adsdk.ugeno.widget.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.render.Rippleable;
import com.bytedance.sdk.commonsdk.biz.proguard.render.ViewAnimator;

import java.util.Map;

import org.json.JSONObject;

/**
 * FrameLayout of a frame widget. A "ripple" animation drives its ripple value, and the widget's
 * animator paints the ripple over the children.
 */
public class UGFrameLayout extends FrameLayout implements Rippleable {
    private BaseWidget widget;
    private Map<String, JSONObject> eventMap;
    private float ripple;

    public UGFrameLayout(Context context) {
        super(context);
    }

    public void bindWidget(BaseWidget widget) {
        this.widget = widget;
    }

    public void setEventMap(Map<String, JSONObject> eventMap) {
        this.eventMap = eventMap;
    }

    public Map<String, JSONObject> getEventMap() {
        return eventMap;
    }

    public void setRipple(float ripple) {
        this.ripple = ripple;
        // Invalidates so each new value from a running animation shows on the next frame.
        invalidate();
    }

    @Override
    public float getRipple() {
        return ripple;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ViewAnimator animator = widget == null ? null : widget.getViewAnimator();
        if (animator != null) {
            // The current width and height are passed on every draw, so a resize applies at the
            // next frame.
            animator.setCenter(getWidth(), getHeight());
            animator.drawRipple(canvas, this);
        }
    }
}
