package com.pelritec.shiguang.navigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The home screens' bottom navigation bar (layout activity_home, id navigation_bar). This holds
 * the view the layout places; the tab set-up the home screens call is built on it with them.
 */
public class EasyNavigationBar extends LinearLayout {

    public EasyNavigationBar(Context context) {
        super(context);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
