/*
 * Holds one template node's view and the values its attributes give it, and turns those values
 * into view state. setAttribute only parses each attribute into fields: sizes and offsets to px,
 * colours to ints or gradients, and events into a map by type. It never touches the view.
 * finishBinding then calls render, which applies those fields through applyProperties, builds or
 * keeps the interaction handler and installs one touch listener that feeds onTouchEvent. Only the
 * first binding pass, tracked by rendered, starts the animation and schedules node events, and
 * every pass reports to the render callback.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.container;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.commonsdk.biz.proguard.animation2.NodeAnimationController;
import com.bytedance.sdk.commonsdk.biz.proguard.behavior.BaseBehavior;
import com.bytedance.sdk.commonsdk.biz.proguard.event2.EventRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.InteractionHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.render.AnimationContext;
import com.bytedance.sdk.commonsdk.biz.proguard.render.AnimationSet;
import com.bytedance.sdk.commonsdk.biz.proguard.render.RenderCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.render.RenderDelegate;
import com.bytedance.sdk.commonsdk.biz.proguard.render.RenderMarker;
import com.bytedance.sdk.commonsdk.biz.proguard.render.TemplateListener;
import com.bytedance.sdk.commonsdk.biz.proguard.render.TemplateParser;
import com.bytedance.sdk.commonsdk.biz.proguard.render.TouchHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.render.UGenEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.render.ViewAnimator;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.JsonMerger;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One node of a rendered template: its view, the attributes the template gives it and the
 * callbacks of the render. The engine sets the attributes one by one with setAttribute, then
 * finishBinding renders them onto the view, sets up the node's interactions, starts its
 * animation and schedules its node events.
 */
public class BaseWidget<T extends View> implements TemplateListener.ViewCallback, TemplateListener.Options {
    /**
     * Assigned in the constructor before createView runs, since createView builds the view from
     * it.
     */
    public Context context;
    /**
     * Made once in the constructor; applyProperties, render and startAnimation all return early
     * when it is null.
     */
    public T view;
    public String id;
    public String tag;
    public String widgetName;
    /**
     * Followed upward by scheduleEvents to find the root; null marks the root.
     */
    public ViewGroupWidget parent;
    public TemplateParser.TemplateNode node;
    /**
     * The template's own attributes, placeholders unresolved, so a refresh can resolve them again.
     */
    public JSONObject props;
    /**
     * Only stored by bindData, refreshData and setData; getData and getRenderData both return it.
     */
    public JSONObject data;
    public boolean bodyFormat;
    /**
     * The template's context, handed to the image loader with each request.
     */
    public AnimationContext imageRequest;
    public EventRegistry eventRegistry;
    public ViewGroup.LayoutParams layoutParams;
    public RenderDelegate renderDelegate;
    public RenderCallback eventHandler;
    public TemplateListener renderTask;
    public TouchHandler clickListener;
    public RenderMarker renderMarker;
    /**
     * Set by finishBinding on its first pass.
     */
    public boolean rendered;

    /**
     * Sizes in px, or -1 (match_parent) and -2 (wrap_content).
     */
    public int width = -2;
    public int height = -2;
    /**
     * Set by any backgroundColor attribute, even one that parses to a gradient; with radius and
     * strokeWidth it decides whether applyProperties replaces the view's background.
     */
    public boolean hasBackground;
    public int backgroundColor;
    /**
     * Non-null only after a linear-gradient backgroundColor. A later solid colour resets it to
     * null, while backgroundColor keeps its last solid value underneath a gradient.
     */
    public ColorUtils.GradientData backgroundGradient;
    public float radius;
    public float strokeWidth;
    public int strokeColor;
    public float alpha = 1f;
    public float translateX;
    public float translateY;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float rotateX;
    public float rotateY;
    public float rotateZ;
    /**
     * Free text: applyProperties maps "gone" and "invisible" to those states and anything else,
     * null included, to visible.
     */
    public String visibility = "visible";
    public boolean overlay;
    public float padding;
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;
    /**
     * Each flag records that its padding attribute was given at all, so a side set to 0 still
     * overrides the shared padding.
     */
    public boolean hasPadding;
    public boolean hasPaddingLeft;
    public boolean hasPaddingTop;
    public boolean hasPaddingRight;
    public boolean hasPaddingBottom;

