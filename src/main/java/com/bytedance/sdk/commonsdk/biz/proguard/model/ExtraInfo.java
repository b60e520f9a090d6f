/*
 * Mutable holder for a label, a type, an enabled flag and a JSON extras object; the fields are
 * public, so the accessors are plain reads and writes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.model;

import org.json.JSONObject;

public class ExtraInfo {
    public String label;
    public String type;

    public boolean enabled;

    public JSONObject extras;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Stores the caller's JSONObject reference itself, so later changes to that object show
     * through getExtras.
     */
    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setType(String type) {
        this.type = type;
    }
}
