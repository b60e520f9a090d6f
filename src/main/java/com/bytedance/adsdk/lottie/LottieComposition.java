package com.bytedance.adsdk.lottie;

import android.graphics.Rect;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.bytedance.adsdk.lottie.model.layer.Layer;
import com.bytedance.sdk.commonsdk.biz.proguard.model.Character;
import com.bytedance.sdk.commonsdk.biz.proguard.model.FontFamily;
import com.bytedance.sdk.commonsdk.biz.proguard.model.ImageAsset;
import com.bytedance.sdk.commonsdk.biz.proguard.model.Marker;
import com.bytedance.sdk.commonsdk.biz.proguard.utils.Logger;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A parsed Lottie animation (see LottieCompositionParser): its size in pixels, frame range and
 * rate, layers, assets, fonts and markers, and the extras the ad templates add to it (timer,
 * render config "gc", global event and click area).
 */
public class LottieComposition {
    public final List<String> warnings = new ArrayList<>();
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public List<Layer> layers;
    public LongSparseArray<Layer> layerMap;
    public Map<String, List<Layer>> precomps;
    public Map<String, ImageAsset> images;
    public SparseArray<Character> characters;
    public Map<String, FontFamily> fonts;
    public List<Marker> markers;
    public TimerInfo timerInfo;
    public String folderName;
    public RenderConfig renderConfig;
    public GlobalEvent globalEvent;
    public Area area;

    public void addWarning(String warning) {
        Logger.warning(warning);
        warnings.add(warning);
    }

    public void init(Rect bounds, float startFrame, float endFrame, float frameRate,
                     List<Layer> layers, LongSparseArray<Layer> layerMap,
                     Map<String, List<Layer>> precomps, Map<String, ImageAsset> images,
                     SparseArray<Character> characters, Map<String, FontFamily> fonts,
                     List<Marker> markers, TimerInfo timerInfo, String folderName,
                     RenderConfig renderConfig, GlobalEvent globalEvent, Area area) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.images = images;
        this.characters = characters;
        this.fonts = fonts;
        this.markers = markers;
        this.timerInfo = timerInfo;
        this.folderName = folderName;
        this.renderConfig = renderConfig;
        this.globalEvent = globalEvent;
        this.area = area;
    }

    public Rect getBounds() {
        return bounds;
    }

    public List<Layer> getLayers() {
        return layers;
    }

    public Layer layerModelForId(long id) {
        return layerMap.get(id);
    }

    public Map<String, ImageAsset> getImages() {
        return images;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    /**
     * The click area of the animation ("area"); each side as the JSON gives it.
     */
    public static class Area {
        public String x;
        public String y;
        public String w;
        public String h;
    }

    /**
     * The timer of the animation ("timer").
     */
    public static class TimerInfo {
        public int ke;
        public String id;
        public String tl;
        public String at;
        public String el;
        public int[] inel;
        public JSONArray lel;
    }

    /**
     * The render settings of the animation ("gc"), with the extras "be" and "ee".
     */
    public static class RenderConfig {
        public int se;
        public Map<String, Object> be;
        public Map<String, Object> ee;
        public int pc;
        public int fr;
        public String el;
        public JSONArray lel;
    }

    /**
     * The event settings of the whole animation ("globalEvent").
     */
    public static class GlobalEvent {
        public int[][] inel;
        public String el;
        public JSONArray lel;
    }
}
