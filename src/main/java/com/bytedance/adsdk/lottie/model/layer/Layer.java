package com.bytedance.adsdk.lottie.model.layer;

import com.bytedance.sdk.commonsdk.biz.proguard.animation.TransformKeyframeAnimation;

/**
 * One layer of a Lottie composition as its JSON gives it ("layers" entry). Sizes and positions
 * are in pixels (the JSON's dp times the screen scale).
 */
public class Layer {

    /**
     * The layer kinds, in the order of their JSON numbers ("ty").
     */
    public enum LayerType {
        PRE_COMP, SOLID, IMAGE, NULL, SHAPE, TEXT, UNKNOWN
    }

    public final String name;
    public final long id;
    public final LayerType layerType;
    public final long parentId;
    public final String refId;
    public final int solidWidth;
    public final int solidHeight;
    public final int solidColor;
    public final float inFrame;
    public final float outFrame;
    public final TransformKeyframeAnimation transform;

    public Layer(String name, long id, LayerType layerType, long parentId, String refId,
                 int solidWidth, int solidHeight, int solidColor, float inFrame, float outFrame,
                 TransformKeyframeAnimation transform) {
        this.name = name;
        this.id = id;
        this.layerType = layerType;
        this.parentId = parentId;
        this.refId = refId;
        this.solidWidth = solidWidth;
        this.solidHeight = solidHeight;
        this.solidColor = solidColor;
        this.inFrame = inFrame;
        this.outFrame = outFrame;
        this.transform = transform;
    }

    public LayerType getLayerType() {
        return layerType;
    }

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public String getRefId() {
        return refId;
    }

    public int getSolidColor() {
        return solidColor;
    }

    public int getSolidWidth() {
        return solidWidth;
    }

    public int getSolidHeight() {
        return solidHeight;
    }

    public TransformKeyframeAnimation getTransform() {
        return transform;
    }

    /**
     * Whether the layer shows at the frame: from its in frame up to, not including, its out frame.
     */
    public boolean isVisibleAt(float frame) {
        return frame >= inFrame && frame < outFrame;
    }
}
