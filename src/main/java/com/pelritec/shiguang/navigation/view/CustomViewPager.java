/*
 * Makes ViewPager swipe paging switchable: while canScroll is false, both touch hooks return
 * false. The pager then neither intercepts nor consumes touches, so they stay with child views or
 * go back to the parent, and the page does not change by swiping.
 */
package com.pelritec.shiguang.navigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public boolean canScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScroll) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    /**
     * Takes effect from the next touch event and resets no other state.
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
