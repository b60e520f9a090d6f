/*
 * Reads three extra attributes into fields and copies them, together with the base widget's radius
 * and stroke settings, onto the DislikeView built by createView. setAttribute has to run before
 * applyProperties for these values to reach the view, and applyProperties casts the base view to
 * DislikeView, so the view must be the one createView returned.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dislike;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.widget.dislike.DislikeView;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils;

/**
 * Widget backed by a DislikeView. Colour and width attributes are stored here and pushed to the
 * view in applyProperties.
 */
public class DislikeWidget extends BaseWidget {

    /**
     * Zero is the colour int for fully transparent, which stays in effect until "dislikeColor" is
     * set; bgColor starts the same way.
     */
    public int dislikeColor = 0;
    public int dislikeWidth;
    public int bgColor = 0;

    public DislikeWidget(Context context) {
        super(context);

    }

    public DislikeView createDislikeView() {
        DislikeView dislikeView = new DislikeView(context);
        dislikeView.bindWidget(this);
        return dislikeView;
    }

    @Override
    public View createView() {
        return createDislikeView();
    }

    @Override
    public void applyProperties() {
        super.applyProperties();
        ((DislikeView) view).setRadius(radius);
        ((DislikeView) view).setStrokeWidth((int) strokeWidth);
        ((DislikeView) view).setDislikeColor(dislikeColor);
        ((DislikeView) view).setStrokeColor(strokeColor);
        ((DislikeView) view).setDislikeWidth(dislikeWidth);
        ((DislikeView) view).setBgColor(bgColor);
    }

    @Override
    public void setAttribute(String key, String value) {
        if (TextUtils.isEmpty(key)) return;
        // The base class sees every key first, so shared attributes are handled there and only the
        // three keys below are extra here.
        super.setAttribute(key, value);

        switch (key) {
            case "dislikeColor":
                // parseColor falls back to black for empty or unrecognised colour text.
                dislikeColor = ColorUtils.parseColor(value);
                break;
            case "dislikeWidth":
                // Given in whole dp and stored in pixels: "10" at density 2.0 gives 20.5 from
                // dpToPx, truncated to 20. A value that is not a whole number, such as "10.5",
                // makes Integer.parseInt throw out of this method.
                dislikeWidth = (int) DisplayUtils.dpToPx(context, Integer.parseInt(value));
                break;
            case "dislikeFillColor":
                bgColor = ColorUtils.parseColor(value);
                break;
        }
    }
}