    /**
     * The node events of the "events" attribute, by their "type".
     */
    public Map<String, JSONObject> eventMap = new LinkedHashMap<>();
    /**
     * Raw interactions text, parsed only in render.
     */
    public String interactions;
    /**
     * The "interactions" text the current handler was made from.
     */
    public String interactionSource;
    public InteractionHandler interactionHandler;
    /**
     * Raw animation text, parsed by AnimationSet each time startAnimation runs.
     */
    public String animation;
    public ViewAnimator viewAnimator;
    /**
     * Keeps the scheduled node events reachable: their handlers hold them only weakly.
     */
    public List<NodeAnimationController> nodeEvents = new ArrayList<>();

    public BaseWidget(Context context) {
        this(context, null);
    }

    /**
     * The view is made here, so createView may use only the context.
     */
    public BaseWidget(Context context, ViewGroupWidget parent) {
        this.context = context;
        this.parent = parent;
        // Unchecked cast: a createView result that is not a T is not caught here, only where the
        // view is later used as a T.
        this.view = (T) createView();
    }

    /**
     * A plain View; each widget returns its own view.
     */
    public View createView() {
        return new View(context);
    }

    public T getView() {
        return view;
    }

    /**
     * Reads one attribute of the template. The widget keeps the value and shows it on the next
     * render.
     */
    public void setAttribute(String key, String value) {
        // A null or empty key is dropped; unknown keys fall to the default case and are ignored as
        // well.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        switch (key) {
            case "tag":
                tag = value;
                break;
            case "width":
                width = parseSize(value);
                break;
            case "height":
                height = parseSize(value);
                break;
            case "backgroundColor":
                // The flag is raised before parsing, so even a colour that fails to parse makes
                // applyProperties install a drawable.
                hasBackground = true;
                if (ColorUtils.isLinearGradient(value)) {
                    backgroundGradient = ColorUtils.parseGradient(value);
                } else {
                    backgroundGradient = null;
                    backgroundColor = ColorUtils.parseColor(value);
                }
                break;
            case "borderRadius":
                // Lengths (radius, border width, translations) are converted from dp to px here,
                // once, so applyProperties uses them unchanged; scale, rotation and alpha stay as
                // given.
                radius = DisplayUtils.dpToPx(context, ValueParser.parseFloat(value, 0f));
                break;
            case "borderWidth":
                strokeWidth = DisplayUtils.dpToPx(context, ValueParser.parseFloat(value, 0f));
                break;
            case "borderColor":
                strokeColor = ColorUtils.parseColor(value);
                break;
            case "alpha":
                // Alpha and the scales pass 1f, their no-op value, where the other numeric
                // attributes pass 0f.
                alpha = ValueParser.parseFloat(value, 1f);
                break;
            case "translateX":
                translateX = DisplayUtils.dpToPx(context, ValueParser.parseFloat(value, 0f));
                break;
            case "translateY":
                translateY = DisplayUtils.dpToPx(context, ValueParser.parseFloat(value, 0f));
                break;
            case "scaleX":
                scaleX = ValueParser.parseFloat(value, 1f);
                break;
            case "scaleY":
                scaleY = ValueParser.parseFloat(value, 1f);
                break;
            case "rotateX":
                rotateX = ValueParser.parseFloat(value, 0f);
                break;
            case "rotateY":
                rotateY = ValueParser.parseFloat(value, 0f);
                break;
            case "rotateZ":
                rotateZ = ValueParser.parseFloat(value, 0f);
                break;
            case "visibility":
                visibility = value;
                break;
            case "overlay":
                overlay = ValueParser.parseBoolean(value, false);
                break;
            case "padding":
                // Each padding key also raises its flag. applyProperties prefers a side's own
                // value over padding, so padding of 8px with paddingLeft of 4px gives left 4 and
                // top, right and bottom 8.
                padding = DisplayUtils.parseDpToPx(context, value);
                hasPadding = true;
                break;
            case "paddingLeft":
                paddingLeft = DisplayUtils.parseDpToPx(context, value);
                hasPaddingLeft = true;
                break;
            case "paddingTop":
                paddingTop = DisplayUtils.parseDpToPx(context, value);
                hasPaddingTop = true;
                break;
            case "paddingRight":
                paddingRight = DisplayUtils.parseDpToPx(context, value);
                hasPaddingRight = true;
                break;
            case "paddingBottom":
                paddingBottom = DisplayUtils.parseDpToPx(context, value);
                hasPaddingBottom = true;
                break;
            case "interactions":
                interactions = value;
                break;
            case "animation":
                animation = value;
                break;
            case "events":
                // Cleared first so a second events attribute replaces the earlier set rather than
                // adding to it.
                eventMap.clear();
                JSONArray events = JsonMerger.parseArray(value, new JSONArray());
                for (int i = 0; i < events.length(); i++) {
                    // Non-object entries are skipped. Two events of the same type keep only the
                    // later one, and an event without a type is stored under the empty string that
                    // optString returns.
                    JSONObject event = events.optJSONObject(i);
                    if (event != null) {
                        eventMap.put(event.optString("type"), event);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * "match_parent" and "wrap_content", else dp.
     */
    public final int parseSize(String value) {
        // The keywords map to the LayoutParams constants -1 and -2; anything else goes through dp
        // parsing and is truncated to whole px by the int cast.
        if (TextUtils.equals(value, "match_parent")) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (TextUtils.equals(value, "wrap_content")) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return (int) DisplayUtils.parseDpToPx(context, value);
    }

    /**
     * Shows the common attributes on the view: background with corner radius and border,
     * transforms, visibility and padding.
     */
    public void applyProperties() {
        if (view == null) {
            return;
        }
        // Without a background colour, radius or border, the view keeps whatever background it
        // already has.
        if (hasBackground || radius > 0 || strokeWidth > 0) {
            view.setBackground(createBackground(backgroundColor, backgroundGradient));
        }
        view.setAlpha(alpha);
        view.setTranslationX(translateX);
        view.setTranslationY(translateY);
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        view.setRotationX(rotateX);
        view.setRotationY(rotateY);
        view.setRotation(rotateZ);
        if (TextUtils.equals(visibility, "gone")) {
            view.setVisibility(View.GONE);
        } else if (TextUtils.equals(visibility, "invisible")) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        if (hasPadding || hasPaddingLeft || hasPaddingTop || hasPaddingRight || hasPaddingBottom) {
            // Fractional px values are truncated by the int casts.
            view.setPadding((int) (hasPaddingLeft ? paddingLeft : padding), (int) (hasPaddingTop ? paddingTop : padding),
                    (int) (hasPaddingRight ? paddingRight : padding), (int) (hasPaddingBottom ? paddingBottom : padding));
        }
    }

    /**
     * A solid colour or, when given, a gradient, with this widget's corner radius and border.
     */
    public GradientDrawable createBackground(int color, ColorUtils.GradientData gradient) {
        GradientDrawable drawable = new GradientDrawable();
        // A gradient without colours falls back to the solid colour.
        if (gradient != null && gradient.colors != null) {
            drawable.setOrientation(gradient.orientation);
            drawable.setColors(gradient.colors);
        } else {
            drawable.setColor(color);
        }
        // A radius of 0 leaves square corners.
        drawable.setCornerRadius(radius);
        // The border is drawn only for a positive width, and that width is truncated to whole px.
        if (strokeWidth > 0) {
            drawable.setStroke((int) strokeWidth, strokeColor);
        }
        return drawable;
    }

    /**
     * Shows the attributes and joins the touch handling: the interactions of the "interactions"
     * attribute (made again only when that text changed) and the render's touch handler.
     */
    public void render() {
        // applyProperties checks the view itself; the second null check guards the interaction and
        // listener setup below.
        applyProperties();
        if (view == null) {
            return;
        }
        // Compared with the text the current handler was built from, so repeated renders with the
        // same interactions reuse the handler; an empty value leaves any earlier handler in place.
        if (!TextUtils.isEmpty(interactions) && !TextUtils.equals(interactions, interactionSource)) {
            interactionSource = interactions;
            interactionHandler = InteractionHandler.create(this, interactions);
            // create may return null; interactionSource already holds the text then, so the same
            // text is not parsed again on later renders.
            if (interactionHandler != null) {
                interactionHandler.setListener(renderMarker);
                // Custom events subscribe to their channels and timers start once the node shows.
                interactionHandler.triggerShakes();
                interactionHandler.triggerTimer();
            }
        }
        // The listener is set anew on each render; with neither an interaction handler nor a touch
        // handler, none is installed here.
        if (interactionHandler != null || clickListener != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return onTouchEvent(event);
                }
            });
        }
    }

