/*
 * Builds a tree of widgets from a parsed JSON template, filling placeholders in ids and attributes
 * from the shared data object, and can later push new data through the same tree. There are two
 * build paths. renderFromJson goes through renderInternal, which drops nodes whose name has no
 * registered component. renderWithData goes through renderNode, which swaps in a plain View
 * instead, sorts children by their "order" prop, and then runs bindRecursive to attach listeners.
 * The fields data, templateTree, rootWidget and the missing-widget record are shared by every
 * pass, so the data, template and handlers should be set before rendering, and refresh needs a
 * tree from an earlier render.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.container.ViewGroupWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.event2.EventRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.session.RenderEngine;
import com.bytedance.sdk.commonsdk.biz.proguard.session.RenderSession;
import com.bytedance.sdk.commonsdk.biz.proguard.template.PlaceholderReplacer;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.WidgetManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class TemplateEngine {
    public RenderCallback listener;
    public NodeListener viewCallback;
    public TouchHandler eventHandler;
    public TemplateListener renderTask;
    public JSONObject globalData;
    public Context context;
    public boolean enabled = true;
    public boolean forceRefresh = false;
    /**
     * Holds the last widget assigned by a render pass; nested calls overwrite it in turn, so the
     * outermost call's widget is what remains.
     */
    public BaseWidget<View> rootWidget;
    /**
     * Created lazily on the first unknown node name; stays null while every name resolves, and
     * duplicates are kept.
     */
    public List<String> missingWidgetNames;
    public boolean hasMissingWidgets;
    /**
     * Placeholder source for every id and attribute substitution; replaced by renderWithData,
     * setTemplate and refresh.
     */
    public JSONObject data;
    public RenderDelegate renderMonitor;
    public RenderMarker styleHandler;
    public AnimationContext templateInfo;
    public String templateName;
    public EventRegistry extraData;
    /**
     * Set by renderFromJson and renderWithData; RecyclerLayout children and the body-format flag
     * are read from it.
     */
    public TemplateParser templateTree;

    public TemplateEngine(Context context) {
        this.context = context;
    }

    public void setListener(RenderCallback renderCallback) {
        this.listener = renderCallback;
    }

    /**
     * Uses the dropping path (renderInternal) and not renderNode, so unknown node names are left
     * out of the tree instead of becoming a View.
     */
    public BaseWidget<View> render(TemplateParser.TemplateNode templateElement) {
        rootWidget = renderInternal(templateElement, null);
        return rootWidget;
    }

    public BaseWidget<View> renderNode(TemplateParser.TemplateNode templateElement, BaseWidget<View> parentWidget) {
        // A node without attributes yields null, and the parent loops below skip null children.
        if (!TemplateParser.hasAttributes(templateElement)) {
            return null;
        }
        if (this.viewCallback != null) {
            this.viewCallback.onNodeCreated(templateElement);
        }
        String localName = templateElement.getNodeName();
        Component factory = ComponentRegistry.findComponent(localName);
        if (factory == null) {
            // The original, unresolved name is recorded before the fallback, so
            // getMissingWidgetNames reports what the template asked for, not "View".
            this.hasMissingWidgets = true;
            if (this.missingWidgetNames == null) {
                this.missingWidgetNames = new ArrayList();
            }
            this.missingWidgetNames.add(localName);
            // Unknown widget: fall back to a plain View
            localName = "View";
            // Rewrites the node itself, so any later pass over the same template sees "View" and
            // no longer records it as missing.
            templateElement.setNodeName(localName);
            factory = ComponentRegistry.findComponent(localName);
            if (factory == null) {
                return null;
            }
        }
        BaseWidget<View> widget = factory.createView(this.context);
        if (widget == null) {
            return null;
        }
        JSONObject props = templateElement.getProps();
        ViewGroupWidget.LayoutParams layoutParams = null;
        String id = PlaceholderReplacer.replace(templateElement.getNodeId(), this.data);
        widget.setId(id);
        widget.setWidgetName(localName);
        widget.setProps(props);
        widget.setNode(templateElement);
        widget.setData(this.data);
        // With no parsed template, for example when render is called directly, widgets default to
        // body format.
        if (this.templateTree == null) {
            widget.setBodyFormat(true);
        } else {
            widget.setBodyFormat(this.templateTree.isBodyFormat());
        }
        widget.setAnimationContext(this.templateInfo);
        widget.setEventRegistry(this.extraData);
        Iterator<String> keys = props.keys();
        // Only a container parent supplies layout params; the root, with a null parent, gets none
        // and keeps its own.
        if (parentWidget instanceof ViewGroupWidget) {
            layoutParams = ((ViewGroupWidget) parentWidget).createLayoutParams();
            widget.setParent((ViewGroupWidget) parentWidget);
        }
        while (keys.hasNext()) {
            String str = keys.next();
            String value = PlaceholderReplacer.replace(props.optString(str), this.data);
            // Each prop goes both to the widget and to the parent's layout-params builder, so one
            // key such as a margin can reach both.
            widget.setAttribute(str, value);
            if (layoutParams != null) {
                layoutParams.setAttribute(this.context, str, value);
            }
        }
        if (layoutParams != null) {
            widget.setLayoutParams(layoutParams.toLayoutParams());
        }
        if (widget instanceof ViewGroupWidget) {
            List<TemplateParser.TemplateNode> list = templateElement.getChildren();
            // A container with no template children only gets content when it is a RecyclerLayout,
            // whose children come from the parser's sub-templates; any other empty container
            // returns as is.
            if (list == null || list.size() <= 0) {
                if (TextUtils.equals(widget.getWidgetName(), "RecyclerLayout")) {
                    List<TemplateParser.TemplateNode> subtemplates = this.templateTree.buildSubTemplates();
                    if (subtemplates != null && subtemplates.size() > 0) {
                        for (TemplateParser.TemplateNode node : subtemplates) {
                            BaseWidget<View> childWidget = renderNode(node, widget);
                            // Sub-template children are added only when visible, unlike regular
                            // children below, which are filtered on isOverlay.
                            if (childWidget != null && childWidget.isVisible()) {
                                ((ViewGroupWidget) widget).addChild(childWidget);
                            }
                        }
                    }
                }
                // This early return skips the rootWidget assignment at the end of the method.
                return widget;
            }
            if (TextUtils.equals(widget.getWidgetName(), "Swiper")) {
                // A Swiper with more or fewer than one child is only logged; all of its children
                // are still rendered and added.
                if(list.size() != 1) {
                    Log.e("UGTemplateEngine", "Swiper must be only one widget");
                }
            }
            // Sorting is best effort: any Throwable, for example from a list that cannot be
            // changed, is swallowed and the children keep template order.
            try {
                Collections.sort(list, new Comparator<TemplateParser.TemplateNode>() {
                    public int compare(TemplateParser.TemplateNode node1, TemplateParser.TemplateNode node2) {
                        // A missing "order" counts as 0, and Collections.sort is stable, so for
                        // orders 2, none, 1 the result is none, 1, 2, and ties keep their template
                        // order.
                        return node1.getProps().optInt("order", 0) - node2.getProps().optInt("order", 0);
                    }
                });
            } catch (Throwable th) {
            }
            for (TemplateParser.TemplateNode childElem : list) {
                BaseWidget<View> newChild = renderNode(childElem, widget);
                // Children are added with the layout params built while they were rendered,
                // because renderNode sets those params before recursing into children.
                if (newChild != null && !newChild.isOverlay()) {
                    ((ViewGroupWidget) widget).addChild(newChild, newChild.getLayoutParams());
                }
            }
        }
        // Assigned after the children, so the outermost call's assignment is the one that remains.
        this.rootWidget = widget;
        return widget;
    }

    public BaseWidget<View> renderFromJson(JSONObject jsonObject) {
        // The monitor is notified before the parser is built and again after the tree exists; the
        // delegate is attached only when a root was produced.
        if (this.renderMonitor != null) {
            this.renderMonitor.onDismiss();
        }
        // Parses against the current data, which must be set beforehand, for example through
        // setTemplate.
        this.templateTree = new TemplateParser(jsonObject, this.data);
        if (this.renderTask instanceof RenderSession) {
            ((RenderSession) this.renderTask).setSdkVersion(this.templateTree.getSdkVersion());
        }
        this.rootWidget = renderInternal(this.templateTree.parseRoot(), null);
        if (this.renderMonitor != null) {
            this.renderMonitor.onError();
            if (this.rootWidget != null) {
                this.rootWidget.setRenderDelegate(this.renderMonitor);
            }
        }
        return this.rootWidget;
    }

    public BaseWidget<View> renderWithData(JSONObject data, JSONObject playerData, JSONObject traverseData) {
        // playerData becomes the shared data first, so both the parser and every placeholder in
        // renderNode resolve against it.
        this.data = playerData;
        if (this.renderMonitor != null) {
            this.renderMonitor.onDismiss();
        }
        this.templateTree = new TemplateParser(data, playerData, traverseData);
        // Each call gets a fresh registry, which every widget built in this pass receives from
        // renderNode.
        this.extraData = new EventRegistry();
        if (this.renderTask instanceof RenderSession) {
            ((RenderSession) this.renderTask).setSdkVersion(this.templateTree.getSdkVersion());
        }
        this.rootWidget = renderNode(this.templateTree.parseRoot(), null);
        if (this.renderMonitor != null) {
            this.renderMonitor.onError();
            this.rootWidget.setRenderDelegate(this.renderMonitor);
        }
        // Attaches listeners and re-resolves attributes after the whole tree exists, so layout
        // params can be rebuilt against each parent.
        bindRecursive(this.rootWidget);
        return this.rootWidget;
    }

    /**
     * Visits the tree in pre-order: a container handles the event before its children, and every
     * widget gets the same name and arguments.
     */
    public void dispatchEvent(BaseWidget<View> ugWidget, String str, Object... objArr) {
        if (ugWidget != null) {
            ugWidget.handleEvent(str, objArr);
            if (ugWidget instanceof ViewGroupWidget) {
                List<BaseWidget<View>> list = ((ViewGroupWidget) ugWidget).getChildren();
                if (list == null || list.isEmpty()) {
                    return;
                }
                Iterator<BaseWidget<View>> it = list.iterator();
                while (it.hasNext()) {
                    dispatchEvent(it.next(), str, objArr);
                }
            }
        }
    }

    /**
     * Attributes and layout params are re-resolved only for widgets with a parent; the root's own
     * attributes are left as they are, but its children are still visited.
     */
    public void resolveBindings(BaseWidget<View> ugWidget) {
        if (ugWidget != null) {
            ViewGroupWidget parent = ugWidget.getParent();
            if (parent != null) {
                // A fresh params object is built from the parent each time, so earlier layout
                // values that are no longer among the attributes are dropped.
                ViewGroupWidget.LayoutParams layoutParams = parent.createLayoutParams();
                Iterator<String> keys = ugWidget.getAttributes().keys();
                while (keys.hasNext()) {
                    String str = keys.next();
                    String replace = PlaceholderReplacer.replace(ugWidget.getAttributes().optString(str), this.data);
                    ugWidget.setAttribute(str, replace);
                    layoutParams.setAttribute(this.context, str, replace);
                }
                ugWidget.setLayoutParams(layoutParams.toLayoutParams());
            }
            if (ugWidget instanceof ViewGroupWidget) {
                List<BaseWidget<View>> list = ((ViewGroupWidget) ugWidget).getChildren();
                if (list != null && list.size() > 0) {
                    for (BaseWidget<View> iUgWidget : list) {
                        resolveBindings(iUgWidget);
                    }
                }
            }
        }
    }

    /**
     * Pre-order: a container refreshes before its children, and a leaf refreshes once; the return
     * statements only end the container branch.
     */
    public void bindData(BaseWidget<View> ugWidget, JSONObject jsonObject) {
        if (ugWidget != null) {
            if (ugWidget instanceof ViewGroupWidget) {
                ugWidget.refreshData(jsonObject);
                List<BaseWidget<View>> list = ((ViewGroupWidget) ugWidget).getChildren();
                if (list != null && list.size() > 0) {
                    for (BaseWidget<View> iUgWidget : list) {
                        bindData(iUgWidget, jsonObject);
                    }
                    return;
                }
                return;
            }
            ugWidget.refreshData(jsonObject);
        }
    }

    /**
     * Wraps the listener in a session when the global WidgetManager offers a callback that creates
     * one; otherwise the raw listener is kept.
     */
    public void setRenderTask(TemplateListener templateListener) {
        RenderEngine callback = WidgetManager.getInstance().getCallback();
        if (callback == null) {
            this.renderTask = templateListener;
            return;
        }
        RenderSession session = callback.createSession(templateListener);
        if (session == null) {
            this.renderTask = templateListener;
            return;
        }
        // globalData, enabled and forceRefresh are copied at this moment, so set them before
        // calling; later changes to the fields do not reach the session.
        session.setGlobalData(this.globalData);
        session.setEnabled(this.enabled);
        session.setForceRefresh(this.forceRefresh);
        // The SDK version is known only after a template has been parsed; the render methods set
        // it again on a later parse.
        if (this.templateTree != null) {
            session.setSdkVersion(this.templateTree.getSdkVersion());
        }
        this.renderTask = session;
    }

    public void setViewCallback(NodeListener nodeListener) {
        this.viewCallback = nodeListener;
    }

    public void setEventHandler(TouchHandler touchHandler) {
        this.eventHandler = touchHandler;
    }

    public void setTemplate(String str, AnimationContext animationContext) {
        this.templateInfo = animationContext;
        this.templateName = str;
        // A null context keeps the previous data, while the template name and the context field
        // are still replaced.
        if (animationContext != null) {
            this.data = animationContext.getTargetJson();
        }
    }

    /**
     * Writes {"i18n": ...} under "xNode" into the shared data, so placeholders resolved afterwards
     * can refer to this widget's i18n entry; each i18n widget overwrites the previous entry.
     */
    public final void addI18nInfo(BaseWidget<View> ugWidget) {
        // Any exception, including one from a null widget or null data, is swallowed and leaves
        // data unchanged.
        try {
            if (ugWidget.isI18n() && ugWidget.getNode() != null && ugWidget.getNode().getI18n() != null) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("i18n", ugWidget.getNode().getI18n());
                this.data.put("xNode", jSONObject);
            }
        } catch (Exception e) {
        }
    }

    public boolean getHasMissingWidgets() {
        return this.hasMissingWidgets;
    }

    /**
     * Same construction as renderNode, but unknown names return null, so the whole subtree under
     * them is dropped; children are not sorted, and layout params are applied only after the
     * children are built.
     */
    public BaseWidget<View> renderInternal(TemplateParser.TemplateNode templateElement, BaseWidget<View> parentWidget) {
        if (!TemplateParser.hasAttributes(templateElement)) {
            return null;
        }
        if (this.viewCallback != null) {
            this.viewCallback.onNodeCreated(templateElement);
        }
        String localName = templateElement.getNodeName();
        Component factory = ComponentRegistry.findComponent(localName);
        if (factory == null) {
            this.hasMissingWidgets = true;
            if (this.missingWidgetNames == null) {
                this.missingWidgetNames = new ArrayList();
            }
            this.missingWidgetNames.add(localName);
            // No fallback here: the name is recorded and the node and its children are skipped.
            return null;
        }
        BaseWidget<View> widget = factory.createView(this.context);
        if (widget == null) {
            return null;
        }
        ViewGroupWidget.LayoutParams layoutParams = null;
        String id = PlaceholderReplacer.replace(templateElement.getNodeId(), this.data);
        widget.setId(id);
        widget.setWidgetName(localName);
        widget.setProps(templateElement.getProps());
        widget.setNode(templateElement);
        widget.setAnimationContext(this.templateInfo);
        if (parentWidget instanceof ViewGroupWidget) {
            widget.setParent((ViewGroupWidget) parentWidget);
            layoutParams = ((ViewGroupWidget) parentWidget).createLayoutParams();
        }
        Iterator<String> keys = templateElement.getProps().keys();
        while (keys.hasNext()) {
            String str = keys.next();
            String value = PlaceholderReplacer.replace(templateElement.getProps().optString(str), this.data);
            widget.setAttribute(str, value);
            if (layoutParams != null) {
                layoutParams.setAttribute(this.context, str, value);
            }
        }
        if (widget instanceof ViewGroupWidget) {
            List<TemplateParser.TemplateNode> list = templateElement.getChildren();
            if (list == null || list.size() <= 0) {
                if (TextUtils.equals(widget.getWidgetName(), "RecyclerLayout")) {
                    List<TemplateParser.TemplateNode> subtemplates = this.templateTree.buildSubTemplates();
                    if (subtemplates != null && subtemplates.size() > 0) {
                        for (TemplateParser.TemplateNode node : subtemplates) {
                            BaseWidget<View> childWidget = renderInternal(node, widget);
                            if (childWidget != null && childWidget.isVisible()) {
                                ((ViewGroupWidget) widget).addChild(childWidget);
                            }
                        }
                    }
                }
                return widget;
            }
            if (TextUtils.equals(widget.getWidgetName(), "Swiper")) {
                if(list.size() != 1) {
                    Log.e("UGTemplateEngine", "Swiper must be only one widget");
                }
            }
            for (TemplateParser.TemplateNode childElem : list) {
                BaseWidget<View> newChild = renderInternal(childElem, widget);
                // Children are added only when visible and without explicit layout params; the
                // params are set on each child at the end of its own call.
                if (newChild != null && newChild.isVisible()) {
                    ((ViewGroupWidget) widget).addChild(newChild);
                }
            }
        }
        if (layoutParams != null) {
            widget.setLayoutParams(layoutParams.toLayoutParams());
        }
        this.rootWidget = widget;
        return widget;
    }

    public List<String> getMissingWidgetNames() {
        return this.missingWidgetNames;
    }

    /**
     * Needs a tree from an earlier render; with a null rootWidget both passes do nothing and a
     * result is still reported.
     */
    public void refresh(JSONObject data) {
        if (this.renderMonitor != null) {
            this.renderMonitor.onVisible();
        }
        this.data = data;
        // Widgets get the new data first, then bindRecursive re-resolves placeholders against the
        // same object.
        bindData(this.rootWidget, data);
        bindRecursive(this.rootWidget);
        if (this.renderMonitor != null) {
            // Code 0 is reported with the current root once both passes have finished.
            RenderResult mRendererResult = new RenderResult();
            mRendererResult.setCode(0);
            mRendererResult.setListener(this.rootWidget);
            this.renderMonitor.onResult(mRendererResult);
        }
    }

    /**
     * Re-resolves placeholders in each widget's attributes against the shared data, rebuilds its
     * layout params from the parent, and attaches the engine's handlers.
     */
    public final void bindRecursive(BaseWidget<View> ugWidget) {
        if (ugWidget != null) {
            JSONObject attrs = ugWidget.getAttributes();
            Iterator<String> keys = attrs.keys();
            ViewGroupWidget.LayoutParams layoutParams = null;
            ViewGroupWidget parent = ugWidget.getParent();
            if (parent != null) {
                layoutParams = parent.createLayoutParams();
            }
            // Runs before the attribute loop so this widget's i18n entry is already in data when
            // its placeholders are replaced.
            addI18nInfo(ugWidget);
            while (keys.hasNext()) {
                String str = keys.next();
                String value = PlaceholderReplacer.replace(attrs.optString(str), this.data);
                ugWidget.setAttribute(str, value);
                if (layoutParams != null) {
                    layoutParams.setAttribute(this.context, str, value);
                }
            }
            ugWidget.setRenderCallback(this.listener);
            ugWidget.setTemplateListener(this.renderTask);
            ugWidget.setTouchHandler(this.eventHandler);
            // A null style handler leaves any marker the widget already has in place.
            if (this.styleHandler != null) {
                ugWidget.setRenderMarker(this.styleHandler);
            }
            // Children are bound before this widget's layout params and finishBinding, so
            // finishBinding runs bottom-up, with leaves first and the root last.
            if (ugWidget instanceof ViewGroupWidget) {
                List<BaseWidget<View>> list = ((ViewGroupWidget) ugWidget).getChildren();
                if (list != null && list.size() > 0) {
                    for (BaseWidget<View> iUgWidget : list) {
                        bindRecursive(iUgWidget);
                    }
                }
            }
            if (layoutParams != null) {
                ugWidget.setLayoutParams(layoutParams.toLayoutParams());
            }
            ugWidget.finishBinding();
        }
    }
}
