/*
 * Recognises a tap using raw screen coordinates and a 15 px tolerance on each axis. Down records
 * the start point, and any move event that strays 15 px or more on either axis marks the gesture
 * as moved. Up fires the handlers only when the gesture was not marked and the release point is
 * also within the tolerance.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.behavior;

import android.content.Context;
import android.view.MotionEvent;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

/**
 * 点击行为类。
 * <p>
 * 实现单击交互功能，以下条件下不会响应：
 * - 按下后移动距离达到15像素
 * </p>
 */
public class TapBehavior extends BaseBehavior
{
      /**
       * Set by a move past the tolerance and cleared on every up and cancel, so it does not carry
       * into the next gesture.
       */
      public boolean moved;
      public float downX;
      public float downY;

      public TapBehavior(Context context) {
         super(context);
      }

      /**
       * 处理触摸事件，识别点击手势。
       * <p>
       * 在ACTION_DOWN时记录坐标，在ACTION_UP时计算移动距离，如果移动距离小于15像素则触发回调。
       * </p>
       */
      @Override
      public boolean execute(Object... args) {
         if (args != null && args.length > 0) {
               MotionEvent evt = (MotionEvent) args[0];
               return onTouch(session, evt);
         }
         return false;
      }

      /**
       * 处理触摸事件的内部实现。
       * <p>
       * 在ACTION_DOWN时记录坐标，在ACTION_UP时检查是否是点击手势，如果是则触发回调。
       * </p>
       */
      public boolean onTouch(BaseWidget widget, MotionEvent event) {
         int actionMasked = event.getAction();
         switch (actionMasked) {
               case 0:
                  downX = event.getRawX();
                  downY = event.getRawY();
                  return true;
               case 1:
                  // A moved gesture returns false and clears the stored start point.
                  if (moved) {
                     moved = false;
                     downX = 0.0f;
                     downY = 0.0f;
                     return false;
                  }
                  float curX = event.getRawX();
                  float curY = event.getRawY();
                  // Checked again on up because the release point itself may lie outside the
                  // tolerance. Example: down at (100,100) and up at (110,114) fires, but up at
                  // (115,100) does not, since 15 is not below 15.
                  if (Math.abs(curX - downX) >= 15.0f || Math.abs(curY - downY) >= 15.0f) {
                     moved = false;
                     return true;
                  }
                  if (callback != null) {
                     callback.onActions(widget, behaviorKey, model.getHandlers());
                     downX = 0.0f;
                     downY = 0.0f;
                     return true;
                  }
                  return true;
               case 2:
                  float curX2 = event.getRawX();
                  float curY2 = event.getRawY();
                  if (Math.abs(curX2 - downX) >= 15.0f || Math.abs(curY2 - downY) >= 15.0f) {
                     moved = true;
                     return true;
                  }
                  return true;
               case 3:
                  moved = false;
                  return true;
               default:
                  return true;
         }
      }
}
