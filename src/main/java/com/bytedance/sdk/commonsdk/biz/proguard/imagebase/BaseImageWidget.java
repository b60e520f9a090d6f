/*
 * Turns the "src" attribute into the picture of a RoundImageView. setAttribute keeps the value in
 * url. After the base properties and the corner radius are applied, applyProperties either loads a
 * named drawable or hands the URL and the widget's imageRequest to the image loader registered
 * with WidgetManager.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.imagebase;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.ImageLoader2;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.WidgetManager;

/**
 * An image node on a RoundImageView. "src" is either "local://name", a drawable of the app, or
 * a URL fetched through the host's image loader.
 */
public class BaseImageWidget extends BaseWidget {
    public String url;

    public BaseImageWidget(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        RoundImageView imageView = new RoundImageView(context);
        imageView.bindWidget(this);
        return imageView;
    }

    @Override
    public void setAttribute(String key, String value) {
        // An empty key is dropped before it reaches the base class.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        super.setAttribute(key, value);
        // Only "src" is kept here; other keys are left to the base class.
        if (TextUtils.equals(key, "src")) {
            url = value;
        }
    }

    @Override
    public void applyProperties() {
        super.applyProperties();
        RoundImageView imageView = (RoundImageView) view;
        imageView.setRadius(radius);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("local://")) {
            int id = ResourceUtils.getDrawableId(context, url.substring("local://".length()));
            if (id != 0) {
                Drawable drawable = DisplayUtils.getDrawableCompat(context, id);
                imageView.setImageDrawable(drawable);
            }
            return;
        }
        ImageLoader2 loader = WidgetManager.getInstance().getImageLoader();
        // With no loader registered, a remote source is silently not shown.
        if (loader != null) {
            loader.load(imageRequest, url, imageView);
        }
    }
}
