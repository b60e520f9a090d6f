package com.bytedance.sdk.commonsdk.biz.proguard.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;

import com.bytedance.adsdk.ugeno.widget.text.UGTextView;
import com.bytedance.sdk.commonsdk.biz.proguard.o0OoO0o.BaseTextWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.ImageLoader2;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.WidgetManager;

public class TextViewWidget extends BaseTextWidget {
    /**
     * Chooses the side of the text that holds the image: row is left, row_reverse right, column
     * top, column_reverse bottom; any other value is treated as row.
     */
    public String direction;
    public String image;
    public String highlightBackgroundImage;
    public String highlightImage;

    public ColorUtils.GradientData highlightBackgroundGradient;
    public int highlightTextColor;

    public boolean hasHighlightBackground;
    public boolean hasHighlightTextColor;

    public int highlightBackgroundColor;

    private boolean highlightUseGradient;

    public TextViewWidget(Context context) {
        super(context);
        direction = "row";
    }

    /**
     * Intrinsic bounds size the drawable to its own dimensions. Each call fills all four slots, so
     * only one image is shown at a time.
     */
    public final void applyCompoundDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        switch (direction) {
            case "row":
            default:
                ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case "row_reverse":
                ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case "column":
                ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            case "column_reverse":
                ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                break;
        }
    }

    /**
     * 加载申请的图片
     *
     */
    public final void loadImage() {
        if (TextUtils.isEmpty(image)) {
            return;
        }
        ((UGTextView) view).setCompoundDrawables(null, null, null, null);

        if (image.startsWith("local://")) {
            try {
                String name = image.replace("local://", "");
                Drawable drawable = DisplayUtils.getDrawableCompat(context, ResourceUtils.getDrawableId(context, name));
                applyCompoundDrawable(drawable);
            } catch (Throwable ignored) {
            }
        } else {
            WidgetManager.getInstance().getImageLoader().loadBitmap(imageRequest, image, new ImageLoader2.BitmapCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    // A null bitmap leaves the text without an image.
                    if (bitmap == null) {
                        return;
                    }
                    // The drawable is built and set on the main thread because the loader callback
                    // may arrive on another thread and views must be changed from the UI thread.
                    DisplayUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                            applyCompoundDrawable(drawable);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void applyHighlightState() {
        super.applyHighlightState();
        // Highlight text color and background are applied only when their attributes were set, so
        // widgets without highlight attributes keep their look.
        if (hasHighlightTextColor) {
            ((UGTextView) view).setTextColor(highlightTextColor);
        }
        if (hasHighlightBackground) {
            // highlightUseGradient is set by the highlightBackgroundColor attribute, while
            // applyNormalState reads useGradient to pick its background.
            if (highlightUseGradient) {
                applyGradientBackground(highlightBackgroundGradient);
            } else {
                applyColorBackground(highlightBackgroundColor);
            }
        }
    }

    @Override
    public void applyNormalState() {
        super.applyNormalState();
        // Restores the base text color and background under the same has-flags that gate
        // applyHighlightState, so each state change undoes exactly what the other applied.
        if (hasHighlightTextColor) {
            ((UGTextView) view).setTextColor(normalTextColor);
        }
        if (hasHighlightBackground) {
            if (useGradient) {
                applyGradientBackground(normalBackgroundGradient);
            } else {
                applyColorBackground(normalBackgroundColor);
            }
        }
    }

    @Override
    public void applyProperties() {
        super.applyProperties();
        // The image loads after the base setup; gravity is set last, so the text is centered after
        // every applyProperties call.
        loadImage();
        ((UGTextView) view).setGravity(Gravity.CENTER);
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        switch (key) {
            case "direction":
                direction = value;
                break;
            case "image":
                image = value;
                break;
            case "highlightImage":
                highlightImage = value;
                break;
            case "highlightBackgroundImage":
                highlightBackgroundImage = value;
                break;
            case "highlightBackgroundColor":
                // Either the gradient or the plain color is stored, and the other keeps its
                // earlier value; the flag records which one applyHighlightState uses.
                if (ColorUtils.isLinearGradient(value)) {
                    highlightUseGradient = true;
                    highlightBackgroundGradient = ColorUtils.parseGradient(value);
                } else {
                    highlightBackgroundColor = ColorUtils.parseColor(value);
                    highlightUseGradient = false;
                }
                hasHighlightBackground = true;
                break;
            case "highlightTextColor":
            // Both spellings set the same highlight text color.
            case "highlightedTextColor":
                highlightTextColor = ColorUtils.parseColor(value);
                hasHighlightTextColor = true;
                break;
        }
    }
}
