/*
 * Builds a widget's behaviors from a JSON array of configs and sends what they trigger to action
 * executors. create makes one behavior per JSON object through BaseBehavior.BehaviorFactory and
 * indexes them in ActionMaps, and getBehavior then looks them up by key. onTouchEvent feeds touch
 * events to the gesture behaviors, while the trigger methods start the others directly. Each
 * behavior gets this handler as its callback just before it runs, so its results return through
 * onActions to dispatchActions, which runs one executor per action.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interaction;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.sdk.commonsdk.biz.proguard.behavior.BaseBehavior;
import com.bytedance.sdk.commonsdk.biz.proguard.behavior.DelayedClickBehavior;
import com.bytedance.sdk.commonsdk.biz.proguard.behavior.EventBehavior;
import com.bytedance.sdk.commonsdk.biz.proguard.behavior.LongPressBehavior;
import com.bytedance.sdk.commonsdk.biz.proguard.behavior.SwipeBehavior;
import com.bytedance.sdk.commonsdk.biz.proguard.behavior.TapBehavior;
import com.bytedance.sdk.commonsdk.biz.proguard.executor.ActionExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.render.RenderMarker;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组件监听交互事件，启动对应Behavior
 */
public class InteractionHandler implements InteractionListener {

    public ActionMaps actionMaps;
    /**
     * This is the same map object as actionMaps.behaviorsById, not a copy, and it is null when the
     * handler was built without ActionMaps.
     */
    public Map<String, BaseBehavior> gestureBehaviors;
    public BaseWidget host;
    public RenderMarker listener;
    /**
     * These hold the results of the last LongPressBehavior and TapBehavior runs. As fields, they
     * keep their values across calls until the next run overwrites them.
     */
    public boolean touchEndHandled;
    public boolean tapHandled;

    public InteractionHandler(BaseWidget host, ActionMaps actionMaps) {
        this.host = host;
        this.actionMaps = actionMaps;
        if (actionMaps != null) {
            gestureBehaviors = actionMaps.behaviorsById;
        }
    }

    /**
     * 创建交互处理器
     *
     * @param host   宿主组件
     * @param action action配置
     * @return 交互处理器实例
     */
    public static InteractionHandler create(BaseWidget host, String action) {
        if (host == null || TextUtils.isEmpty(action)) return null;
        try {
            // A string that is not a JSON array throws JSONException, which is logged and leads to
            // a null return, the same as an empty array.
            JSONArray array = new JSONArray(action);
            // 如果 action 为空，则不创建 InteractionHandler
            if (array.length() <= 0) {
                return null;
            }
            // create action map
            Map<String, BaseBehavior> behaviors = new HashMap<>();
            Map<String, BaseBehavior> uriBehaviors = new HashMap<>();
            ActionMaps actionMaps = new ActionMaps(behaviors, uriBehaviors);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    // Non-object elements, and configs for which the factory returns null, are
                    // skipped. The widget's render data is passed along with each config.
                    BaseBehavior behavior = BaseBehavior.BehaviorFactory.create(host.getView().getContext(), host, json,
                            host.getRenderData());
                    if (behavior != null) {
                        // map key
                        actionMaps.behaviorsById.put(behavior.getBehaviorKey(), behavior);
                        actionMaps.behaviorsByName.put(behavior.getTargetUrl(), behavior);
                    }
                }
            }
            return new InteractionHandler(host, actionMaps);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 触发所有 EventBehavior 行为
     */
    public void triggerShakes() {
        if (actionMaps == null) return;
        // Runs every EventBehavior in the map, in HashMap iteration order, with this handler as
        // callback. Other behavior types are left alone.
        Set<Map.Entry<String, BaseBehavior>> entrySet = actionMaps.behaviorsById.entrySet();
        for (Map.Entry<String, BaseBehavior> entry : entrySet) {
            if (entry != null) {
                BaseBehavior behavior = entry.getValue();
                if (behavior instanceof EventBehavior) {
                    behavior.setCallback(this);
                    behavior.execute();
                }
            }
        }
    }

    @Override
    public void onActions(BaseWidget host, String type, List<ActionBinding.Action2> actions) {
        // The host argument is not used, because dispatch goes to this handler's own host.
        dispatchActions(type, actions);
    }

