package com.bytedance.adsdk.lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.LongSparseArray;

import com.bytedance.adsdk.lottie.model.layer.BaseLayer;
import com.bytedance.adsdk.lottie.model.layer.Layer;
import com.bytedance.sdk.commonsdk.biz.proguard.layer.EmptyLayer;
import com.bytedance.sdk.commonsdk.biz.proguard.layer.ImageLayer;
import com.bytedance.sdk.commonsdk.biz.proguard.layer.ShapeLayer;
import com.bytedance.sdk.commonsdk.biz.proguard.layer.TextLayer;
import com.bytedance.sdk.commonsdk.biz.proguard.layer.VideoLayer;
import com.bytedance.sdk.commonsdk.biz.proguard.model.ImageAsset;
import com.bytedance.sdk.commonsdk.biz.proguard.model.TextDelegate;
import com.bytedance.sdk.commonsdk.biz.proguard.model.VideoViewProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws a Lottie composition at a frame, scaled to the drawable's bounds. Each layer of the
 * composition is drawn by a layer of {@code proguard.layer}: a solid by ShapeLayer, an image by
 * ImageLayer (TextLayer when its asset carries glyphs, VideoLayer when its asset is a video
 * place), any other kind by EmptyLayer, which paints nothing.
 */
public class LottieDrawable extends Drawable {
    public final Context context;
    public final List<BaseLayer> layers = new ArrayList<>();
    public final Map<String, Bitmap> bitmaps = new HashMap<>();
    public final Matrix matrix = new Matrix();
    public LottieComposition composition;
    public float frame;
    public int alpha = 255;
    public boolean useLayerSize;
    public TextDelegate textDelegate;
    public VideoViewProvider videoProvider;

    public LottieDrawable(Context context) {
        this.context = context;
    }

    public void setComposition(LottieComposition composition) {
        this.composition = composition;
        layers.clear();
        LongSparseArray<BaseLayer> layersById = new LongSparseArray<>();
        for (Layer model : composition.getLayers()) {
            BaseLayer layer = createLayer(model);
            layers.add(layer);
            layersById.put(model.getId(), layer);
        }
        for (BaseLayer layer : layers) {
            long parentId = layer.layerModel.getParentId();
            if (parentId >= 0) {
                layer.setParentLayer(layersById.get(parentId));
            }
        }
        frame = composition.getStartFrame();
        invalidateSelf();
    }

    public BaseLayer createLayer(Layer model) {
        switch (model.getLayerType()) {
            case SOLID:
                return new ShapeLayer(this, model);
            case IMAGE:
                ImageAsset asset = getImageAsset(model.getRefId());
                if (asset != null && asset.isVideo()) {
                    return new VideoLayer(this, model, context);
                }
                if (asset != null && asset.getGlyphs() != null && !asset.getGlyphs().isEmpty()) {
                    return new TextLayer(this, model, context);
                }
                return new ImageLayer(this, model);
            default:
                return new EmptyLayer(this, model);
        }
    }

    /**
     * Moves to the frame the given share (0 to 1) of the way from the start frame to the end.
     */
    public void setProgress(float progress) {
        if (composition == null) {
            return;
        }
        float start = composition.getStartFrame();
        frame = start + (composition.getEndFrame() - start) * progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (composition == null) {
            return;
        }
        Rect bounds = getBounds();
        Rect size = composition.getBounds();
        if (bounds.isEmpty() || size.isEmpty()) {
            return;
        }
        matrix.setScale(bounds.width() / (float) size.width(), bounds.height() / (float) size.height());
        matrix.postTranslate(bounds.left, bounds.top);
        for (BaseLayer layer : layers) {
            layer.setProgress(frame);
        }
        // The first layer of the list is the top one, so the list is drawn from its end.
        for (int i = layers.size() - 1; i >= 0; i--) {
            layers.get(i).render(canvas, matrix, alpha);
        }
    }

    public ImageAsset getImageAsset(String refId) {
        if (composition == null || composition.getImages() == null) {
            return null;
        }
        return composition.getImages().get(refId);
    }

    /**
     * The bitmap given for an image asset id with {@link #updateBitmap}, or null.
     */
    public Bitmap getImageBitmap(String refId) {
        return bitmaps.get(refId);
    }

    public void updateBitmap(String refId, Bitmap bitmap) {
        bitmaps.put(refId, bitmap);
        invalidateSelf();
    }

    /**
     * Whether an image is drawn at its asset's size rather than at its bitmap's.
     */
    public boolean isUseLayerSize() {
        return useLayerSize;
    }

    public void setUseLayerSize(boolean useLayerSize) {
        this.useLayerSize = useLayerSize;
    }

    public TextDelegate getTextDelegate() {
        return textDelegate;
    }

    public void setTextDelegate(TextDelegate textDelegate) {
        this.textDelegate = textDelegate;
    }

    public VideoViewProvider getVideoProvider() {
        return videoProvider;
    }

    public void setVideoProvider(VideoViewProvider videoProvider) {
        this.videoProvider = videoProvider;
    }

    @Override
    public int getIntrinsicWidth() {
        return composition == null ? -1 : composition.getBounds().width();
    }

    @Override
    public int getIntrinsicHeight() {
        return composition == null ? -1 : composition.getBounds().height();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The layers draw with their own paints and colour filters.
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
