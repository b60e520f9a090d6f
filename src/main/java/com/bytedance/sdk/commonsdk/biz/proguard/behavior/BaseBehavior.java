/*
 * Base for configurable interaction behaviors and the factory that builds them from widget and
 * action JSON. The factory parses the JSON into an ActionBinding and picks a concrete behavior
 * from its action's scheme. It then sets the session and model and calls load, which copies the
 * action's params, name, scheme, origin and host into public fields. Subclasses read those fields
 * in execute, so load must run after setModel and before execute. The factory does not set the
 * callback; callers supply it through setCallback.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.behavior;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.ActionBinding;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.InteractionListener;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.ViewBehaviorDescriptor;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.ViewBehaviorRegistry;

import java.util.Map;

import org.json.JSONObject;

/**
 * 交互行为抽象基类。
 * <p>
 * 定义了所有交互行为的基本接口和通用功能，包括：
 * - 行为模型的加载和解析
 * - 回调接口的注册和调用
 * - 目标地址的获取
 * </p>
 */
public abstract class BaseBehavior
{
   public Map<String, String> params;
   public String behaviorKey;
   public ActionBinding.Action2 settings;
   public String type;
   public String label;
   public String targetUrl;
   public Context context;
   public ActionBinding model;
   public BaseWidget session;
   public InteractionListener callback;

   public BaseBehavior(Context context) {
      this.context = context;
   }

   public void setSession(BaseWidget session) {
      this.session = session;
   }

   public String getTargetUrl() {
      return targetUrl;
   }

   /**
    * Leaves every copied field untouched when there is no model or the model has no action, so a
    * behavior loaded that way keeps null params.
    */
   public void load() {
      if (model == null) {
         return;
      }
      ActionBinding.Action2 data = model.getAction();
      settings = data;
      if (data == null) {
         return;
      }
      params = data.getParams();
      behaviorKey = settings.getName();
      type = settings.getScheme();
      label = settings.getOrigin();
      targetUrl = settings.getHost();
   }

   public String getBehaviorKey() {
      return behaviorKey;
   }

   public void setModel(ActionBinding model) {
      this.model = model;
   }

   public void setCallback(InteractionListener callback) {
      this.callback = callback;
   }

   public abstract boolean execute(Object... args);

   public static class BehaviorFactory
   {
      public static BaseBehavior create(Context context, BaseWidget session, JSONObject widgetJson, JSONObject actionsJson) {
         if (session == null || widgetJson == null) {
            return null;
         }
         ActionBinding mini = ActionBinding.parse(widgetJson, actionsJson);
         if (mini == null) {
            return null;
         }
         ActionBinding.Action2 settings = mini.getAction();
         if (settings == null) {
            return null;
         }
         String type = settings.getScheme();
         // Scheme "custom" bypasses the registry and always yields an EventBehavior.
         if (TextUtils.equals(type, "custom")) {
            BaseBehavior behavior = new EventBehavior(context);
            behavior.setSession(session);
            behavior.setModel(mini);
            behavior.load();
            return behavior;
         }
         ViewBehaviorDescriptor descriptor = null;
         // An empty or "global" scheme looks the behavior up by action name; any other scheme
         // looks it up by host instead.
         if (TextUtils.isEmpty(type) || TextUtils.equals(type, "global")) {
            descriptor = ViewBehaviorRegistry.find(settings.getName());
         } else {
            descriptor = ViewBehaviorRegistry.find(settings.getHost());
         }
         // No registered descriptor for the key means no behavior: null is returned, just as for a
         // missing session, widget JSON, parse result or action.
         if (descriptor == null) {
            return null;
         }
         BaseBehavior behavior2 = descriptor.createBehavior(context);
         behavior2.setSession(session);
         behavior2.setModel(mini);
         behavior2.load();
         return behavior2;
      }
   }
}
