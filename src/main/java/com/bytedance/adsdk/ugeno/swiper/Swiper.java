/*
 * The pages are views taken from widgets by addItem and kept in one list that the pager's adapter
 * reads directly, so each addition must notify the adapter. Autoplay is a Runnable that reposts
 * itself after each step; it starts only when startAutoplay is called after setAutoplay and
 * setSpeed, and detaching from the window cancels it. The dot indicator is painted over the pager
 * in dispatchDraw, and each page change invalidates the view so the selected dot follows the
 * current item. The setters return this so calls can be chained.
 */
package com.bytedance.adsdk.ugeno.swiper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.adsdk.ugeno.viewpager.ViewPager;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.pagetransform.CubeFadePageTransformer;
import com.bytedance.sdk.commonsdk.biz.proguard.pagetransform.RotateYPageTransformer;
import com.bytedance.sdk.commonsdk.biz.proguard.pagetransform.ScalePageTransformer;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.SwiperView;

import java.util.ArrayList;
import java.util.List;

/**
 * The swiper's view: a pager of the pages added with addItem, an indicator of dots along the
 * bottom, autoplay every "speed" ms (wrapping round when looping) and the page effect.
 */
public class Swiper extends FrameLayout {
    private SwiperView owner;
    private final ViewPager pager;
    private final List<View> pages = new ArrayList<>();
    private boolean indicatorEnabled = true;
    private int indicatorColor;
    private int selectedIndicatorColor;
    private String effect;
    private boolean loop = true;
    /**
     * Turned into each page's width by getPageWidth, so 2 makes each page half the pager's width.
     */
    private float pageCount = 1f;
    private boolean autoplay;
    private int speed;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Moves one page per run and reposts itself; it stops without reposting when autoplay is off,
     * there are fewer than two pages, or the last page is reached with loop off.
     */
    private final Runnable autoplayTask = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (!autoplay || count <= 1) {
                return;
            }
            int next = pager.getCurrentItem() + 1;
            // Past the last page: with loop on it wraps to the first, e.g. 3 pages at item 2 go to
            // item 0; with loop off the chain ends here.
            if (next >= count) {
                if (!loop) {
                    return;
                }
                next = 0;
            }
            pager.setCurrentItem(next, true);
            // Reposting only after a move keeps a single chain going; startAutoplay removes any
            // pending run before posting a new one.
            postDelayed(this, speed);
        }
    };

    public Swiper(Context context) {
        super(context);
        setWillNotDraw(false);
        pager = new ViewPager(context);
        // Lets pages draw into the padding that setPreviousMargin and setNextMargin set, so
        // neighbouring pages show at the edges.
        pager.setClipToPadding(false);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A view can have only one parent, so a page still attached elsewhere is detached
                // before it joins the container.
                View page = pages.get(position);
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public float getPageWidth(int position) {
                // A fraction of the pager's width: a page count of 3 gives 1/3 per page, and zero
                // or a negative count falls back to full width.
                return pageCount > 0 ? 1f / pageCount : 1f;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Redraws so the indicator marks the newly selected page.
                invalidate();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOwner(SwiperView owner) {
        this.owner = owner;
    }

    public ViewPager getPager() {
        return pager;
    }

    public Swiper setPageMargin(int margin) {
        pager.setPageMargin(margin);
        return this;
    }

    public Swiper setPreviousMargin(int margin) {
        // The pager's left padding is the space the previous page shows in; the other paddings
        // keep their values.
        pager.setPadding(margin, pager.getPaddingTop(), pager.getPaddingRight(), pager.getPaddingBottom());
        return this;
    }

    public Swiper setNextMargin(int margin) {
        pager.setPadding(pager.getPaddingLeft(), pager.getPaddingTop(), margin, pager.getPaddingBottom());
        return this;
    }

    public Swiper setIndicatorEnabled(boolean enabled) {
        this.indicatorEnabled = enabled;
        invalidate();
        return this;
    }

    public Swiper setIndicatorColor(int color) {
        this.indicatorColor = color;
        return this;
    }

    public Swiper setSelectedIndicatorColor(int color) {
        this.selectedIndicatorColor = color;
        return this;
    }

    /**
     * "cube" and "fade" (cube also turns the pages), "rotate" and "scale"; anything else slides.
     */
    public Swiper setEffect(String effect) {
        this.effect = effect;
        // A null transformer leaves the pager's plain sliding.
        ViewPager.PageTransformer transformer = null;
        if (TextUtils.equals(effect, "cube") || TextUtils.equals(effect, "fade")) {
            CubeFadePageTransformer cubeFade = new CubeFadePageTransformer();
            cubeFade.setTransformName(effect);
            transformer = cubeFade;
        } else if (TextUtils.equals(effect, "rotate")) {
            transformer = new RotateYPageTransformer();
        } else if (TextUtils.equals(effect, "scale")) {
            transformer = new ScalePageTransformer();
        }
        pager.setPageTransformer(false, transformer);
        return this;
    }

    public String getEffect() {
        return effect;
    }

    public Swiper setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    /**
     * How many pages show at once.
     */
    public Swiper setPageCount(float pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public Swiper setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
        return this;
    }

    public Swiper setSpeed(int speed) {
        this.speed = speed;
        return this;
    }

    public void addItem(BaseWidget widget) {
        // Widgets without a view are skipped, so nothing is added and the adapter is not notified.
        if (widget == null || widget.getView() == null) {
            return;
        }
        pages.add(widget.getView());
        pager.getAdapter().notifyDataSetChanged();
    }

    public int getItemCount() {
        return pages.size();
    }

    public void startAutoplay() {
        // Removing first keeps repeated calls from stacking chains; a speed of zero or less never
        // starts one.
        removeCallbacks(autoplayTask);
        if (autoplay && speed > 0) {
            postDelayed(autoplayTask, speed);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the reposting chain so it stops once the view leaves the window.
        removeCallbacks(autoplayTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = pages.size();
        // No dots with one page or none.
        if (!indicatorEnabled || count <= 1) {
            return;
        }
        // The dot radius is 3 dp and centres are 4 radii apart, centred on the view: with 3 pages
        // at density 2 (radius 6) startX is width/2 − 24, giving centres at width/2 − 24, width/2
        // and width/2 + 24.
        float dot = getResources().getDisplayMetrics().density * 3;
        float startX = getWidth() / 2f - (count - 1) * dot * 2;
        // The dots' centres sit three radii above the bottom edge.
        float y = getHeight() - dot * 3;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == pager.getCurrentItem() ? selectedIndicatorColor : indicatorColor);
            canvas.drawCircle(startX + i * dot * 4, y, dot, dotPaint);
        }
    }
}
