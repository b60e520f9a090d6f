/*
 * Turns string attributes into typed fields and pushes them onto the UGTextView made by
 * createView. setAttribute only records values; applyProperties later writes them to the view and
 * then runs either applyHighlightState or applyNormalState. setPrimaryState and setSecondaryState
 * only store a state, and applyPrimaryState or applySecondaryState turns it into enabled or
 * disabled touches plus one of the two looks. Subclasses change the looks by overriding those two
 * hooks.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o0OoO0o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.bytedance.adsdk.ugeno.widget.text.UGTextView;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;

/**
 * A text node on a UGTextView: text, size (dp), colour, lines and style, with a normal and a
 * highlighted look. "highlighted" picks the look; subclasses say what the highlighted look
 * changes.
 */
public class BaseTextWidget extends BaseWidget {
    public String text;
    public float textSize;
    public int normalTextColor = Color.BLACK;
    public int lines;
    /**
     * Integer.MAX_VALUE doubles as the "not given" mark, and applyProperties checks for it when
     * choosing whether to call setMaxLines.
     */
    public int maxLines = Integer.MAX_VALUE;
    public String textStyle;
    public boolean highlighted;
    /**
     * Set by "backgroundColor": whether the background is a gradient rather than a colour.
     */
    public boolean useGradient;
    public ColorUtils.GradientData normalBackgroundGradient;
    public int normalBackgroundColor;
    /**
     * Non-zero shows the highlighted look while in that state (see applyPrimaryState and
     * applySecondaryState).
     */
    public int primaryState;
    public int secondaryState;

    public BaseTextWidget(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        UGTextView textView = new UGTextView(context);
        textView.bindWidget(this);
        return textView;
    }

    @Override
    public void setAttribute(String key, String value) {
        // A null or empty key returns here, so the base widget never sees it either.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        super.setAttribute(key, value);
        switch (key) {
            case "text":
                text = value;
                break;
            case "textSize":
                // A missing or unparsable size becomes 0, which applyProperties treats as unset,
                // so the view keeps its default size.
                textSize = ValueParser.parseFloat(value, 0f);
                break;
            case "textColor":
                normalTextColor = ColorUtils.parseColor(value);
                break;
            case "lines":
                lines = ValueParser.parseInt(value, 0);
                break;
            case "maxLines":
                // A bad value falls back to Integer.MAX_VALUE, which is the same as never setting
                // it.
                maxLines = ValueParser.parseInt(value, Integer.MAX_VALUE);
                break;
            case "textStyle":
                textStyle = value;
                break;
            case "highlighted":
                highlighted = ValueParser.parseBoolean(value, false);
                break;
            case "backgroundColor":
                // Each call updates only the gradient or only the colour; the other keeps its
                // earlier value, and useGradient tells which one is current.
                useGradient = ColorUtils.isLinearGradient(value);
                if (useGradient) {
                    normalBackgroundGradient = ColorUtils.parseGradient(value);
                } else {
                    normalBackgroundColor = ColorUtils.parseColor(value);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void applyProperties() {
        super.applyProperties();
        UGTextView textView = (UGTextView) view;
        textView.setText(text);
        // The size is applied in dp and only when positive; for example "14" gives 14dp, scaled by
        // screen density.
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        textView.setTextColor(normalTextColor);
        if (lines > 0) {
            textView.setLines(lines);
        }
        if (lines <= 0 || maxLines != Integer.MAX_VALUE) {
            textView.setMaxLines(maxLines);
        }
        // Only the exact string "bold" gives bold; null, "italic" or any other value gives normal.
        textView.setTypeface(null, TextUtils.equals(textStyle, "bold") ? Typeface.BOLD : Typeface.NORMAL);
        // The hook runs after the plain colour is set above, so a subclass's highlighted or normal
        // look takes precedence.
        if (highlighted) {
            applyHighlightState();
        } else {
            applyNormalState();
        }
    }

    public void applyColorBackground(int color) {
        // Passes a null gradient, so createBackground gets only the colour;
        // applyGradientBackground passes colour 0 with the gradient instead.
        view.setBackground(createBackground(color, null));
    }

    public void applyGradientBackground(ColorUtils.GradientData gradient) {
        view.setBackground(createBackground(0, gradient));
    }

    /**
     * Hook for the highlighted look.
     */
    public void applyHighlightState() {
    }

    /**
     * Hook for the normal look.
     */
    public void applyNormalState() {
    }

    public void setPrimaryState(int state) {
        // Only stores the state; the view does not change until applyPrimaryState reads it.
        primaryState = state;
    }

    public void setSecondaryState(int state) {
        secondaryState = state;
    }

    /**
     * The primary state: the view takes touches.
     */
    public void applyPrimaryState() {
        view.setEnabled(true);
        if (primaryState != 0) {
            applyHighlightState();
        } else {
            applyNormalState();
        }
    }

    /**
     * The secondary state: the view takes no touches.
     */
    public void applySecondaryState(int state) {
        // Unlike applyPrimaryState, this both stores the state and applies it in one call; for
        // example, 2 gives the highlighted look and 0 the normal look, and the view is disabled in
        // both cases.
        secondaryState = state;
        view.setEnabled(false);
        if (secondaryState != 0) {
            applyHighlightState();
        } else {
            applyNormalState();
        }
    }
}
