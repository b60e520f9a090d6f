package com.bytedance.sdk.commonsdk.biz.proguard.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies the text of the text assets of a Lottie drawable, by each asset's text key.
 */
public class TextDelegate {
    public final Map<String, String> texts = new HashMap<>();

    public void setText(String key, String text) {
        texts.put(key, text);
    }

    /**
     * The text set for the key, or null when none was set.
     */
    public String getText(String key) {
        return texts.get(key);
    }
}
