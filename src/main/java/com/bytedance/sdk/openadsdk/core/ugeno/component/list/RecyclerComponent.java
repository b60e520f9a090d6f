/*
 * Wraps a RecyclerView as a template container whose child templates become card layouts instead
 * of direct children. Child templates register their nodes in holderFactories under the hash code
 * of their tag. setAttribute picks the layout manager and setItems supplies the data. render then
 * builds a CardAdapter from these and the inherited handlers, adds spacing, and attaches a scroll
 * listener that forwards scroll, attach and ready events to the ListEventListener. Setters must
 * therefore run before render, while setItemBindListener, refreshItem and appendItems need the
 * adapter that render creates.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.container.ViewGroupWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.render.TemplateParser;
import com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RecyclerComponent extends ViewGroupWidget<RecyclerView> {

    private RecyclerView.LayoutManager layoutManager;
    private CardAdapter adapter;
    private ItemStateListener itemStateListener;
    private List<ListItem> items;
    private CardAdapter.ItemMarker itemMarker;
    private ListEventListener listener;


    /**
     * Filled by addChild before render and passed to the adapter by reference, so the adapter sees
     * the same map.
     */
    private Map<Integer, TemplateParser.TemplateNode> holderFactories = new HashMap<>();

    public RecyclerComponent(Context context) {
        super(context);
    }

    public interface ListEventListener {
        void onScrolled(int dx, int dy);

        void onListReady();

        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onItemAttached(int position, View view, ListItem map);
    }

    public void setItemStateListener(ItemStateListener listener) {
        this.itemStateListener = listener;
    }


    /**
     * Handlers and listeners are copied into the adapter here, so setters called after render do
     * not reach it.
     */
    @Override
    public void render() {
        super.render();
        this.adapter = new CardAdapter(this.context);
        this.adapter.setEventHandler(this.eventHandler);
        this.adapter.setDataBinder(this.renderTask);
        this.adapter.setClickListener(this.clickListener);
        this.adapter.setStateListener(this.itemStateListener);
        this.adapter.setMarker(this.itemMarker);
        this.adapter.setHolderFactories(holderFactories);
        // The adapter copies the items into its own list; this.items is kept separately for
        // onItemAttached lookups.
        this.adapter.addItems(this.items);

        ((RecyclerView) view).setLayoutManager(this.layoutManager);

        ((RecyclerView) view)
                .setAdapter(this.adapter);


        ((RecyclerView) view)
                .addItemDecoration(new RecyclerComponent.SpacingDecoration((int) DisplayUtils.dpToPx(this.context, 10.0F)));

        // The listener gets a new VisibleItemFinder for this list, and each event is forwarded
        // only while a ListEventListener is set.
        VisibilityScrollListener visListener = new VisibilityScrollListener(new VisibleItemFinder()) {
            @Override
            public void onScrolled(int dx, int dy) {
                if (RecyclerComponent.this.listener != null) {
                    RecyclerComponent.this.listener.onScrolled(dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (RecyclerComponent.this.listener != null) {
                    RecyclerComponent.this.listener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onItemAttached(int i, View view) {
                if (RecyclerComponent.this.listener != null) {
                    // The position is checked against this component's own list before the lookup,
                    // so positions outside it are dropped without a callback.
                    if (i >= 0 && items != null && i < items.size()) {
                        ListItem item = items.get(i);
                        RecyclerComponent.this.listener.onItemAttached(i, view, item);
                    }
                }
            }

            @Override
            public void onListReady() {
                if (RecyclerComponent.this.listener != null) {
                    RecyclerComponent.this.listener.onListReady();
                }
            }
        };
        ((RecyclerView) view).addOnScrollListener(visListener);
    }

    /**
     * Gives every card the spacing on its left, right and bottom, and the first card also on its
     * top; with 10dp, cards sit 10dp apart and the list has a 10dp margin at its start. Its
     * Exposable methods do nothing.
     */
    public static class SpacingDecoration extends RecyclerView.ItemDecoration implements CardAdapter.Exposable {
        private int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;

            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing;
            }
        }

        @Override
        public void onInactive() {
        }

        @Override
        public void onActive() {
        }

        @Override
        public View getExposureView() {
            return null;
        }
    }

    @Override
    public View createView() {
        return new RecyclerView(this.context);
    }

    public void setListener(ListEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(JSONObject data) {
        super.bindData(data);
    }

    public void setItems(List<ListItem> items) {
        this.items = items;
    }

    /**
     * Sets the adapter's filter key to this payload before notifying, so the payload bind matches
     * and calls the ItemBindListener instead of redrawing the card; before render this does
     * nothing.
     */
    public void refreshItem(int position, Object payload) {
        CardAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setFilterKey(payload);
            adapter.notifyItemChanged(position, payload);
        }
    }

    /**
     * Needs the adapter, so it must run after render.
     */
    public void setItemBindListener(CardAdapter.ItemBindListener callback) {
        this.adapter.setBindCallback(callback);
    }

    @Override
    public void addChild(BaseWidget child) {
        if (child == null) return;
        children.add(child);
        if (child.getTag() != null) {
            // The tag's hash code becomes the view type, so items meant for this child must return
            // that value from getType. A later child with an equal tag replaces the earlier node,
            // and an untagged child is kept without producing a card layout.
            holderFactories.put(child.getTag().hashCode(), child.getNode());
        }
    }

    @Override
    public void setAttribute(String attribute, String value) {
        super.setAttribute(attribute, value);
        switch (attribute) {
            case "layoutType":
                // Any value other than grid gives a vertical LinearLayoutManager; grid leaves the
                // current manager unchanged.
                if (!TextUtils.equals("grid", value)) {
                    layoutManager = new LinearLayoutManager(this.context);
                }
                break;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void appendItems(List<ListItem> items) {
        // Does nothing before render, or when the batch is null or empty.
        if (adapter == null || items == null || items.isEmpty()) {
            return;
        }

        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        
        // Taken before the add, so with 3 old and 2 new items the refresh gets 3 and 2.
        int oldSize = this.items.size();
        // Both lists get the new items, this.items for attach lookups and the adapter's copy for
        // binding, so positions match in each.
        this.items.addAll(items);
        
        // 使用适配器的 addItems 方法添加数据
        this.adapter.addItems(items);
        
        // 局部刷新新增的数据
        adapter.notifyItemRangeInserted(oldSize, items.size());
    }

    @Override
    public void addChild(BaseWidget child, ViewGroup.LayoutParams params) {
        children.add(child);
        holderFactories.put(child.getTag().hashCode(), child.getNode());
    }

    /**
     * Calls here have no effect, so the list view keeps whatever params it already has.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {

    }

    @Override
    public ViewGroupWidget.LayoutParams createLayoutParams() {
        return null;
    }
}