    /**
     * The touch handler sees every event; the interactions decide whether it is consumed.
     */
    public boolean onTouchEvent(MotionEvent event) {
        // The touch handler is called first and for every event, whatever the interactions decide.
        if (clickListener != null) {
            clickListener.onTouch(this, event);
        }
        boolean handled = interactionHandler != null && interactionHandler.onTouchEvent(event);
        // A present touch handler makes the result true even when no interaction consumed the
        // event, so the view keeps receiving the rest of the gesture.
        return handled || clickListener != null;
    }

    /**
     * Ends the engine's binding pass: renders, then on the first pass starts the animation and
     * schedules the node events, and reports the widget to the render callback.
     */
    public void finishBinding() {
        // Read before the flag is set, so only the call that flips rendered to true counts as
        // first.
        boolean first = !rendered;
        rendered = true;
        render();
        // Later passes only re-render; the animation is not restarted and events are not scheduled
        // again.
        if (first) {
            startAnimation();
            scheduleEvents();
        }
        // Reported on every pass, after rendering.
        if (eventHandler != null) {
            eventHandler.onRender(this);
        }
    }

    /**
     * Plays the "animation" attribute on the view.
     */
    public void startAnimation() {
        // Parsed before the view check; a null set leaves any running animator untouched.
        AnimationSet set = AnimationSet.parseString(animation, this);
        if (set == null || view == null) {
            return;
        }
        // Cancelled before being replaced so the old and new animators do not both drive the view.
        if (viewAnimator != null) {
            viewAnimator.cancel();
        }
        viewAnimator = new ViewAnimator(view, set);
        viewAnimator.start();
    }

