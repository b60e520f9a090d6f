package com.bytedance.sdk.openadsdk.core.ugeno.component.list;

import org.json.JSONObject;

/**
 * One row of a list: its data and the tag of the child template it is drawn with.
 */
public class ListItem {
    private final String tag;
    private final JSONObject json;

    public ListItem(String tag, JSONObject json) {
        this.tag = tag;
        this.json = json;
    }

    /**
     * The hash of the template tag, the key RecyclerComponent keeps its templates under.
     */
    public int getType() {
        return tag == null ? 0 : tag.hashCode();
    }

    public String getTag() {
        return tag;
    }

    public JSONObject getJson() {
        return json;
    }
}
