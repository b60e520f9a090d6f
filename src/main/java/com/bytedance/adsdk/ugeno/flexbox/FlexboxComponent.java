/*
 * Supplies a widget whose view is a FlexboxLayout and whose children get flex-aware layout params
 * from the nested FlexLayoutParams type. For the container, string attributes pass through
 * setAttribute into int fields, and applyProperties later copies all five fields onto the view, so
 * attributes must be set before properties are applied. For each child,
 * FlexLayoutParams.setAttribute parses the per-item flex keys, and toLayoutParams turns them,
 * together with the size and margins held by the base class, into FlexboxLayout params.
 * Unrecognised or unparsable values fall back to fixed default codes rather than failing.
 */
package com.bytedance.adsdk.ugeno.flexbox;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.commonsdk.biz.proguard.container.ViewGroupWidget;

/**
 * Widget backed by a FlexboxLayout. Container attributes are parsed into int codes by setAttribute
 * and pushed to the view in applyProperties.
 */
public class FlexboxComponent extends ViewGroupWidget<FlexboxLayout> {
    /**
     * These codes stay 0 until setAttribute parses a value. For alignItems and alignContent, 0 is
     * the same code that "flex_start" maps to, whereas an unrecognised value maps to the stretch
     * code.
     */
    public int mFlexDirection;
    public int mFlexWrap;
    public int mJustifyContent;
    public int mAlignItems;
    public int mAlignContent;


    public FlexboxComponent(Context context) {
        super(context);
    }

    /**
     * The new layout is given a reference back to this widget through setWidget before it is
     * returned.
     */
    public FlexboxLayout createFlexboxLayout() {
        FlexboxLayout flexboxLayout = new FlexboxLayout(context);
        flexboxLayout.setWidget(this);
        return flexboxLayout;
    }

    @Override
    public View createView() {
        return createFlexboxLayout();
    }

    @Override
    public LayoutParams createLayoutParams() {
        // Returning the nested type means every child of this container parses the flex item keys
        // as well as the base keys.
        return new FlexboxComponent.FlexLayoutParams(this);
    }

    /**
     * Per-child parameters that add flex item settings on top of the base size and margin
     * attributes.
     */
    public static class FlexLayoutParams extends LayoutParams {
        /**
         * These initial values stay in force when a key is never set; order 1, grow 0, shrink 1,
         * align-self -1 and basis -1 are what createFlexLayoutParams passes on in that case.
         */
        public int mOrder = 1;
        public float mFlexGrow = 0;
        public float mFlexShrink = 1;
        public int mAlignSelf = -1;
        public float mFlexBasisPercent = -1.0F;
        public int mMinWidth = -1;
        public int mMinHeight = -1;
        public int mMaxWidth = 16777215;
        public int mMaxHeight = 16777215;

        public FlexLayoutParams(ViewGroupWidget owner) {
            super(owner);
        }

        @Override
        public void setAttribute(Context context, String key, String value) {
            // An empty key returns before the base class sees it, so nothing at all is recorded.
            if (TextUtils.isEmpty(key)) return;
            // The base class handles shared keys such as size and margins first; keys not listed
            // below are otherwise ignored at this level.
            super.setAttribute(context, key, value);

            switch (key) {
                case "order":
                    mOrder = parseOrder(value);
                    break;
                case "flexGrow":
                    mFlexGrow = parseFlexGrow(value);
                    break;
                case "flexShrink":
                    mFlexShrink = parseFlexShrink(value);
                    break;
                case "alignSelf":
                    mAlignSelf = parseAlignSelf(value);
                    break;
                case "flexBasisPercent":
                    mFlexBasisPercent = parseFlexBasisPercent(value);
                    break;
            }
        }

