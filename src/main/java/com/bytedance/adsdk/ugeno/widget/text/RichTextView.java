package com.bytedance.adsdk.ugeno.widget.text;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

/**
 * TextView of a rich-text widget: its text is HTML (b, i, font color, br …).
 */
public class RichTextView extends TextView {
    private BaseWidget widget;

    public RichTextView(Context context) {
        super(context);
    }

    public void attachWidget(BaseWidget widget) {
        this.widget = widget;
    }

    public BaseWidget getWidget() {
        return widget;
    }

    public void setRichText(String text) {
        setText(text == null ? "" : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }
}
