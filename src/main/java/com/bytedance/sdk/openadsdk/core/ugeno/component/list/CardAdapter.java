/*
 * Turns a list of ListItem records into RecyclerView cards built from templates. Each item's type
 * selects a template node from holderFactories. onCreateViewHolder renders that node once into a
 * widget tree that the holder keeps. Each bind then walks that tree twice: applyData pushes the
 * item's JSON into every widget, then bindTemplate attaches the shared handlers, fills
 * placeholders and renders. Holders also act as Exposable cards that report activation to the
 * ItemStateListener, and payload binds go to an ItemBindListener instead of redrawing the card.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.container.ViewGroupWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.render.RenderCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.render.TemplateEngine;
import com.bytedance.sdk.commonsdk.biz.proguard.render.TemplateListener;
import com.bytedance.sdk.commonsdk.biz.proguard.render.TemplateParser;
import com.bytedance.sdk.commonsdk.biz.proguard.render.TouchHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.template.PlaceholderReplacer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Lets the card at position 0 be reported as activated on the very first bind only, before any
     * scrolling has picked a visible card; later rebinds of position 0 do not report it again.
     */
    private boolean firstBind = true;
    private Context context;
    private List<ListItem> items;
    private ItemStateListener stateListener;
    private ItemMarker marker;
    private RenderCallback eventHandler;
    private TemplateListener dataBinder;
    private TouchHandler clickListener;
    private ItemBindListener bindCallback;

    /**
     * Compared as text against each partial-bind payload; RecyclerComponent.refreshItem sets it to
     * the payload it sends, so that payload matches.
     */
    private Object filterKey;

    /**
     * Maps a view type to its template node. Keys must equal the values ListItem.getType returns,
     * because onCreateViewHolder looks nodes up by view type; RecyclerComponent fills it with tag
     * hash codes.
     */
    private Map<Integer, TemplateParser.TemplateNode> holderFactories;

    public void setHolderFactories(Map<Integer, TemplateParser.TemplateNode> holderFactories) {
        this.holderFactories = holderFactories;
    }

    /**
     * Appends to the adapter's own list, which is created on first use, so later calls add to it
     * rather than replace it; notifying the RecyclerView is left to the caller.
     */
    public void addItems(List<ListItem> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
    }


    public CardAdapter(Context context) {
        this.context = context;
    }

    public void setStateListener(ItemStateListener listener) {
        this.stateListener = listener;
    }

    public void setEventHandler(RenderCallback eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setDataBinder(TemplateListener dataBinder) {
        this.dataBinder = dataBinder;
    }

    public void setClickListener(TouchHandler clickListener) {
        this.clickListener = clickListener;
    }


    // Exposable item interface (list items implement this)
    public interface Exposable {
        /**
         * Called by VisibleItemFinder when another card takes over, or when this card drops below
         * the visibility threshold.
         */
        void onInactive();

        /**
         * Called by VisibleItemFinder each time it picks this card, so it can run repeatedly for
         * the same card.
         */
        void onActive();

        /**
         * A null view keeps the card out of VisibleItemFinder's selection.
         */
        View getExposureView();
    }

    public void setMarker(ItemMarker marker) {
        this.marker = marker;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each holder gets its own TemplateEngine and widget tree; both are built once here,
        // stored on the holder and reused across binds.
        TemplateParser.TemplateNode node = holderFactories.get(viewType);
        TemplateEngine binder = new TemplateEngine(context);
        BaseWidget<View> dataResult = binder.render(node);
        binder.resolveBindings(dataResult);
        // When rendering yields no widget, a blank holder is returned; onBindViewHolder ignores it
        // because it is not a CardViewHolder, so that row stays empty.
        if (dataResult != null) {
            dataResult.setLayoutParams(new ViewGroup.LayoutParams(dataResult.getWidth(), dataResult.getHeight()));
            View view = dataResult.getView();
            CardViewHolder cardViewHolder = new CardViewHolder(view);
            cardViewHolder.setData(dataResult);
            cardViewHolder.setBinder(binder);
            return cardViewHolder;
        }
        return new EmptyViewHolder(new View(context));
    }

    @Override
    public int getItemViewType(int position) {
        // items must be set before the list asks for a type or a count; a null list throws here
        // and in getItemCount().
        return this.items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payload this is a full rebind. Otherwise nothing is redrawn: each payload whose
        // text equals filterKey triggers one bindCallback call, so two matching payloads merged by
        // RecyclerView give two calls, and payloads that don't match are dropped.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        for (Object payload : payloads) {
            if (payload != null && this.filterKey != null && TextUtils.equals(payload.toString(), this.filterKey.toString())) {
                if (this.bindCallback != null) {
                    this.bindCallback.onBind(holder, position);
                }
            }
        }
    }


    public void setFilterKey(Object key) {
        this.filterKey = key;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        ListItem listItem = this.items.get(position);
        if (listItem != null) {
            if (holder instanceof CardViewHolder) {
                JSONObject data = listItem.getJson();
                CardViewHolder viewHolder = (CardViewHolder) holder;
                // applyData covers the whole tree before bindTemplate fills placeholders and
                // renders, so every widget already holds the item's JSON when render is called.
                viewHolder.data.setLayoutParams(new ViewGroup.LayoutParams(viewHolder.data.getWidth(), viewHolder.data.getHeight()));
                applyData(data, viewHolder.getData());
                bindTemplate(context, data, viewHolder.getData());
                // Only the first bind of position 0 reports activation here; after that,
                // activation comes through the holder's onActive, called from VisibleItemFinder.
                if (position == 0 && this.stateListener != null) {
                    if (this.firstBind) {
                        this.firstBind = false;
                        this.stateListener.onItemActivated(viewHolder.data);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    /**
     * Works depth-first: a container binds the item's JSON before its children do, and every
     * widget receives the same whole object rather than a part of it.
     */
    public void applyData(JSONObject data, BaseWidget itemView) {
        if (itemView == null) {
            return;
        }
        if (itemView instanceof ViewGroupWidget) {
            itemView.bindData(data);
            List<BaseWidget> children = ((ViewGroupWidget) itemView).getChildren();
            if (children != null && children.size() > 0) {
                for (BaseWidget child : children) {
                    applyData(data, child);
                }
            }
        } else {
            itemView.bindData(data);
        }
    }

    public void bindTemplate(Context context, JSONObject data, BaseWidget itemView) {
        if (itemView == null) {
            return;
        }
        // A container gets the handlers and renders before its children are processed, so a parent
        // is always rendered ahead of the leaves inside it.
        if (itemView instanceof ViewGroupWidget) {
            itemView.setRenderCallback(this.eventHandler);
            itemView.setTemplateListener(this.dataBinder);
            itemView.setTouchHandler(this.clickListener);
            itemView.setRendered(true);
            itemView.render();
            List<BaseWidget> children = ((ViewGroupWidget) itemView).getChildren();
            if (children != null && children.size() > 0) {
                for (BaseWidget child : children) {
                    bindTemplate(context, data, child);
                }
            }
        } else {
            JSONObject attrs = itemView.getAttributes();
            Iterator<String> stringIterator = attrs.keys();
            ViewGroupWidget parent = itemView.getParent();
            ViewGroupWidget.LayoutParams layoutParams = null;
            if (parent != null) {
                // Parent params are created once per leaf, receive every resolved attribute and are
                // set on the leaf. A parent returning null, as RecyclerComponent does, skips this step.
                layoutParams = parent.createLayoutParams();
            }
            while (stringIterator.hasNext()) {
                String key = stringIterator.next();
                // Each stored attribute has its placeholders filled from the item's JSON, and the
                // resolved text is set back on the leaf.
                String value = PlaceholderReplacer.replace(attrs.optString(key), data);
                itemView.setAttribute(key, value);
                itemView.setRenderCallback(this.eventHandler);
                itemView.setTemplateListener(this.dataBinder);
                if (layoutParams != null) {
                    layoutParams.setAttribute(context, key, value);
                }
            }
            // The parent params are applied only after every attribute has been fed in, so the
            // leaf gets one combined set.
            if (layoutParams != null) {
                itemView.setLayoutParams(layoutParams.toLayoutParams());
            }
            itemView.setTouchHandler(this.clickListener);
            itemView.setRendered(true);
            itemView.render();
        }
    }


    public interface ItemBindListener {
        void onBind(RecyclerView.ViewHolder holder, int position);
    }

    public void setBindCallback(ItemBindListener bindCallback) {
        this.bindCallback = bindCallback;
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    // 自定义ViewHolder
    public class CardViewHolder extends RecyclerView.ViewHolder implements Exposable {
        /**
         * The root widget of this card's template tree; its view is the holder's itemView and also
         * the exposure view.
         */
        public BaseWidget data;
        public TemplateEngine binder;

        public CardViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * can't exposure
         */
        @Override
        public void onInactive() {
            // Passes the root widget, so the listener receives the same object that the first-bind
            // activation reported.
            if (stateListener != null) {
                stateListener.onItemDeactivated(data);
            }
        }

        @Override
        public void onActive() {
            if (stateListener != null) {
                stateListener.onItemActivated(data);
            }
        }

        public void setData(BaseWidget dataResult) {
            this.data = dataResult;
        }

        public BaseWidget getData() {
            return data;
        }

        @Override
        public View getExposureView() {
            return data.getView();
        }

        public void setBinder(TemplateEngine binder) {
            this.binder = binder;
        }
    }


    public interface ItemMarker {
    }
}
