/*
 * Progress bar widget that parses string attributes into plain fields and, in applyProperties,
 * pushes all of them onto its UGProgressBar view. createView builds that view and binds it back to
 * this widget, so the view is always a UGProgressBar by the time applyProperties casts it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.progress;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.widget.progressbar.UGProgressBar;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;

public class ProgressBarWidget extends BaseWidget {
    public float progress;
    public String text;
    public int progressBgColor;
    public int progressColor;
    public int textColor;
    public float textSize;

    public ProgressBarWidget(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return createProgressBar();
    }

    public UGProgressBar createProgressBar() {
        UGProgressBar progressBar = new UGProgressBar(context);
        progressBar.bindWidget(this);
        return progressBar;
    }

    /**
     * The base class runs first, then every field is pushed to the view. Fields that were never
     * set keep Java defaults: 0 for colors (fully transparent), 0 for size and progress, and null
     * text. progressBgColor serves as both the view background and the bar's track color.
     */
    @Override
    public void applyProperties() {
        super.applyProperties();
        ((UGProgressBar) view).setBackgroundColor(progressBgColor);
        ((UGProgressBar) view).setText(text);
        ((UGProgressBar) view).setProgressBgColor(progressBgColor);
        ((UGProgressBar) view).setProgressColor(progressColor);
        ((UGProgressBar) view).setTextColor(textColor);
        ((UGProgressBar) view).setProgress(progress);
        ((UGProgressBar) view).setTextSize(textSize);
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        switch (key) {
            case "progress":
                // A value that does not parse leaves progress at the 0f fallback passed here.
                progress = ValueParser.parseFloat(value, 0f);
                break;
            case "text":
                text = value;
                break;
            case "textSize":
                // textSize is stored already converted from dp to pixels.
                textSize = DisplayUtils.parseDpToPx(context, value);
                break;
            case "progressBgColor":
                progressBgColor = ColorUtils.parseColor(value);
                break;
            case "progressColor":
                progressColor = ColorUtils.parseColor(value);
                break;
            case "textColor":
                textColor = ColorUtils.parseColor(value);
                break;
        }
    }
}