    /**
     * Schedules each node event after its delay, against the root of the tree, reporting to the
     * template listener.
     */
    public void scheduleEvents() {
        // Climbs the parent links to the top widget; a widget without a parent is its own root.
        BaseWidget root = this;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        for (JSONObject event : eventMap.values()) {
            // One UGenEvent per type in eventMap, each pointing back at this widget rather than at
            // the root.
            UGenEvent uGenEvent = new UGenEvent();
            uGenEvent.setEvent(event);
            uGenEvent.setWidget(this);
            NodeAnimationController controller = new NodeAnimationController(context, uGenEvent, root);
            controller.setListener(renderTask);
            // Controllers are only appended, so repeated calls accumulate them in nodeEvents.
            nodeEvents.add(controller);
            controller.schedule();
        }
    }

    /**
     * Runs the behaviour this widget's interactions hold under that name, e.g. "timer" or
     * "videoProgress" with its value.
     */
    public void handleEvent(String name, Object... args) {
        // Nothing runs without an interaction handler, or when the handler holds no behaviour of
        // that name.
        if (interactionHandler == null) {
            return;
        }
        BaseBehavior behavior = interactionHandler.getBehavior(name);
        if (behavior != null) {
            // The callback is set before execute so the behaviour reports back to the handler that
            // owns it.
            behavior.setCallback(interactionHandler);
            behavior.execute(args);
        }
    }

    /**
     * A node event handed to the template listener needs nothing back from it.
     */
    @Override
    public void onComplete(UGenEvent data) {
    }

    public void bindData(JSONObject data) {
        this.data = data;
    }

    public void refreshData(JSONObject data) {
        bindData(data);
    }