    /**
     * 获取指定手势类型的行为
     *
     * @param type 手势类型
     * @return 行为实例
     */
    public BaseBehavior getBehavior(String type) {
        if (gestureBehaviors == null || gestureBehaviors.isEmpty()) return null;
        if (TextUtils.isEmpty(type)) return null;
        return gestureBehaviors.get(type);
    }

    /**
     * 触发摇一摇行为
     */
    public void triggerShake() {
        // Only the behavior stored under "shake" runs here, unlike triggerShakes, which runs every
        // EventBehavior. Nothing happens when the key is absent.
        BaseBehavior behavior = getBehavior("shake");
        if (behavior == null) return;
        behavior.setCallback(this);
        behavior.execute();
    }

    /**
     * 分发动作绑定
     *
     * @param type  手势类型
     * @param binds 动作绑定列表
     */
    public final void dispatchActions(String type, List<ActionBinding.Action2> binds) {
        // Binds run in list order, with each executor created and executed before the next bind.
        // Null binds and null executors are skipped.
        if (binds == null || binds.isEmpty()) return;
        for (ActionBinding.Action2 bind : binds) {
            if (bind == null) continue;
            ActionExecutor.ActionExecutorFactory factory = null;
            ActionExecutor executor = factory.create(host, type, bind);
            if (executor != null) {
                executor.execute();
            }
        }
    }

    /**
     * 设置交互监听器
     *
     * @param listener 监听器
     */
    public void setListener(RenderMarker listener) {
        this.listener = listener;
    }

    /**
     * 处理触摸事件，根据不同手势类型触发对应行为
     *
     * @param event 触摸事件
     * @return 事件是否已处理
     */
    public boolean onTouchEvent(MotionEvent event) {
        // handle touchStart event
        BaseBehavior touchStart = getBehavior("touchStart");
        // touchStart runs first when it is a DelayedClickBehavior, and its result has no effect on
        // the return value.
        if (touchStart instanceof DelayedClickBehavior) {
            touchStart.setCallback(this);
            touchStart.execute(event);
        }

        BaseBehavior touchEnd = getBehavior("touchEnd");
        BaseBehavior tap = getBehavior("tap");
        BaseBehavior slide = getBehavior("slide");

        if (touchEnd instanceof LongPressBehavior) {
            touchEnd.setCallback(this);
            touchEndHandled = touchEnd.execute(event);
        }

        // With neither tap nor slide registered, the long-press result alone decides whether the
        // event is consumed.
        if (tap == null && slide == null) {
            return touchEndHandled;
        }

        // A release that ends a handled long press is consumed here, so tap and slide do not see
        // that ACTION_UP. For example, an ACTION_UP after touchEnd returned true returns true
        // without running them.
        if (touchEndHandled && event.getAction() == MotionEvent.ACTION_UP) {
            return true;
        }

        // Tap takes precedence over slide: once tapHandled is true, the swipe behavior is not run
        // for this event.
        if (tap instanceof TapBehavior) {
            tap.setCallback(this);
            tapHandled = tap.execute(event);
        }
        if (tapHandled) return true;

        if (slide instanceof SwipeBehavior) {
            slide.setCallback(this);
            return slide.execute(event);
        }

        // This is false at this point, because a true tapHandled has already returned above.
        return tapHandled;
    }

    /**
     * 触发计时器行为
     */
    public void triggerTimer() {
        // Follows the same pattern as triggerShake for the "timer" key, and triggerTwist below
        // does the same for "twist".
        BaseBehavior behavior = getBehavior("timer");
        if (behavior == null) return;
        behavior.setCallback(this);
        behavior.execute();
    }

    /**
     * 触发扭转行为
     */
    public void triggerTwist() {
        BaseBehavior behavior = getBehavior("twist");
        if (behavior == null) return;
        behavior.setCallback(this);
        behavior.execute();
    }

    /**
     * action 集合
     */
    public static class ActionMaps {
        // 交互 instance
        public Map<String, BaseBehavior> behaviorsById;
        /**
         * Indexes the same behaviors by target URL. behaviorsById holds them by behavior key and
         * is the map that getBehavior reads.
         */
        public Map<String, BaseBehavior> behaviorsByName;

        public ActionMaps(Map<String, BaseBehavior> instanceMap, Map<String, BaseBehavior> uriMap) {
            this.behaviorsById = instanceMap;
            this.behaviorsByName = uriMap;
        }

    }
}
