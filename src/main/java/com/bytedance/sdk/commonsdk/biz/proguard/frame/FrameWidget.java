/*
 * Builds a frame-layout container widget: createView makes a UGFrameLayout tied to this widget and
 * keeps it in a field, and each child's layout attributes are gathered in GravityLayoutParams and
 * turned into FrameLayout.LayoutParams. Child gravity comes from a "layoutGravity" attribute
 * written as tokens joined by "|" and OR-ed into one Android Gravity value. applyProperties uses
 * the stored frame layout, so createView must have run before it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.frame;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;
import com.bytedance.sdk.commonsdk.biz.proguard.container.ViewGroupWidget;

public class FrameWidget extends ViewGroupWidget<UGFrameLayout> {

    private UGFrameLayout frameLayout;

    public FrameWidget(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return createFrameLayout();
    }

    public UGFrameLayout createFrameLayout() {
        frameLayout = new UGFrameLayout(context);
        frameLayout.bindWidget(this);
        return frameLayout;
    }

    @Override
    public LayoutParams createLayoutParams() {
        return new GravityLayoutParams(this);
    }

    @Override
    public void applyProperties() {
        frameLayout.setEventMap(eventMap);
        super.applyProperties();
    }

    public static class GravityLayoutParams extends LayoutParams {
        /**
         * -1 marks gravity as unset; FrameLayout treats a gravity of -1 as unspecified and uses
         * its default child gravity.
         */
        public int layoutGravity = -1;

        public GravityLayoutParams(ViewGroupWidget widget) {
            super(widget);
        }

        public final int parseGravity(String layoutGravity) {
            if (TextUtils.isEmpty(layoutGravity)) {
                return -1;
            }

            // The regex escape is needed because a bare "|" would match the empty string and split
            // between every character.
            String[] gravityTxtList = layoutGravity.split("\\|");
            // A value made only of separators, such as "|", splits to an empty array and is
            // treated as unset.
            if (gravityTxtList == null || gravityTxtList.length <= 0) {
                return -1;
            }

            int gravityVal = 0;
            // For "left|bottom" this ORs Gravity.LEFT and Gravity.BOTTOM. Tokens are not trimmed,
            // so "left | top" has unknown tokens; any unknown token gives -1, whose bits are all
            // set, so the whole result becomes -1, the unset value.
            for (String gravityTxt : gravityTxtList) {
                int gravity = parseGravityToken(gravityTxt);
                gravityVal = gravityVal | gravity;
            }

            return gravityVal;
        }

        public final int parseGravityToken(String gravityToken) {
            switch (gravityToken) {
                case "left":
                    return Gravity.LEFT;
                case "right":
                    return Gravity.RIGHT;
                case "top":
                    return Gravity.TOP;
                case "bottom":
                    return Gravity.BOTTOM;
                case "center":
                    return Gravity.CENTER;
                case "center_horizontal":
                    return Gravity.CENTER_HORIZONTAL;
                case "center_vertical":
                    return Gravity.CENTER_VERTICAL;
                default:
                    return -1;
            }
        }

        public FrameLayout.LayoutParams buildFrameParams() {
            // Width, height and margins are truncated to int; "margin" stands for each side not
            // given on its own.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width, (int) height);
            params.leftMargin = (int) (hasMarginLeft ? marginLeft : margin);
            params.rightMargin = (int) (hasMarginRight ? marginRight : margin);
            params.topMargin = (int) (hasMarginTop ? marginTop : margin);
            params.bottomMargin = (int) (hasMarginBottom ? marginBottom : margin);
            params.gravity = layoutGravity;
            return params;
        }

        @Override
        public ViewGroup.LayoutParams toLayoutParams() {
            return buildFrameParams();
        }

        @Override
        public void setAttribute(Context context, String key, String value) {
            if (TextUtils.isEmpty(key)) return;

            // The base params handle the shared keys first; only layoutGravity is read here, and a
            // later layoutGravity replaces an earlier one.
            super.setAttribute(context, key, value);
            if (TextUtils.equals(key, "layoutGravity")) {
                layoutGravity = parseGravity(value);
            }
        }


    }
}