    public BaseWidget findById(String id) {
        // An empty id never matches, so widgets without an id cannot be found by asking for an
        // empty one.
        if (!TextUtils.isEmpty(id) && TextUtils.equals(id, this.id)) {
            return this;
        }
        return null;
    }

    public BaseWidget findByTag(String tag) {
        if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, this.tag)) {
            return this;
        }
        return null;
    }

    /**
     * The same as findById here: a plain widget searches only itself.
     */
    public BaseWidget searchById(String id) {
        return findById(id);
    }

    public BaseWidget searchByTag(String tag) {
        return findByTag(tag);
    }

    /**
     * The widget itself when it is a container, else null.
     */
    public ViewGroupWidget asContainer(BaseWidget widget) {
        // Tests the argument, not this widget.
        return widget instanceof ViewGroupWidget ? (ViewGroupWidget) widget : null;
    }

    /**
     * Containers that render pages from a child's template take it here.
     */
    public void setItemTemplate(BaseWidget template) {
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        // Stored even without a view; a null value is stored but leaves the view's own params
        // untouched.
        if (view != null && layoutParams != null) {
            view.setLayoutParams(layoutParams);
        }
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public boolean isVisible() {
        // Only "gone" counts as not visible; an invisible widget still reports true.
        return !TextUtils.equals(visibility, "gone");
    }

    public boolean isOverlay() {
        return overlay;
    }

    public boolean isI18n() {
        // True when the raw props contain an i18n key, whatever its value.
        return props != null && props.has("i18n");
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public JSONObject getAttributes() {
        return props;
    }

    public void setProps(JSONObject props) {
        this.props = props;
    }

    public JSONObject getData() {
        return data;
    }

    /**
     * The same object as getData.
     */
    public JSONObject getRenderData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public void setNode(TemplateParser.TemplateNode node) {
        this.node = node;
    }

    public TemplateParser.TemplateNode getNode() {
        return node;
    }

    /**
     * Alias of getNode.
     */
    public TemplateParser.TemplateNode getTemplate() {
        return node;
    }

    public void setParent(ViewGroupWidget parent) {
        this.parent = parent;
    }

    public ViewGroupWidget getParent() {
        return parent;
    }

    public void setBodyFormat(boolean bodyFormat) {
        this.bodyFormat = bodyFormat;
    }

    public void setAnimationContext(AnimationContext animationContext) {
        // Stored in imageRequest.
        this.imageRequest = animationContext;
    }

    public void setEventRegistry(EventRegistry eventRegistry) {
        this.eventRegistry = eventRegistry;
    }

    public EventRegistry getEventRegistry() {
        return eventRegistry;
    }

    public void setRenderDelegate(RenderDelegate renderDelegate) {
        this.renderDelegate = renderDelegate;
    }

    public void setRenderCallback(RenderCallback renderCallback) {
        // Stored as eventHandler, which finishBinding calls on every pass.
        this.eventHandler = renderCallback;
    }

    public void setTemplateListener(TemplateListener templateListener) {
        // Stored as renderTask and handed to each node event controller in scheduleEvents, so it
        // must be set before the first binding pass.
        this.renderTask = templateListener;
    }

    public void setTouchHandler(TouchHandler touchHandler) {
        // Stored as clickListener. render installs a touch listener only when this or an
        // interaction handler is present, so it must be set before render.
        this.clickListener = touchHandler;
    }

    public void setRenderMarker(RenderMarker renderMarker) {
        // Passed to the interaction handler when render creates one; a later change does not reach
        // a handler that already exists.
        this.renderMarker = renderMarker;
    }

    public void setRendered(boolean rendered) {
        // Resetting to false makes the next finishBinding start the animation and schedule events
        // again.
        this.rendered = rendered;
    }

    public ViewAnimator getViewAnimator() {
        return viewAnimator;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getRotateX() {
        return rotateX;
    }

    public float getRotateY() {
        return rotateY;
    }

    public float getRotateZ() {
        return rotateZ;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getBorderRadius() {
        // Already in px, converted when setAttribute read borderRadius.
        return radius;
    }

    @Override
    public String toString() {
        return "Widget{name=" + widgetName + ", id=" + id + '}';
    }
}
