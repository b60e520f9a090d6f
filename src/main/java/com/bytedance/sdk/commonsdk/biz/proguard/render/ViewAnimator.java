/*
 * Runs property animations on one view from an AnimationSet spec and draws a ripple circle for it.
 * start turns each spec item into an ObjectAnimator, letting the set's loop count and loop mode
 * override the item's when given. It then plays them together or in sequence in one AnimatorSet,
 * which cancel stops. drawRipple draws nothing until start has met a "ripple" item and set the
 * color, and it relies on setCenter having been given the view size.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrap the animation animator for the view
 */
public class ViewAnimator {

    public View view;

    public AnimatorSet animatorSet;

    public AnimationSet spec;

    public Paint paint;
    /**
     * These hold the circle center for drawRipple and stay zero until setCenter runs.
     */
    public int centerX;
    public int centerY;
    public String rippleColor;

    public ViewAnimator(View v, AnimationSet spec) {
        this.view = v;
        this.spec = spec;
        animatorSet = new AnimatorSet();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void start() {
        List<Animator> animators = new ArrayList<>();
        List<AnimationSet.AnimatorItem> as = spec.getAnimators();
        if (as == null || as.size() <= 0) {
            return;
        }
        for (AnimationSet.AnimatorItem item : as) {
            if (item == null) {
                continue;
            }
            ObjectAnimator anim = new ObjectAnimator();
            anim.setDuration(item.getDuration());//设置动画时间
            //对于 translateX在这里设置即可，因为setPropertyName仅仅是赋值操作
            if (TextUtils.equals(item.getType(), "translateX")) {
                anim.setPropertyName("translationX");
            } else if (TextUtils.equals(item.getType(), "translateY")) {
                anim.setPropertyName("translationY");
            } else {
                anim.setPropertyName(item.getType());
            }
            anim.setStartDelay(item.getStartDelay());//设置动画延迟播放时间
            anim.setTarget(view);//设置动画作用对象
            // Color animations use int values and, below, an ArgbEvaluator, so from and to are
            // cast from the item's floats and read as packed ARGB ints.
            if (TextUtils.equals(item.getType(), "backgroundColor")) {
                anim.setIntValues((int) item.getFrom(), (int) item.getTo());
            } else {
                anim.setFloatValues(item.getFrom(), item.getTo());//设置动画初始值
            }
            // A nonzero set loop count, truncated to int, wins over the item's count; for example
            // set loop 2 and item loop 5 give 2 repeats, while set loop 0 gives the item's 5.
            int loop = (int) spec.getLoop();
            if (loop != 0) {
                anim.setRepeatCount(loop);//设置动画重复次数
            } else {
                anim.setRepeatCount((int) item.getLoop());
            }
            if (TextUtils.equals(item.getType(), "backgroundColor")) {
                anim.setEvaluator(new ArgbEvaluator());
            }
            // A non-empty set loop mode likewise overrides the item's; only "reverse" selects
            // REVERSE, and any other value means RESTART.
            if (TextUtils.isEmpty(spec.getLoopMode())) {
                if (TextUtils.equals(item.getLoopMode(), "reverse")) {
                    anim.setRepeatMode(ValueAnimator.REVERSE);
                } else {
                    anim.setRepeatMode(ValueAnimator.RESTART);
                }
            } else {
                if (TextUtils.equals(spec.getLoopMode(), "reverse")) {
                    anim.setRepeatMode(ValueAnimator.REVERSE);
                } else {
                    anim.setRepeatMode(ValueAnimator.RESTART);
                }
            }

            // An explicit values array replaces the from/to pair set above; for example values [0,
            // 1, 0.5] give three keyframes.
            if (item.getValues() != null && item.getValues().length > 0) {
                if (TextUtils.equals(item.getType(), "backgroundColor")) {
                    float[] fv = item.getValues();
                    int[] iv = new int[fv.length];
                    for (int i = 0; i < fv.length; i++) {
                        iv[i] = (int) fv[i];
                    }
                    anim.setIntValues(iv);
                } else {
                    anim.setFloatValues(item.getValues());
                }
            }
            // rotationX pivots at the bottom center, and the pivot is posted so the width and
            // height are read when the runnable runs rather than now.
            if (TextUtils.equals(item.getType(), "rotationX")) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setPivotX(view.getWidth() / 2.0F);
                        view.setPivotY(view.getHeight());
                    }
                });
            }
            if (TextUtils.equals(item.getType(), "ripple")) {
                rippleColor = item.getRippleColor();
            }
            // Any other name keeps ObjectAnimator's default interpolator; the name must not be
            // null, because a switch on a null string throws NullPointerException.
            switch (item.getInterpolator()) {
                case "linear":
                case "standard":
                    anim.setInterpolator(new LinearInterpolator());
                    break;
                case "accelerateDecelerate":
                    anim.setInterpolator(new AccelerateDecelerateInterpolator());//一开始加速，后面减速
                    break;
                case "accelerate":
                    anim.setInterpolator(new AccelerateInterpolator());//一开始速度慢，后面快
                    break;
                case "decelerate":
                    anim.setInterpolator(new DecelerateInterpolator());//一开始速度快，后面慢
                    break;
            }
            animators.add(anim);
        }
        // A nonzero set duration replaces every child animator's own duration.
        if (spec.getDuration() != 0) {
            animatorSet.setDuration(spec.getDuration());//设置为整体动画时间
        }
        animatorSet.setStartDelay(spec.getStartDelay());
        // Only "sequentially" chains the animators; any other ordering, including none, starts
        // them at once.
        if (TextUtils.equals(spec.getOrdering(), "sequentially")) {
            animatorSet.playSequentially(animators);
        } else {
            animatorSet.playTogether(animators);//设置都是同时播放
        }
        animatorSet.start();

    }

    /**
     * Integer halving; for example a width of 201 and a height of 100 give the center (100, 50).
     */
    public void setCenter(int width, int height) {
        centerX = width / 2;
        centerY = height / 2;
    }


    /**
     * The radius is the smaller half-size times twice the ripple value; for example center (100,
     * 50) and ripple 0.5 give 50 * 2 * 0.5 = 50. Nothing is drawn when ripple is 0 or no color was
     * captured. Any thrown error, such as from a parent that is not a ViewGroup, is swallowed.
     */
    public void drawRipple(Canvas canvas, Rippleable rippleable) {
        try {
            if (rippleable.getRipple() == 0) {
                return;
            }
            if (TextUtils.isEmpty(rippleColor)) {
                return;
            }
            int c = ColorUtils.parseColor(rippleColor);
            paint.setColor(c);
            // Alpha 90 out of 255 replaces the parsed color's own alpha.
            paint.setAlpha(90);
            ((ViewGroup) view.getParent()).setClipChildren(true);
            canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) * 2 * rippleable.getRipple(), paint);

        } catch (Throwable e) {
            e.getMessage();
        }
    }


    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();//取消动画
        }
    }
}
