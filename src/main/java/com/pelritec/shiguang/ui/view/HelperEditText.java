/*
 * Lets a key listener see soft-keyboard deletions in an EditText. Its input connection is wrapped,
 * and a one-character backspace arriving as deleteSurroundingText is replayed as DEL key down and
 * up events. Every key event that passes through the wrapper is first reported to
 * deleteEventListener and then handled normally.
 */
package com.pelritec.shiguang.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class HelperEditText extends AppCompatEditText {
    public View.OnKeyListener deleteEventListener;

    public HelperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HelperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelperEditText(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // A new wrapper is built for each connection request; mutable true lets its target be
        // replaced later through setTarget.
        return new DeleteInputConnection(inputConnection, true);
    }

    public class DeleteInputConnection extends InputConnectionWrapper {

        public DeleteInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            //如果监听到按键删除
            if (beforeLength == 1 && afterLength == 0) {
                //模拟按键删除
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            // Reached for any request other than one character before the cursor and none after,
            // such as (2, 0) or (0, 1), which is deleted directly without key events.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (deleteEventListener != null) {
                // The listener's return value is ignored, so it cannot consume the event, and
                // super delivers it either way.
                deleteEventListener.onKey(HelperEditText.this, event.getKeyCode(), event);
            }
            return super.sendKeyEvent(event);
        }
    }

    public void setDeleteEventListener(View.OnKeyListener listener) {
        deleteEventListener = listener;
    }
}
