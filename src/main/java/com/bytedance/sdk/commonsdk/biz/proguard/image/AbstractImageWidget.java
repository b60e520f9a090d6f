package com.bytedance.sdk.commonsdk.biz.proguard.image;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;
import com.bytedance.sdk.commonsdk.biz.proguard.imagebase.BaseImageWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;

public abstract class AbstractImageWidget extends BaseImageWidget {
    /**
     * Tint defaults to black unless a "textColor" attribute is given.
     */
    private int tintColor = Color.BLACK;

    public AbstractImageWidget(Context context) {
        super(context);
    }

    /**
     * Maps an attribute value to a local resource name. An empty result means no image.
     */
    public abstract String resolveUrl(String name);

    private String toLocalUrl(String url) {
        url = resolveUrl(url);
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return "local://" + url;
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        switch (key) {
            case "textColor":
                tintColor = ColorUtils.parseColor(value);
                break;
        }
    }

    @Override
    public void applyProperties() {
        // url must be rewritten before the base applies it, so the base loads the local resource.
        url = toLocalUrl(url);
        super.applyProperties();
        ((RoundImageView) view).setColorFilter(tintColor);
        ((RoundImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
