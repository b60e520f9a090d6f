/*
 * Holds text attributes given as string name/value pairs and applies them to a RichTextView.
 * setAttribute parses each value into a typed field. createView builds the view bound to this
 * widget. applyProperties later copies the fields onto that view.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o0OoO0o;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.bytedance.adsdk.ugeno.widget.text.RichTextView;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;

public class RichTextItem extends BaseWidget {

    /**
     * 对齐方式
     */
    public int textAlign = 2;
    /**
     * text
     */
    public String text;
    /**
     * 字体大小
     */
    public float textSize;
    /**
     * 字体颜色
     */
    public int textColor;
    /**
     * 字体样式
     */
    public String textStyle;
    /**
     * 最大显示行数
     */
    public int maxLines = Integer.MAX_VALUE;
    /**
     * 行数
     */
    public int lines;
    /**
     * 文字省略方式
     */
    public String ellipsize;


    public RichTextItem(Context mContext) {
        super(mContext);
    }

    /**
     * Maps an alignment keyword to a Gravity constant. Any other word yields 2, the same as the
     * field's initial value. A null align throws NullPointerException from the string switch.
     */
    public final int alignToGravity(String align) {
        switch (align) {
            case "center":
                return Gravity.CENTER;
            case "right":
                return Gravity.RIGHT;
            case "left":
                return Gravity.LEFT;
            default:
                // 未知取值时使用默认对齐
                return 2;
        }
    }

    public RichTextView createView() {
        RichTextView textView = new RichTextView(context);
        textView.attachWidget(this);
        return textView;
    }

    @Override
    public void applyProperties() {
        // view must already be the RichTextView from createView, or the casts below fail. setLines
        // sets both minimum and maximum lines, so setMaxLines comes after it to decide the upper
        // bound when maxLines is given; textSize is read in dp.
        super.applyProperties();
        ((RichTextView) view).setRichText(text);
        ((RichTextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        ((RichTextView) view).setTextColor(textColor);
        ((RichTextView) view).setLines(lines);
        if (lines <= 0 || maxLines != Integer.MAX_VALUE) {
            ((RichTextView) view).setMaxLines(maxLines);
        }
        ((RichTextView) view).setGravity(textAlign);
    }

    @Override
    public void setAttribute(String name, String value) {
        // Null or empty names stop here, before the base class sees them.
        if (TextUtils.isEmpty(name)) return;
        // The base class gets every named attribute first, and names the switch below does not
        // list are left to it alone.
        super.setAttribute(name, value);
        switch (name) {
            case "ellipsize":
                this.ellipsize = value;
                break;
            case "lines":
                // Integer.parseInt throws NumberFormatException on a null or non-numeric value, so
                // a bad lines or maxLines string aborts the call.
                this.lines = Integer.parseInt(value);
                break;
            case "maxLines":
                this.maxLines = Integer.parseInt(value);
                break;
            case "textAlign":
                this.textAlign = alignToGravity(value);
                break;
            case "textColor":
                this.textColor = ColorUtils.parseColor(value);
                break;
            case "textSize":
                // Float.parseFloat throws NullPointerException on null and NumberFormatException
                // on bad text. applyProperties later reads the number as dp.
                this.textSize = Float.parseFloat(value);
                break;
            case "textStyle":
                this.textStyle = value;
                break;
            case "text":
                this.text = value;
                break;
            default:
                break;
        }
    }
}
