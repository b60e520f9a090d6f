/*
 * Composite widget that keeps child widgets in a list and mirrors each one into its own Android
 * ViewGroup. addChild records the child first, then attaches the child's view, if it has one, to
 * this widget's view, which must already be a ViewGroup. findById and findByTag check this widget,
 * then walk the children in insertion order and return the first hit. The nested LayoutParams
 * collects string attributes as pixel values and turns size and margins into a MarginLayoutParams.
 * createLayoutParams is the hook a subclass overrides to supply a different LayoutParams type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.container;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewGroupWidget<E extends ViewGroup> extends BaseWidget {
    /**
     * Widgets in the order they were added; getChildren returns this same list, so changes made
     * through it are seen by both searches below.
     */
    public List<BaseWidget<View>> children;

    public ViewGroupWidget(Context context) {
        this(context, null);
    }

    public ViewGroupWidget(Context context, ViewGroupWidget parent) {
        super(context, parent);
        children = new ArrayList<>();
    }

    /**
     * Gives a child a layout holder with this widget as owner; ScrollViewWidget overrides it to
     * return FrameWidget.GravityLayoutParams.
     */
    public LayoutParams createLayoutParams() {
        return new LayoutParams(this);
    }

    public List<BaseWidget<View>> getChildren() {
        return children;
    }

    public void addChild(BaseWidget child) {
        if (child == null) {
            return;
        }
        // The child is listed even when it has no view, so findById and findByTag still reach it.
        children.add(child);

        View view = child.getView();
        // this.view is cast to ViewGroup, so it must already exist and be a ViewGroup before any
        // child with a view is added, or the cast or the call fails.
        if (view != null) {
            ((ViewGroup) this.view).addView(view);
        }
    }

    /**
     * Same as the one-argument form, except that the given params are passed to addView along with
     * the view.
     */
    public void addChild(BaseWidget child, ViewGroup.LayoutParams params) {
        if (child == null) {
            return;
        }
        children.add(child);
        View view = child.getView();
        if (view != null) {
            ((ViewGroup) this.view).addView(view, params);
        }
    }

    @Override
    public void applyProperties() {
        super.applyProperties();
    }

    @Override
    public BaseWidget findById(String id) {
        // A null or empty id never matches this widget itself, but the children are still asked.
        if (!TextUtils.isEmpty(id) && TextUtils.equals(id, this.id)) {
            return this;
        }
        // Depth-first in insertion order: the first child whose searchById returns non-null wins,
        // and null entries are skipped.
        for (BaseWidget<View> child : children) {
            if (child == null) {
                continue;
            }
            BaseWidget<View> findView = child.searchById(id);
            if (findView != null) {
                return findView;
            }
        }
        return null;
    }

    @Override
    public BaseWidget findByTag(String tag) {
        // Same matching rule and search order as findById, using tag and searchByTag.
        if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, this.tag)) {
            return this;
        }
        for (BaseWidget<View> child : children) {
            if (child == null) {
                continue;
            }
            BaseWidget<View> findView = child.searchByTag(tag);
            if (findView != null) {
                return findView;
            }
        }
        return null;
    }

    /**
     * Holds one child's size, padding and margins as float pixel values, filled key by key through
     * setAttribute.
     */
    public static class LayoutParams {
        /**
         * -2 and -1 are Android's WRAP_CONTENT and MATCH_PARENT, so a child with no width or
         * height attribute wraps its content.
         */
        public float width = -2;
        public float height = -2;

        public float minWidth = 0;
        public float minHeight = 0;

        public float padding;
        public float paddingLeft;
        public float paddingRight;
        public float paddingTop;
        public float paddingBottom;

        public boolean hasPadding;
        public boolean hasPaddingLeft;
        public boolean hasPaddingRight;
        public boolean hasPaddingTop;
        public boolean hasPaddingBottom;

        /**
         * The general margin has no has-flag; it is the fallback for each side whose own flag is
         * still false.
         */
        public float margin;
        public float marginLeft;
        public float marginRight;
        public float marginTop;
        public float marginBottom;

        public boolean hasMarginLeft;
        public boolean hasMarginRight;
        public boolean hasMarginTop;
        public boolean hasMarginBottom;

        public ViewGroupWidget owner;
        public ViewGroup.LayoutParams params;

        public LayoutParams(ViewGroupWidget owner) {
            this.owner = owner;
        }

        public void setAttribute(Context context, String key, String value) {
            // An empty key is ignored, as is any key not in the switch; every numeric value goes
            // through DisplayUtils.parseDpToPx with the given context.
            if (TextUtils.isEmpty(key)) {
                return;
            }
            switch (key) {
                case "width":
                    // TextUtils.equals accepts null, so a null value falls through to the numeric
                    // parse.
                    if (TextUtils.equals(value, "match_parent")) {
                        width = -1;
                    } else if (TextUtils.equals(value, "wrap_content")) {
                        width = -2;
                    } else {
                        width = DisplayUtils.parseDpToPx(context, value);
                    }
                    break;
                case "height":
                    if (TextUtils.equals(value, "match_parent")) {
                        height = -1;
                    } else if (TextUtils.equals(value, "wrap_content")) {
                        height = -2;
                    } else {
                        height = DisplayUtils.parseDpToPx(context, value);
                    }
                    break;
                case "minWidth":
                    minWidth = DisplayUtils.parseDpToPx(context, value);
                    break;
                case "minHeight":
                    minHeight = DisplayUtils.parseDpToPx(context, value);
                    break;
                case "margin":
                    margin = DisplayUtils.parseDpToPx(context, value);
                    break;
                case "marginLeft":
                    marginLeft = DisplayUtils.parseDpToPx(context, value);
                    hasMarginLeft = true;
                    break;
                case "marginRight":
                    marginRight = DisplayUtils.parseDpToPx(context, value);
                    hasMarginRight = true;
                    break;
                case "marginTop":
                    marginTop = DisplayUtils.parseDpToPx(context, value);
                    hasMarginTop = true;
                    break;
                case "marginBottom":
                    marginBottom = DisplayUtils.parseDpToPx(context, value);
                    hasMarginBottom = true;
                    break;
                case "padding":
                    padding = DisplayUtils.parseDpToPx(context, value);
                    hasPadding = true;
                    break;
                case "paddingLeft":
                    paddingLeft = DisplayUtils.parseDpToPx(context, value);
                    hasPaddingLeft = true;
                    break;
                case "paddingRight":
                    paddingRight = DisplayUtils.parseDpToPx(context, value);
                    hasPaddingRight = true;
                    break;
                case "paddingTop":
                    paddingTop = DisplayUtils.parseDpToPx(context, value);
                    hasPaddingTop = true;
                    break;
                case "paddingBottom":
                    paddingBottom = DisplayUtils.parseDpToPx(context, value);
                    hasPaddingBottom = true;
                    break;
            }
        }

        /**
         * Only width, height and the four margins reach the result, and each float is truncated by
         * the int cast. For example, margin parsed as 16 and marginLeft as 8 give leftMargin 8 and
         * 16 for the right, top and bottom margins; a width of 10.7 becomes 10.
         */
        public ViewGroup.LayoutParams toLayoutParams() {
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams((int) width, (int) height);
            layoutParams.leftMargin = (int) (hasMarginLeft ? marginLeft : margin);
            layoutParams.rightMargin = (int) (hasMarginRight ? marginRight : margin);
            layoutParams.topMargin = (int) (hasMarginTop ? marginTop : margin);
            layoutParams.bottomMargin = (int) (hasMarginBottom ? marginBottom : margin);
            return layoutParams;
        }

        @Override
        public String toString() {
            return "LayoutParams{" +
                    "mWidth=" + width +
                    ", mHeight=" + height +
                    ", mMargin=" + margin +
                    ", mMarginLeft=" + marginLeft +
                    ", mMarginRight=" + marginRight +
                    ", mMarginTop=" + marginTop +
                    ", mMarginBottom=" + marginBottom +
                    ", mParams=" + params +
                    '}';
        }
    }
}