        /**
         * A valid integer such as "3" gives 3. A malformed or null string throws
         * NumberFormatException, which is caught, printed, and turned into 1, the same as the
         * field's initial value.
         */
        public final int parseOrder(String order) {
            int result = 1;
            try {
                result = Integer.parseInt(order);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Float.parseFloat throws NullPointerException on null and NumberFormatException on bad
         * text; both are caught here and give 0.
         */
        public final float parseFlexGrow(String flexGrow) {
            float result = 0;
            try {
                result = Float.parseFloat(flexGrow);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Parses the text as a float; "2.5" gives 2.5, and null or malformed text is caught and
         * gives 0.
         */
        public final float parseFlexShrink(String flexShrink) {
            float result = 0;
            try {
                result = Float.parseFloat(flexShrink);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Maps the five names to codes 0 to 4; any other string gives -1, the field's initial
         * value. A null argument throws NullPointerException from the string switch.
         */
        public final int parseAlignSelf(String alignSelf) {
            switch (alignSelf) {
                case "flex_start":
                    return 0;
                case "flex_end":
                    return 1;
                case "center":
                    return 2;
                case "baseline":
                    return 3;
                case "stretch":
                    return 4;
            }
            return -1;
        }

        /**
         * "0.5" gives 0.5; a null or unparsable value is caught and gives -1.0, matching the
         * field's initial value.
         */
        public final float parseFlexBasisPercent(String flexBasisPercent) {
            float result = -1.0F;
            try {
                result = Float.parseFloat(flexBasisPercent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Width and height are truncated to int. Each side margin uses its own value only when its
         * has-flag is set, otherwise the shared margin: with margin 8 and only marginLeft 4
         * flagged, left is 4 and right, top and bottom are 8.
         */
        public FlexboxLayout.FlexboxLayoutParams createFlexLayoutParams() {
            FlexboxLayout.FlexboxLayoutParams result = new FlexboxLayout.FlexboxLayoutParams((int) width, (int) height);
            result.leftMargin = (int) (hasMarginLeft ? marginLeft : margin);
            result.rightMargin = (int) (hasMarginRight ? marginRight : margin);
            result.topMargin = (int) (hasMarginTop ? marginTop : margin);
            result.bottomMargin = (int) (hasMarginBottom ? marginBottom : margin);

            result.setOrder(mOrder);
            result.setAlignSelf(mAlignSelf);
            result.setFlexGrow(mFlexGrow);
            result.setFlexShrink(mFlexShrink);
            result.setFlexBasisPercent(mFlexBasisPercent);
            return result;
        }

        @Override
        public ViewGroup.LayoutParams toLayoutParams() {
            return createFlexLayoutParams();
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
                    ", mOrder=" + mOrder +
                    ", mFlexGrow=" + mFlexGrow +
                    ", mFlexShrink=" + mFlexShrink +
                    ", mAlignSelf=" + mAlignSelf +
                    ", mFlexBasisPercent=" + mFlexBasisPercent +
                    ", mMinWidth=" + mMinWidth +
                    ", mMinHeight=" + mMinHeight +
                    ", mMaxWidth=" + mMaxWidth +
                    ", mMaxHeight=" + mMaxHeight +
                    "} " + super.toString();
        }
    }

    /**
     * Maps row_reverse to 1, column to 2 and column_reverse to 3. Any other string, "row"
     * included, gives 0, and a null argument throws NullPointerException.
     */
    public int parseFlexDirection(String flexDirection) {
        switch (flexDirection) {
            case "row_reverse":
                return 1;
            case "column":
                return 2;
            case "column_reverse":
                return 3;
        }
        return 0;
    }

    /**
     * Only the exact string "wrap" gives 1; every other string gives 0.
     */
    public final int parseFlexWrap(String flexWrap) {
        switch (flexWrap) {
            case "wrap":
                return 1;
        }
        return 0;
    }

    /**
     * Codes 1 to 4 cover flex_end through space_around; everything else, "flex_start" included,
     * falls through to 0.
     */
    public final int parseJustifyContent(String justifyContent) {
        switch (justifyContent) {
            case "flex_end":
                return 1;
            case "center":
                return 2;
            case "space_between":
                return 3;
            case "space_around":
                return 4;
        }
        return 0;
    }

    /**
     * An unrecognised value gives 4, the same code as "stretch".
     */
    public final int parseAlignItems(String alignItems) {
        switch (alignItems) {
            case "flex_start":
                return 0;
            case "flex_end":
                return 1;
            case "center":
                return 2;
            case "baseline":
                return 3;
            case "stretch":
                return 4;
        }
        return 4;
    }

    /**
     * An unrecognised value gives 5, the same code as "stretch".
     */
    public final int parseAlignContent(String alignContent) {
        switch (alignContent) {
            case "flex_start":
                return 0;
            case "flex_end":
                return 1;
            case "center":
                return 2;
            case "space_between":
                return 3;
            case "space_around":
                return 4;
            case "stretch":
                return 5;
        }
        return 5;
    }

    @Override
    public void applyProperties() {
        // The casts require the view to be the FlexboxLayout made by createView, otherwise a
        // ClassCastException follows. All five setters run on every call, so fields never set push
        // their initial 0.
        super.applyProperties();
        ((FlexboxLayout) view).setFlexDirection(mFlexDirection);
        ((FlexboxLayout) view).setFlexWrap(mFlexWrap);
        ((FlexboxLayout) view).setJustifyContent(mJustifyContent);
        ((FlexboxLayout) view).setAlignItems(mAlignItems);
        ((FlexboxLayout) view).setAlignContent(mAlignContent);
    }

    @Override
    public void setAttribute(String key, String value) {
        // As in the child params, an empty key is dropped before the base class is called.
        if (TextUtils.isEmpty(key)) return;
        // The base class runs first; only the five container keys are parsed here, and others pass
        // through unchanged.
        super.setAttribute(key, value);
        switch (key) {
            case "flexDirection":
                mFlexDirection = parseFlexDirection(value);
                break;
            case "flexWrap":
                mFlexWrap = parseFlexWrap(value);
                break;
            case "justifyContent":
                mJustifyContent = parseJustifyContent(value);
                break;
            case "alignItems":
                mAlignItems = parseAlignItems(value);
                break;
            case "alignContent":
                mAlignContent = parseAlignContent(value);
                break;
        }
    }
}
