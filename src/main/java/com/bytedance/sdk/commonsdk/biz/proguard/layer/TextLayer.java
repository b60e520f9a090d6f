/*
 * Renders a row of styled text by building an Android view tree and drawing it into the canvas.
 * The constructor makes a horizontal container that holds one bottom-aligned inner row, with one
 * TextView per glyph of the image asset. getTextList cuts the layer's text into one piece per
 * glyph, and bindTextView applies each glyph's text, colors, weight and size. On each draw,
 * updateLayout rebinds the same TextViews, re-adds them with the current opacity and lays the tree
 * out at the asset size times the scale.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.adsdk.lottie.LottieDrawable;
import com.bytedance.adsdk.lottie.model.layer.Layer;
import com.bytedance.sdk.commonsdk.biz.proguard.model.ImageAsset;
import com.bytedance.sdk.commonsdk.biz.proguard.model.TextDelegate;
import com.bytedance.sdk.commonsdk.biz.proguard.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TextLayer extends ImageLayer {
    public final LinearLayout.LayoutParams childParams =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
    public final List<String> textList = new ArrayList<>();
    public final List<TextView> textViews = new ArrayList<>();
    /**
     * Null when the asset is missing or has no glyphs; draw uses this to choose between drawing
     * text and drawing the image.
     */
    public LinearLayout container;
    /**
     * Text set through setTextValue; when it is empty, getTextList uses the text delegate's value
     * for the asset's text key instead.
     */
    public String text;

    public TextLayer(final LottieDrawable lottieDrawable, Layer layerModel, Context context) {
        super(lottieDrawable, layerModel);
        if (layerData == null) {
            return;
        }
        List<ImageAsset.Glyph> glyphs = layerData.getGlyphs();
        if (glyphs == null || glyphs.size() <= 0) {
            return;
        }
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        ImageAsset.Glyph glyph = glyphs.get(0);
        // The first glyph's alignment sets the gravity of the whole row.
        setAlignment(glyph.alignment);
        LinearLayout childContainer = new LinearLayout(context);
        childContainer.setOrientation(LinearLayout.HORIZONTAL);
        childContainer.setGravity(Gravity.BOTTOM);
        container.addView(childContainer);
        // Glyphs past the end of this list, or all glyphs when the list is null, get empty text.
        List<String> charStrList = getTextList();
        for (int i = 0; i < glyphs.size(); i++) {
            glyph = glyphs.get(i);
            TextView textView = new TextView(context);
            String text = "";
            if (charStrList != null && i < charStrList.size()) {
                text = charStrList.get(i);
            }
            bindTextView(textView, glyph, text);
            if (glyph.spacing != 0) {
                float scale = Utils.getScale();
                // Each glyph with spacing gets its own params, sized like childParams.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Spacing becomes a bottom margin in scaled pixels, which lifts that glyph within
                // the bottom-aligned row; e.g. spacing 3 at scale 2 gives 6.
                params.bottomMargin = (int) (glyph.spacing * scale);
                childContainer.addView(textView, params);
            } else {
                childContainer.addView(textView);
            }
        }
        float scale = Utils.getScale();
        measureView(container, (int) (layerData.getWidth() * scale),
                (int) (layerData.getHeight() * scale));
    }

    /**
     * Expects the structure the constructor built: the container's only child is the inner row,
     * which holds exactly one TextView per glyph. Views are detached and added again so that the
     * new text, spacing params and alpha take effect before remeasuring.
     */
    private void updateLayout(float alpha) {
        if (layerData == null) {
            return;
        }
        List<ImageAsset.Glyph> glyphs = layerData.getGlyphs();
        if (glyphs == null || glyphs.size() <= 0) {
            return;
        }
        container.setOrientation(LinearLayout.HORIZONTAL);
        setAlignment(glyphs.get(0).alignment);
        int childs = container.getChildCount();
        if (childs <= 0) {
            return;
        }
        LinearLayout childContainer = (LinearLayout) container.getChildAt(0);
        childContainer.setOrientation(LinearLayout.HORIZONTAL);
        childContainer.setGravity(Gravity.BOTTOM);
        // The inner row is detached first so it can be added back after its children are rebuilt.
        container.removeAllViews();
        int count = childContainer.getChildCount();
        // The TextViews are reused by position, so their count must match the glyph list.
        if (count != glyphs.size()) {
            return;
        }
        ImageAsset.Glyph glyph;
        List<String> charStrList = getTextList();
        textViews.clear();
        for (int i = 0; i < glyphs.size(); i++) {
            glyph = glyphs.get(i);
            TextView textView = (TextView) childContainer.getChildAt(i);
            textViews.add(textView);
            String text = "";
            if (charStrList != null && i < charStrList.size()) {
                text = charStrList.get(i);
            }
            bindTextView(textView, glyph, text);
        }
        childContainer.removeAllViews();
        for (int i = 0; i < glyphs.size(); i++) {
            glyph = glyphs.get(i);
            TextView textView = textViews.get(i);
            textView.setAlpha(alpha);
            childContainer.setAlpha(1f);
            if (glyph.spacing != 0) {
                float scale = Utils.getScale();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = (int) (glyph.spacing * scale);
                childContainer.addView(textView, params);
            } else {
                childContainer.addView(textView);
            }
        }
        container.setAlpha(1f);
        container.addView(childContainer);
        float scale = Utils.getScale();
        measureView(container, (int) (layerData.getWidth() * scale),
                (int) (layerData.getHeight() * scale));
    }

    /**
     * draw(Canvas) renders whatever layout a view already has, so this gives it one. EXACTLY specs
     * fix the measured size to width by height, and the final layout call applies that size to the
     * whole subtree.
     */
    public static void measureView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        v.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height,
                        View.MeasureSpec.EXACTLY)
        );
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // The text row is drawn under the parent matrix with the layer opacity applied once, on
        // each glyph view.
        if (container != null) {
            canvas.save();
            canvas.concat(parentMatrix);
            // The base layer's opacity is handed to updateLayout, which sets it as the View alpha.
            applyAlpha(parentAlpha);
            float opacity = getOpacity();
            updateLayout(opacity);
            // Draws the view tree in layer space; the layer's image is not drawn in this branch.
            container.draw(canvas);
            canvas.restore();
        } else {
            // With no glyph views, the layer falls back to drawing the referenced image.
            super.draw(canvas, parentMatrix, parentAlpha);
        }
    }

    /**
     * Takes priority over the text delegate's value and is picked up on the next draw, when
     * updateLayout calls getTextList.
     */
    public void setTextValue(String text) {
        this.text = text;
    }

    /**
     * Fill color wins over stroke color; if neither is set, the TextView keeps its current color.
     * Color strings go through Color.parseColor, which throws IllegalArgumentException on a format
     * it does not know.
     */
    public final void bindTextView(TextView textView, ImageAsset.Glyph glyph, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText("");
        }
        if (!TextUtils.isEmpty(glyph.fillColor)) {
            textView.setTextColor(Color.parseColor(glyph.fillColor));
        } else if (!TextUtils.isEmpty(glyph.strokeColor)) {
            textView.setTextColor(Color.parseColor(glyph.strokeColor));
        }
        if (!TextUtils.isEmpty(glyph.backgroundColor)) {
            textView.setBackgroundColor(Color.parseColor(glyph.backgroundColor));
        }

        // A fontStyle of 0 gives bold; any other value gives normal weight.
        if (glyph.fontStyle == 0) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }

        textView.setGravity(Gravity.CENTER);
        // TextView.setTextSize(float) takes scaled-pixel (sp) units.
        textView.setTextSize(glyph.fontSize);
    }

    /**
     * Returns one string per glyph, or null when there is no asset, drawable, delegate, glyph list
     * or text. The shared textList is cleared and refilled on each call, so a list returned
     * earlier changes on the next call.
     */
    public final List<String> getTextList() {
        if (layerData == null || lottieDrawable == null) {
            return null;
        }
        TextDelegate textDelegate = lottieDrawable.getTextDelegate();
        if (textDelegate == null) {
            return null;
        }
        String textKeys = layerData.getTextKey();
        if (TextUtils.isEmpty(textKeys) && TextUtils.isEmpty(text)) {
            return null;
        }
        List<ImageAsset.Glyph> glyphs = layerData.getGlyphs();
        if (glyphs == null) {
            return null;
        }
        String charStr = text;
        if (TextUtils.isEmpty(charStr)) {
            charStr = textDelegate.getText(textKeys);
        }
        if (TextUtils.isEmpty(charStr)) {
            return null;
        }
        int charSize = charStr.length();
        textList.clear();
        for (int i = 0; i < glyphs.size(); i++) {
            ImageAsset.Glyph glyph = glyphs.get(i);
            int start = glyph.start;
            int count = glyph.count;
            // Negative values are counted back from the end of the text
            if (start < 0) {
                // E.g. with text HELLO (length 5), start -2 and count 2 become start 3, count 2
                // and the slice LO; start -9 is clamped to 0.
                start = Math.max(start + charSize, 0);
            }
            if (count < 0) {
                count = Math.max(count + charSize, 0);
            }
            // A range that runs past the end gives an empty slice rather than a partial one, e.g.
            // start 3 with count 4 on HELLO.
            if (start + count > charSize) {
                textList.add("");
            } else {
                // A single glyph without a range takes the whole text
                if (glyphs.size() == 1 && start == 0 && count == 0) {
                    count = charSize;
                }
                // Outside the single-glyph case, a count of 0 gives an empty string for that
                // glyph.
                String childStr = charStr.substring(start, start + count);
                textList.add(childStr);
            }
        }
        return textList;
    }

    /**
     * Only left and right are recognized; empty, null or any other value centers the row.
     * container must be non-null before this is called.
     */
    public final void setAlignment(String alignment) {
        if (TextUtils.isEmpty(alignment)) {
            container.setGravity(Gravity.CENTER);
            return;
        }
        switch (alignment) {
            case "left":
                container.setGravity(Gravity.LEFT);
                break;
            case "right":
                container.setGravity(Gravity.RIGHT);
                break;
            default:
                container.setGravity(Gravity.CENTER);
                break;
        }
    }
}
