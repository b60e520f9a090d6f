/*
 * Process-wide singleton holding the shared pieces that widget building needs: the render engine,
 * event handler, component provider, image loader, placeholder resolver and current component
 * list. init wires the provider and loader into the component, behaviour and action registries.
 * The setters are plain field writes, so a later call simply replaces what init or an earlier
 * setter left.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.widget;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.interaction.ActionProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.ViewBehaviorProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.ActionRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.DefaultViewBehaviorProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.DefaultActionProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.ViewBehaviorRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.EventHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.function.ExprFactoryImpl;
import com.bytedance.sdk.commonsdk.biz.proguard.session.RenderEngine;
import com.bytedance.sdk.commonsdk.biz.proguard.render.ComponentProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.render.Component;
import com.bytedance.sdk.commonsdk.biz.proguard.render.ComponentRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.template.PlaceholderResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局单例类。
 * 通过该类可以全局查询到组件搭建必要的数据，参考用法如下：
 * WidgetManager.getInstance().init(...)
 */
public class WidgetManager {

  public RenderEngine callback;
  public EventHandler handler;
  public ComponentProvider dataProvider;
  public ImageLoader2 imageLoader;
  public PlaceholderResolver helper;
  public List<Component> items;

  /**
   * volatile makes the double-checked locking in getInstance publish a fully constructed object to
   * other threads.
   */
  public volatile static WidgetManager instance = null;

  private WidgetManager() {
  }

  public static WidgetManager getInstance() {
    // The lock is taken only while instance is still null; the second check stops two threads that
    // both passed the first one from each creating an instance.
    if (instance == null) {
      synchronized (WidgetManager.class) {
        if (instance == null) {
          instance = new WidgetManager();
        }
      }
    }
    return instance;
  }

  public EventHandler getHandler() {
    return handler;
  }

  public RenderEngine getCallback() {
    return callback;
  }

  /**
   * Stores the provider and image loader, then rebuilds and re-registers the component list and
   * registers the default behaviours and actions. Without a resolver set before, placeholders
   * are read as expressions.
   */
  public void init(Context context, ComponentProvider provider, ImageLoader2 imageLoader) {
    this.dataProvider = provider;
    this.imageLoader = imageLoader;
    refreshItems();
    // null registers only the defaults; a later call with a provider registers the defaults plus
    // its descriptors again.
    registerItems(null);
    registerPageItems(null);
    // A resolver set with setHelper before init is kept; one set after init replaces this default.
    if (helper == null) {
      helper = new ExprFactoryImpl();
    }
  }

  public void registerItems(ViewBehaviorProvider provider) {
    DefaultViewBehaviorProvider defaultProvider = new DefaultViewBehaviorProvider();
    // Copied into a new list so addAll never modifies the list the default provider returned.
    List descriptors = new ArrayList<>(defaultProvider.getBehaviorDescriptors());
    if (provider != null) {
      descriptors.addAll(provider.getBehaviorDescriptors());
    }
    ViewBehaviorRegistry.register(descriptors);
  }

  public void setCallback(RenderEngine renderEngine) {
    this.callback = renderEngine;
  }

  public void registerPageItems(ActionProvider provider) {
    DefaultActionProvider defaultProvider = new DefaultActionProvider();
    // Same pattern as registerItems, for action descriptors.
    List descriptors = new ArrayList<>(defaultProvider.getDescriptors());
    if (provider != null) {
      descriptors.addAll(provider.getDescriptors());
    }
    ActionRegistry.register(descriptors);
  }

  public void setHandler(EventHandler handler) {
    this.handler = handler;
  }

  public void setHelper(PlaceholderResolver helper) {
    this.helper = helper;
  }

  /**
   * Each call builds a new list, so references to the previous list keep their old contents. The
   * built-in widgets come first and the provider's after them, so a provider can replace one.
   */
  public final void refreshItems() {
    this.items = new ArrayList<>(new DefaultComponentProvider().getComponents());
    // Before init, or with a null provider, only built-in components are registered.
    if (dataProvider != null) {
      items.addAll(dataProvider.getComponents());
    }

    ComponentRegistry.register(items);
  }

  public PlaceholderResolver getHelper() {
    return helper;
  }

  public ImageLoader2 getImageLoader() {
    return imageLoader;
  }
}
