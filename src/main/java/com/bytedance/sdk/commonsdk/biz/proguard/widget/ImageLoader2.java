/*
 * Image loading contract: put the image at a url into an ImageView, optionally with a width and
 * height, or hand a Bitmap to a callback.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.commonsdk.biz.proguard.render.AnimationContext;

/**
 * 图片加载器接口。
 */
public interface ImageLoader2 {
    /**
     * 根据url加载图片
     * @param animationContext 控件上下文。
     * @param url 图片url
     * @param imageView ImageView
     */
    void load(AnimationContext animationContext, String url, ImageView imageView);

    void load(AnimationContext animationContext, String url, ImageView imageView, int width, int height);

    void loadBitmap(AnimationContext animationContext, String url, BitmapCallback callback);

    /**
     * Receives the Bitmap produced by loadBitmap.
     */
    interface BitmapCallback {
        void onLoaded(Bitmap bitmap);
    }
}
