/*
 * Builds a row of single-digit input boxes for a verification code, each a HelperEditText drawn
 * over an underline, and moves focus between them. Typing a digit moves focus to the next box, and
 * DEL clears the current box or steps back to the nearest filled one. A focus listener tracks the
 * focused box in currentIndex and colours its underline; currentIndex is the state all three
 * listeners share. When every box holds a character, OnInputCompleteListener receives the joined
 * text. Count, sizes and colours are read from attributes in the constructor and used once by
 * initViews.
 */
package com.pelritec.shiguang.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelritec.shiguang.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class VerifyEditText extends LinearLayout {

    public Context context;//上下文

    public int inputCount;//输入框数量
    public int lineHeight;//下划线高度，单位px
    public int inputSpace;//输入框间间距,单位px
    public int lineSpace;//下划线间距,单位px
    public float textSize;//文本大小
    @ColorInt
    public int lineFocusColor;//获取焦点时的下划线颜色
    @ColorInt
    public int lineDefaultColor;//默认状态下划线颜色
    @DrawableRes
    public int cursorDrawableRes;//光标样式


    public final int defaultInputCount = 6;//默认输入框数量 (the SMS codes have 6 digits; the layout can't set inputCount, see README)
    public final int defaultLineHeight = 1;//默认下划线粗细、dp
    public final int defaultInputSpace = 15;//默认输入框间距、dp
    public final int defaultLineSpace = 8;//默认下划线间距、dp
    public final int defaultTextSize = 20;//默认文字大小


    public List<HelperEditText> editTexts;//输入框的集合
    public List<View> lines;//下划线的集合

    /**
     * The focus listener sets it to the focused box; the text and DEL listeners move it forward or
     * back.
     */
    public int currentIndex = 0;//当前获取焦点的输入框

    /**
     * When true, every underline stays in the focus colour and the focus listener leaves the
     * colours untouched.
     */
    public boolean allLineLight = false;//控制所有下划线保持点亮状态

    public boolean isAllLineLight() {
        return allLineLight;
    }

    /**
     * Turning it on paints all lines at once; turning it off repaints nothing until the next focus
     * change, which restores default colours with only the focused line lit.
     */
    public void setAllLineLight(boolean allLineLight) {
        this.allLineLight = allLineLight;
        if (allLineLight) {
            for (View line : lines) {
                line.setBackgroundColor(lineFocusColor);
            }
        }
    }

    public OnInputCompleteListener inputCompleteListener;

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        lineFocusColor = ContextCompat.getColor(getContext(), android.R.color.holo_blue_light);
        lineDefaultColor = ContextCompat.getColor(getContext(), R.color.colorDefault);

        this.context = context;

        inputCount = defaultInputCount;
        textSize = defaultTextSize;
        cursorDrawableRes = R.drawable.edit_cursor_shape;

        // Attributes are read by their index in R.styleable.VerifyEditText; each falls back to the
        // default above, with dp defaults converted to px by dpToPx.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyEditText);
        if (typedArray != null) {
            inputCount = typedArray.getInteger(3, defaultInputCount);

            lineHeight = (int) typedArray.getDimension(6, dpToPx(defaultLineHeight));

            inputSpace = (int) typedArray.getDimension(4, dpToPx(defaultInputSpace));
            lineSpace = (int) typedArray.getDimension(7, dpToPx(defaultLineSpace));

            textSize = typedArray.getDimension(5, defaultTextSize);

            lineFocusColor = typedArray.getColor(2,
                    ContextCompat.getColor(getContext(), android.R.color.holo_blue_light));
            lineDefaultColor = typedArray.getColor(1,
                    ContextCompat.getColor(getContext(), R.color.colorDefault));

            cursorDrawableRes = typedArray.getResourceId(0, R.drawable.edit_cursor_shape);

            // Returns the array for reuse, so it must not be read after this.
            typedArray.recycle();
        }


        // Must run after the attributes are read, since every box and line is sized and coloured
        // from these fields.
        initViews();
    }


    public final void initViews() {
        // With zero or a negative count no boxes are built and editTexts and lines stay null, so
        // isInputComplete returns false and getContent returns "".
        if (inputCount <= 0) {
            return;
        }
        editTexts = new ArrayList<>();
        lines = new ArrayList<>();


        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);


        for (int i = 0; i < inputCount; i++) {
            // A width of 0 with weight 1 splits the row equally among the boxes; only boxes after
            // the first get a left margin of inputSpace.
            LinearLayout.LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            layoutParams.setMargins(i == 0 ? 0 : inputSpace, 0, 0, 0); //输入框间间距

            FrameLayout rotLayout = new FrameLayout(context);
            rotLayout.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);  //输入框的布局参数

            EditText editText = new HelperEditText(context);
            editText.setBackground(null);
            // Bottom padding of lineSpace keeps the text above the underline, which sits at the
            // frame's bottom edge.
            editText.setPadding(0, 0, 0, lineSpace); //底部，下划线间的间距
            editText.setMaxLines(1);//单行
            editText.setTextSize(textSize);
            // Caps each box at one character, so a non-empty box always holds exactly one.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});//设置输入长度限制
            editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);//设置输入类型为数字
            editText.setGravity(Gravity.CENTER);

            try {
                // Sets TextView's private cursor field by reflection; if the field cannot be found
                // or set, the exception is printed and the box keeps its default cursor.
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(editText, cursorDrawableRes);
            } catch (Exception e) {
                e.printStackTrace();
            }

            editText.setLayoutParams(layoutParams2);

            rotLayout.addView(editText);


            //下划线
            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, lineHeight);  //下划线的布局参数
            layoutParams3.gravity = Gravity.BOTTOM;

            View underLineView = new View(context);
            // Drawn with colorDefault rather than lineDefaultColor until the focus listener first
            // repaints it.
            underLineView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDefault));
            underLineView.setLayoutParams(layoutParams3);

            rotLayout.addView(underLineView);
            addView(rotLayout);
            // The cast holds because every box is created as a HelperEditText above.
            editTexts.add((HelperEditText) editText);
            lines.add(underLineView);
        }

        //数据输入监听，输入文字后焦点移到下一个输入框
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Advances from currentIndex, not from the box that changed: with 6 boxes, a digit
                // in box 2 focuses box 3, and the last box (index 5) never advances. Clearing a
                // box gives empty text, so focus stays.
                if (!s.toString().isEmpty()
                        && currentIndex < editTexts.size() - 1) {
                    currentIndex++;
                    editTexts.get(currentIndex).requestFocus();
                }
                // Fires on every change while all boxes are filled, so one code can be reported
                // more than once, for example after a box is cleared and refilled.
                if (isInputComplete() && inputCompleteListener != null) {
                    inputCompleteListener.onInputComplete(VerifyEditText.this, getContent());
                }

            }
        };

        //焦点改变监听
        OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {//编辑框获取焦点的时候，编辑框下面的直线变成焦点颜色
            // Runs on both focus gain and loss; if focus leaves every box, currentIndex keeps its
            // last value and that box's line stays lit.
            for (int i = 0; i < editTexts.size(); i++) {
                if (editTexts.get(i).isFocused()) {
                    currentIndex = i;
                }
                if (!allLineLight) {
                    lines.get(i).setBackgroundColor(lineDefaultColor);
                }
            }
            if (!allLineLight) {
                lines.get(currentIndex).setBackgroundColor(lineFocusColor);
            }
        };

        //删除按键监听
        OnKeyListener deleteKeyListener = (v, keyCode, event) -> {
            //设定按键指定效果
            if (keyCode == KeyEvent.KEYCODE_DEL) {

                // Only ACTION_DOWN acts; other actions on DEL are still consumed, so EditText's
                // own deletion never runs.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }

                // For an empty current box, nothing happens at index 0; otherwise the loop walks
                // back to the nearest filled box, stopping at 0. Boxes "1","2","","" with
                // currentIndex 3 check 3, then 2, and stop at 1; box 1 is focused and cleared,
                // leaving "1","","","".
                if (editTexts.get(currentIndex).getText().toString().isEmpty()) {
                    if (currentIndex <= 0) {
                        return true;
                    }
                    for (int i = currentIndex; i >= 0; i--) {
                        currentIndex = i;
                        if (!editTexts.get(i).getText().toString().isEmpty()) {

                            break;
                        }
                    }
                }
                // When the current box already holds a digit, these lines clear it in place
                // without moving focus.
                editTexts.get(currentIndex).requestFocus();
                editTexts.get(currentIndex).getText().clear();

                return true;
            }
            // Keys other than DEL are left to EditText's normal handling.
            return false;
        };

        // The same three listener instances serve every box, which is why they locate the active
        // box through currentIndex.
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(mTextWatcher);
            editText.setOnFocusChangeListener(focusChangeListener);
            editText.setOnKeyListener(deleteKeyListener);
        }

        // Focus starts at box 0, matching currentIndex's initial value.
        editTexts.get(0).requestFocus();
    }

    /**
     * dp转px
     */
    public int dpToPx(int dpVal) {
        // Rounds to the nearest pixel: 15 dp at density 2.75 is 41.25 + 0.5 = 41.75, giving 41 px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public boolean isInputComplete() {
        if (editTexts == null) {
            return false;
        }
        for (EditText editText : editTexts) {
            if (editText.getText().toString().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the boxes in order; empty boxes add nothing, so a partial code is shorter than
     * inputCount.
     */
    public String getContent() {
        if (editTexts == null) {
            return "";
        }
        StringBuilder code = new StringBuilder();
        for (HelperEditText editText : editTexts) {
            code.append(editText.getText().toString());
        }
        return code.toString();
    }


    public int getInputCount() {
        return inputCount;
    }

    public int getInputSpace() {
        return inputSpace;
    }

    public int getLineDefaultColor() {
        return lineDefaultColor;
    }

    public int getLineFocusColor() {
        return lineFocusColor;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getLineSpace() {
        return lineSpace;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getmCursorDrawable() {
        return cursorDrawableRes;
    }

    public void setInputCompleteListener(OnInputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * Count and size setters only store the value, and views already built by initViews keep what
     * was read at construction; the two line colours, by contrast, are read again at each focus
     * change.
     */
    public void setInputCount(int inputCount) {
        this.inputCount = inputCount;
    }

    public void setInputSpace(int inputSpace) {
        this.inputSpace = inputSpace;
    }

    public void setLineDefaultColor(int lineDefaultColor) {
        this.lineDefaultColor = lineDefaultColor;
    }

    public void setLineFocusColor(int lineFocusColor) {
        this.lineFocusColor = lineFocusColor;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setmCursorDrawable(int cursorDrawable) {
        this.cursorDrawableRes = cursorDrawable;
    }

    public interface OnInputCompleteListener {
        void onInputComplete(VerifyEditText editText, String verifyCode);
    }
}
