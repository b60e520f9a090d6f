/*
 * Builds an animation description from JSON: the set carries ordering, loop count, duration, start
 * delay and loop mode, plus one animator item per entry of the animators array. Start delays and
 * value lists first go through PlaceholderReplacer with the widget's data, then are parsed as
 * numbers. For translateX and translateY, values are passed through DisplayUtils.dpToPx using the
 * context of the widget's view when that view exists. When a parent JSON is given, each animator
 * entry is first passed with it to JsonMerger.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.template.PlaceholderReplacer;
import com.bytedance.sdk.commonsdk.biz.proguard.util.JsonMerger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 整个动画的描述
 */
public class AnimationSet {
    /**
     * 整体动画的时间
     */
    public long duration;
    /**
     * 延迟
     */
    public long startDelay;
    /**
     * 动画次数
     */
    public float loop;

    /**
     * Raw loopMode text; optString makes it empty when the key is absent.
     */
    public String loopMode;

    /**
     * Raw ordering text, empty when absent.
     */
    public String ordering;
    /**
     * Null when the JSON has no animators array; without a parent, an entry that is not an object
     * is parsed to a null item.
     */
    public List<AnimatorItem> animators;

    public AnimationSet() {
    }

    /**
     * 解析字符串获取动画的描述
     *
     * @param animationString 动画字符串
     * @param data            数据项
     * @return 动画描述
     */
    public static AnimationSet parseString(String animationString,
                                           com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget data) {
        // Null or empty text yields null without parsing.
        if (TextUtils.isEmpty(animationString)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(animationString);
            return parse(json, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析JSON获取动画的描述
     *
     * @param json   动画描述的JSON
     * @param widget 数据项
     * @return 动画描述
     */
    public static AnimationSet parse(JSONObject json, com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget widget) {
        // Same as parseWithParent with no parent, so no merging happens.
        return parseWithParent(json, null, widget);
    }

    /**
     * 解析JSON获取动画的描述
     *
     * @param json   动画描述的JSON
     * @param parent 父JSON
     * @param widget 数据项
     * @return 动画描述
     */
    public static AnimationSet parseWithParent(JSONObject json, JSONObject parent,
                                               com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget widget) {
        if (json == null) {
            return null;
        }
        AnimationSet set = new AnimationSet();
        set.setOrdering(json.optString("ordering"));
        String loop = json.optString("loop");
        // The text "infinite" maps to the sentinel -1; other text is parsed, so "2" gives 2.0,
        // while an absent key gives empty text, which fails to parse and becomes 0.
        if (TextUtils.equals("infinite", loop)) {
            set.setLoop(-1f);
        } else {
            float loopNum;
            try {
                loopNum = Float.parseFloat(loop);
            } catch (NumberFormatException e) {
                loopNum = 0f;
            }
            set.setLoop(loopNum);
        }
        // Duration is read directly, without placeholder replacement, and defaults to 0.
        set.setDuration(json.optLong("duration", 0));
        // The widget must be non-null, since its data is read here; placeholders in the delay are
        // replaced before parsing.
        String startDelay = PlaceholderReplacer.replace(json.optString("startDelay"),
                widget.getData());
        // The replaced text is parsed as a long with 0 passed as the fallback.
        long realStartDelay = com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser.parseLong(startDelay, 0L);
        set.setStartDelay(realStartDelay);
        set.setLoopMode(json.optString("loopMode"));
        JSONArray animatorArray = json.optJSONArray("animators");
        if (animatorArray != null) {
            List<AnimatorItem> animatorItems = new ArrayList<>();
            for (int i = 0; i < animatorArray.length(); i++) {
                JSONObject animatorJson = animatorArray.optJSONObject(i);
                if (parent != null) {

                    // The merge runs before the entry is parsed, so whatever JsonMerger changes in
                    // these objects is already in place when the item reads it.
                    JsonMerger.merge(parent, animatorJson);
                }
                AnimatorItem item = AnimatorItem.parse(animatorJson, widget);
                animatorItems.add(item);
            }
            set.setAnimators(animatorItems);
        }
        return set;
    }

    /**
     * Turns a value into a double: strings go through placeholder replacement with the JSON and
     * are then parsed with 0.0 as fallback, Double, Long and Integer are unboxed, and any other
     * type, including null or Float, gives 0. In this class it is only called with strings from
     * optString, so a numeric element 10 arrives as "10" and yields 10.0.
     */
    public static double evaluateNumber(Object number,
                                        JSONObject json) {
        double result = 0;
        if (number instanceof String) {
            String str = PlaceholderReplacer.replace((String) number, json);
            result = com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser.parseDouble(str, 0.0);
        } else if (number instanceof Double) {
            result = (double) number;
        } else if (number instanceof Long) {
            result = (long) number;
        } else if (number instanceof Integer) {
            result = (int) number;
        }
        return result;
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    public String getOrdering() {
        return ordering;
    }

    public void setAnimators(List<AnimatorItem> animators) {
        this.animators = animators;
    }

    public List<AnimatorItem> getAnimators() {
        return animators;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public long getStartDelay() {
        return startDelay;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setLoop(float loop) {
        this.loop = loop;
    }

    public float getLoop() {
        return loop;
    }


    public void setLoopMode(String loopMode) {
        this.loopMode = loopMode;
    }

    public String getLoopMode() {
        return loopMode;
    }

    /**
     * One animated property: its type, timing, interpolator name, start and end values or keyframe
     * list, and for ripple animations a colour text.
     */
    public static class AnimatorItem {
        /**
         * 支持translateX translateY等
         */
        public String type;
        public long duration;
        public long startDelay;
        /**
         * -1 for "infinite", 0 when absent or unparseable.
         */
        public float loop;
        public String loopMode;
        public String interpolator;

        /**
         * For backgroundColor this holds the int from ColorUtils.parseColor widened to float, for
         * translate types with a context the dpToPx result, and otherwise the raw number.
         */
        public float from;
        public float to;
        /**
         * Null unless the JSON has a non-empty values array.
         */
        public float[] values;

        /**
         * Set only for the ripple type, as raw text.
         */
        public String rippleColor;

        public AnimatorItem() {
        }

        public static AnimatorItem parse(JSONObject animatorJson, com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget widget) {
            if (animatorJson == null) {
                return null;
            }
            AnimatorItem item = new AnimatorItem();
            // optLong gives 0 when the duration is absent.
            item.setDuration(animatorJson.optLong("duration"));
            String loop = animatorJson.optString("loop");
            if (TextUtils.equals("infinite", loop)) {
                item.setLoop(-1);
            } else {
                float loopNum;
                try {
                    loopNum = Float.parseFloat(loop);
                } catch (NumberFormatException e) {
                    loopNum = 0f;
                }
                item.setLoop(loopNum);
            }

            item.setLoopMode(animatorJson.optString("loopMode"));
            item.setType(animatorJson.optString("type"));
            // rippleColor is read only for ripple animations; other types leave it null.
            if (TextUtils.equals(item.getType(), "ripple")) {
                item.setRippleColor(animatorJson.optString("rippleColor"));
            }
            Context context;
            // The view may be null; then the context stays null, and translate types drop to the
            // last branch below, keeping their values unconverted.
            View view = widget.getView();
            if (view != null) {
                context = view.getContext();
            } else {
                context = null;
            }
            if (TextUtils.equals(item.getType(), "backgroundColor")) {
                // Only valueTo gets placeholder replacement; valueFrom is parsed as written.
                String valueTo = PlaceholderReplacer.replace(animatorJson.optString("valueTo"), widget.getData());
                int from = com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils.parseColor(animatorJson.optString("valueFrom"));

                int to = com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils.parseColor(valueTo);
                item.setFrom(from);
                item.setTo(to);
            } else if ((TextUtils.equals(item.getType(), "translateX") ||
                    TextUtils.equals(item.getType(), "translateY")) && context != null) {
                try {
                    // optDouble returns NaN for a missing or non-numeric value, and NaN passes
                    // through the cast.
                    float from = (float) animatorJson.optDouble("valueFrom");
                    from = com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils.dpToPx(context, from);
                    float to = (float) animatorJson.optDouble("valueTo");
                    to = com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils.dpToPx(context, to);
                    item.setFrom(from);
                    item.setTo(to);

                } catch (Exception e) {
                    // from and to are set only after both conversions finish, so a failure leaves
                    // both at their default 0.
                    Log.e("animation", "animation ");
                }
            } else {
                // Every other type, and translate types without a context, keep the raw numbers
                // from the JSON.
                float from = (float) animatorJson.optDouble("valueFrom");
                item.setFrom(from);
                float to = (float) animatorJson.optDouble("valueTo");
                item.setTo(to);
            }
            String interpolator = animatorJson.optString("interpolator");
            item.setInterpolator(interpolator);
            // Same replace-then-parse handling as the set's start delay, defaulting to 0.
            String startDelay = PlaceholderReplacer.replace(animatorJson.optString("startDelay"), widget.getData());
            long realStartDelay = com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser.parseLong(startDelay, 0L);
            item.setStartDelay(realStartDelay);
            JSONArray valuesArray = animatorJson.optJSONArray("values");
            if (valuesArray != null && valuesArray.length() > 0) {
                float[] values = new float[valuesArray.length()];
                // The same context check as above decides whether each keyframe goes through
                // dpToPx; each element is read as text and parsed by evaluateNumber first, so [0,
                // 10] gives 0 and 10 before conversion.
                if ((TextUtils.equals(item.getType(), "translateX") || TextUtils.equals(item.getType(), "translateY")) && context != null) {
                    for (int i = 0; i < valuesArray.length(); i++) {
                        float value = (float) evaluateNumber(valuesArray.optString(i), widget.getData());
                        value = com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils.dpToPx(context, value);
                        values[i] = value;
                    }
                } else {
                    for (int i = 0; i < valuesArray.length(); i++) {
                        values[i] = (float) evaluateNumber(valuesArray.optString(i), widget.getData());
                    }
                }
                item.setValues(values);
            }
            return item;
        }

        public float getLoop() {
            return loop;
        }

        public void setLoop(float loop) {
            this.loop = loop;
        }

        public float getFrom() {
            return from;
        }

        public void setFrom(float from) {
            this.from = from;
        }

        public float getTo() {
            return to;
        }

        public void setTo(float to) {
            this.to = to;
        }

        public void setLoopMode(String loopMode) {
            this.loopMode = loopMode;
        }

        public String getLoopMode() {
            return loopMode;
        }

        public long getStartDelay() {
            return startDelay;
        }

        public void setStartDelay(long startDelay) {
            this.startDelay = startDelay;
        }

        public long getDuration() {
            return duration;
        }

        public String getInterpolator() {
            return interpolator;
        }

        public void setInterpolator(String interpolator) {
            this.interpolator = interpolator;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public float[] getValues() {
            return values;
        }

        public void setValues(float[] values) {
            this.values = values;
        }

        public String getRippleColor() {
            return rippleColor;
        }

        public void setRippleColor(String rippleColor) {
            this.rippleColor = rippleColor;
        }
    }
}
