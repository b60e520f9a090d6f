/*
 * A vertical LinearLayout that, once build() runs, holds a CustomViewPager filling the spare
 * height, an optional divider line, and a fixed-height row of equal-width tabs, each an icon above
 * a 12sp title. The chained setters only store values, and nothing on screen changes until
 * build(). build() discards the previous children and rebuilds from the stored values, so it has
 * to be called after the setters and again after any change. A tap on a tab drives the pager, and
 * the pager's page-change callback recolours the tabs through selectTab, so the tab state follows
 * the pager however the page changes.
 */
package com.pelritec.shiguang.navigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.pelritec.shiguang.navigation.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screens' bottom navigation bar (layout activity_home, id navigation_bar): the pages of
 * the fragment list above a row of tabs (icon and title each). The home screens set it up with the
 * chained setters and then call build(); a tap on a tab, or a swipe when allowed, selects the page.
 */
public class EasyNavigationBar extends LinearLayout {

    /**
     * The tab count comes from titleItems alone. If an icon array is shorter than it, the extra
     * tabs get no icon, and any fragments beyond it have pages but no tab.
     */
    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    /**
     * lineColor has no setter in this class, so the divider keeps its default colour.
     */
    private int normalTextColor = Color.parseColor("#666666");
    private int selectTextColor = Color.parseColor("#333333");
    private int iconSize = 24;
    /**
     * fragmentList copies into this list, so later changes to the caller's list are not seen; the
     * pager adapter receives this list.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * If this is still null when build() runs, the pager gets no adapter and shows no pages,
     * although the tabs are still drawn.
     */
    private FragmentManager fragmentManager;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private int navigationHeight = 60;
    private int navigationBackground = Color.WHITE;
    private boolean canScroll = true;
    private boolean smoothScroll = true;
    private int lineHeight = 1;
    private int lineColor = Color.parseColor("#F7F7F7");

    private CustomViewPager viewPager;
    private final List<ImageView> tabIcons = new ArrayList<>();
    /**
     * These lists run parallel to the tabs in order: index i holds tab i's icon and title, and
     * selectTab relies on that.
     */
    private final List<TextView> tabTexts = new ArrayList<>();

    public EasyNavigationBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    /** The tab icon's side, in dp. */
    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar fragmentList(List<? extends Fragment> fragmentList) {
        this.fragmentList.clear();
        this.fragmentList.addAll(fragmentList);
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** The tab row's height, in dp. */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    public EasyNavigationBar navigationBackground(int navigationBackground) {
        this.navigationBackground = navigationBackground;
        return this;
    }

    /** Whether a swipe changes the page. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    /** Whether a tap on a tab scrolls to its page or jumps there. */
    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
        return this;
    }

    /** The height, in dp, of the line above the tabs; 0 draws none. */
    public EasyNavigationBar lineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    /** Lays out the pages and the tabs from the values set so far and selects the first tab. */
    public EasyNavigationBar build() {
        // Clearing the children and both tab lists first makes build() repeatable. Without it, a
        // second call would stack another pager and leave stale entries in tabIcons and tabTexts.
        removeAllViews();
        tabIcons.clear();
        tabTexts.clear();
        Context context = getContext();

        viewPager = new CustomViewPager(context);
        // The pager is created in code and so has no id from the layout; a generated id gives it a
        // unique one.
        viewPager.setId(View.generateViewId());
        viewPager.setCanScroll(canScroll);
        // This keeps every page alive. For example, with three fragments the limit is 3, which
        // covers all pages on either side of any page. Math.max holds the limit at 1 or more when
        // the list is empty.
        viewPager.setOffscreenPageLimit(Math.max(1, fragmentList.size()));
        // A height of 0 with weight 1 lets the pager take whatever height the divider and tab row
        // leave.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        if (fragmentManager != null) {
            viewPager.setAdapter(new ViewPagerAdapter(fragmentManager, fragmentList));
        }

        if (lineHeight > 0) {
            View line = new View(context);
            line.setBackgroundColor(lineColor);
            // dp converts lineHeight to pixels, for example 1 dp becomes 3 px at density 3.
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, dp(lineHeight)));
        }

        LinearLayout tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(navigationBackground);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(navigationHeight)));
        for (int i = 0; i < titleItems.length; i++) {
            // index is a final copy of i, so each click listener captures its own tab number.
            final int index = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            icon.setScaleType(scaleType);
            tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
            TextView text = new TextView(context);
            text.setText(titleItems[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.setGravity(Gravity.CENTER);
            tab.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // The tap only moves the pager; recolouring happens in the page-change listener below.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index, smoothScroll));
            // Width 0 with weight 1 gives each tab an equal share of the row, for example four
            // tabs on a 1080 px row are 270 px each.
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabIcons.add(icon);
            tabTexts.add(text);
        }
        // The listener is registered after the tabs exist, so selectTab can find them. Each build
        // adds it to a new pager, so listeners do not pile up.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The listener was added after the adapter and gets no call for the starting page, so tab
        // 0 is coloured here directly.
        selectTab(0);
        return this;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * This walks every tab, not just the old and new ones: tab position gets the select icon and
     * colour, and all others get the normal ones. A position past the last tab leaves every tab
     * normal.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabIcons.size(); i++) {
            boolean selected = i == position;
            int[] icons = selected ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                tabIcons.get(i).setImageResource(icons[i]);
            }
            tabTexts.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
        }
    }

    private int dp(int value) {
        // The pixel value is rounded, for example 60 dp at density 2.75 gives 165 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
