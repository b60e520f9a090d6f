/*
 * Deprecated widget that shows a paged Swiper built from a template and a JSON data list.
 * setAttribute parses attributes into fields, converting margins from dp to pixels as they are
 * set, and the child widget is kept as the page template instead of being shown. applyProperties
 * copies the fields onto the Swiper and renders one page per dataList entry from that template.
 * With a null or empty dataList no Swiper settings are applied and no pages are made.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.swiper.Swiper;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;
import com.bytedance.sdk.commonsdk.biz.proguard.util.JsonMerger;
import com.bytedance.sdk.commonsdk.biz.proguard.container.ViewGroupWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.render.TemplateEngine;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class SwiperView extends ViewGroupWidget<Swiper> {

    /**
     * Filled by the dataList attribute; null or empty makes applyProperties leave the Swiper
     * untouched.
     */
    public JSONArray dataList;

    /**
     * Page template: the last non-null child added, or whatever setItemTemplate received last.
     */
    public BaseWidget factory;

    public boolean loop = true;

    public boolean autoplay = true;

    /**
     * Like the previous and next margins, stored in pixels after dp conversion in setAttribute and
     * truncated to int when applied.
     */
    public float pageMargin;

    @SuppressWarnings("all")
    public float delayStart = 0f;//延迟自动滑动

    @SuppressWarnings("all")
    public float pageCount;

    /**
     * setAttribute passes 500 as the parser's fallback, not this initial 2000; the value is cast
     * to int when applied.
     */
    public float speed = 2000f; //自动滑动时间

    public String effect = "normal"; //页面显示样式

    public float previousMargin;

    public float nextMargin;

    public String direction; //滑动方向

    public boolean indicator = true; //指示器展示

    public int indicatorColor = Color.parseColor("#666666");

    public int indicatorSelectedColor = Color.parseColor("#ffffff");

    public SwiperView(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        // setOwner links the Swiper back to this widget.
        view = new Swiper(context);
        ((Swiper) view).setOwner(this);
        return view;
    }

    @Override
    public void applyProperties() {
        // Base attributes are applied first, even when there is no data.
        super.applyProperties();
        if (dataList != null && dataList.length() > 0) {
            ((Swiper) view)
                    .setPageMargin((int) pageMargin)
                    .setPreviousMargin((int) previousMargin)
                    .setNextMargin((int) nextMargin)
                    .setIndicatorEnabled(indicator)
                    .setSelectedIndicatorColor(indicatorSelectedColor)
                    .setIndicatorColor(indicatorColor)
                    .setEffect(effect)
                    .setLoop(loop)
                    .setPageCount(pageCount)
                    .setAutoplay(autoplay)
                    .setSpeed((int) speed)
                    .setIndicatorEnabled(indicator);

            // factory must be set before this runs with a non-empty list, or the getTemplate call
            // throws NullPointerException.
            for (int i = 0; i < dataList.length(); i++) {
                // A new engine per entry gives each page its own widget tree, rendered from the
                // same template and then filled with that entry.
                TemplateEngine engine = new TemplateEngine(context);
                engine.setRenderTask(renderTask);
                BaseWidget<View> widget = engine.renderInternal(factory.getTemplate(), null);
                // optJSONObject yields null for an entry that is not a JSON object.
                engine.refresh(dataList.optJSONObject(i));
                ((Swiper) view).addItem(widget);
            }
            // Started only after every page has been added.
            if (autoplay) {
                ((Swiper) view).startAutoplay();
            }
        }
    }

    @Override
    public void setItemTemplate(BaseWidget factory) {
        this.factory = factory;
    }

    /**
     * The child is the template of the pages, not a page itself.
     */
    @Override
    public void addChild(BaseWidget child) {
        // A null child is ignored; otherwise the newest child replaces any earlier template,
        // though all of them stay in children.
        if (child == null) {
            return;
        }
        children.add(child);
        setItemTemplate(child);
    }

    @Override
    public void addChild(BaseWidget child, ViewGroup.LayoutParams params) {
        // Layout params are dropped; the child only serves as a template.
        addChild(child);
    }

    @Override
    public void setAttribute(String name, String value) {
        // The base class sees every attribute first; names not listed below change nothing here.
        super.setAttribute(name, value);
        if (TextUtils.isEmpty(name)) {
            return;
        }
        switch (name) {
            case "loop":
                loop = ValueParser.parseBoolean(value, true);
                break;
            case "autoplay":
                autoplay = ValueParser.parseBoolean(value, true);
                break;
            case "dataList":
                // null is the fallback passed to parseArray; a null result makes applyProperties
                // skip the Swiper.
                dataList = JsonMerger.parseArray(value, null);
                break;
            case "delayStart":
                delayStart = ValueParser.parseFloat(value, 0f);
                break;
            case "pageCount":
                pageCount = ValueParser.parseFloat(value, 1);
                break;
            case "speed":
                speed = ValueParser.parseFloat(value, 500);
                break;
            case "pageMargin":
                pageMargin = DisplayUtils.dpToPx(context, ValueParser.parseFloat(value, 0f));
                break;
            case "effect":
                effect = value;
                break;
            case "indicatorSelectedColor":
                indicatorSelectedColor = ColorUtils.parseColor(value);
                break;
            case "indicator":
                indicator = ValueParser.parseBoolean(value, true);
                break;
            case "indicatorColor":
                indicatorColor = ColorUtils.parseColor(value);
                break;
            case "previousMargin":
                previousMargin = DisplayUtils.dpToPx(context, ValueParser.parseFloat(value, 0f));
                break;
            case "nextMargin":
                nextMargin = DisplayUtils.dpToPx(context, ValueParser.parseFloat(value, 0f));
                break;
            case "direction":
                direction = value;
                break;
        }
    }

    @Override
    public void bindData(JSONObject data) {
    }
}
