package com.bytedance.sdk.commonsdk.biz.proguard.behavior;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 间隔执行行为类。
 * <p>
 * 当传入的数值达到指定间隔时触发回调，确保每个间隔只触发一次。
 * </p>
 */
public class IntervalBehavior extends BaseBehavior
{
      /**
       * Keyed by the configured interval and used to let each interval fire at most once per
       * instance.
       */
      public Map<Integer, Boolean> firedIntervals = new HashMap<>();

      public IntervalBehavior(Context context) {
         super(context);
      }

      /**
       * 执行间隔执行，按指定间隔数量执行回调。
       * <p>
       * 检查是否达到指定的间隔数量，如果达到且该间隔尚未触发过，则执行回调。
       * </p>
       */
      @Override
      public boolean execute(Object... args) {
         // Stays -1 when params or the interval are missing, so any non-negative count fires on the first call.
         int interval2 = -1;
         if (params != null) {
            interval2 = ValueParser.parseInt(params.get("interval"), -1);
         }
         int currentInterval = ((Integer) args[0]).intValue();
         // Reaching or passing the interval fires once. Later calls at or above it do nothing.
         if (currentInterval >= interval2) {
               Boolean call = firedIntervals.get(interval2);
               if (call == null || !call) {
                  firedIntervals.put(interval2, true);
                  callback.onActions(session, behaviorKey, model.getHandlers());
               }
         }
         return true;
      }
}
