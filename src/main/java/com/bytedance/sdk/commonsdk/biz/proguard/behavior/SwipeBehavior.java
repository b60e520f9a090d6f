/*
 * Recognises a swipe between a down event and the following up or cancel. The displacement is
 * measured in dp and compared with a distance threshold in a given direction. execute refreshes
 * direction and threshold from params on every call; onTouch then records the start point on down
 * and evaluates the displacement on release. Without params the constructor values apply:
 * direction "up" and threshold 0.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.behavior;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;

/**
 * 滑动行为类。
 * <p>
 * 实现滑动交互功能，滑动距离未达到指定阈值时不会响应。
 * 支持不同方向、不同阈值的滑动识别。
 * </p>
 */
public class SwipeBehavior extends BaseBehavior {
    public String direction;
    public int threshold;
    public float startX;
    public float startY;

    public SwipeBehavior(Context context) {
        super(context);
        threshold = 0;
        direction = "up";
    }

    /**
     * 执行滑动检测，判断是否达到滑动阈值。
     * <p>
     * 在触摸开始时记录坐标，在触摸结束时计算滑动距离，如果满足阈值则触发回调。
     * </p>
     */
    @Override
    public boolean execute(Object... args) {
        if (args == null || args.length <= 0) {
            return false;
        }
        // An empty or absent direction param means "all", not the constructor's "up"; distance
        // falls back to 0.
        if (this.params != null) {
            if (TextUtils.isEmpty(this.params.get("direction"))) {
                this.direction = "all";
            } else {
                this.direction = this.params.get("direction");
            }
            this.threshold = ValueParser.parseInt(this.params.get("distance"), 0);
        }
        MotionEvent evt = (MotionEvent) args[0];
        return onTouch(this.session, evt);
    }

    /**
     * 处理触摸事件，识别滑动手势。
     * <p>
     * 在ACTION_DOWN时记录起始坐标，在ACTION_UP或ACTION_CANCEL时计算滑动距离，
     * 根据方向和阈值判断是否触发回调。
     * </p>
     */
    public final boolean onTouch(BaseWidget widget, MotionEvent event) {
        int actionMasked = event.getAction();
        if (actionMasked == 0) {
            this.startX = event.getX();
            this.startY = event.getY();
            return true;
        } else if (actionMasked != 1 && actionMasked != 3) {
            return true;
        } else {
            float currentX = event.getX();
            float currentY = event.getY();
            // A zero threshold fires on any release, ignoring direction and distance, and leaves
            // the start point as it is.
            if (this.threshold == 0 && this.callback != null) {
                this.callback.onActions(widget, this.behaviorKey, this.model.getHandlers());
                return true;
            }
            // Screen y grows downward, so upward movement gives a negative dy, which is negated
            // for "up"; "left" negates dx in the same way.
            int swipe = DisplayUtils.pxToDp(this.context, currentX - this.startX);
            int swipeY = DisplayUtils.pxToDp(this.context, currentY - this.startY);
            String str = this.direction;
            int c = -1;
            switch (str) {
                case "up":
                    c = 0;
                    break;
                case "all":
                    c = 4;
                    break;
                case "down":
                    c = 1;
                    break;
                case "left":
                    c = 2;
                    break;
                case "right":
                    c = 3;
                    break;
                default:
                    break;
            }
            switch (c) {
                case 0:
                    swipe = -swipeY;
                    break;
                case 1:
                    swipe = swipeY;
                    break;
                case 2:
                    swipe = -swipe;
                    break;
                case 3:
                    // 向右滑动直接使用水平位移
                    break;
                // "all" and any unrecognised direction use the straight-line length: dx 30 and dy
                // -40 dp give 50, which fires for threshold 45, while "up" with the same move
                // gives 40 and does not.
                default:
                    swipe = (int) Math.abs(Math.sqrt(Math.pow(swipe, 2.0d) + Math.pow(swipeY, 2.0d)));
                    break;
            }
            // Below the threshold the method returns false without firing; a missing callback
            // returns true without firing or resetting the start point.
            if (swipe < this.threshold) {
                return false;
            }
            if (this.callback == null) {
                return true;
            }
            this.startX = 0.0f;
            this.startY = 0.0f;
            this.callback.onActions(widget, this.behaviorKey, this.model.getHandlers());
            return true;
        }
    }
}
