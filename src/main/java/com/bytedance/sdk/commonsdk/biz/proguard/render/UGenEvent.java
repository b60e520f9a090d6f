/*
 * Event node holding a numeric type, a JSON payload and its widget, with next and previous links
 * for chaining events. Each link setter assigns only its own field, so linking two nodes both ways
 * takes two calls.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

import org.json.JSONObject;

public class UGenEvent {
    public int mEventType;
    public JSONObject mEvent;
    public com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget mWidget;
    public UGenEvent next;
    public UGenEvent previous;

    public UGenEvent() {
    }

    public void setPrevious(UGenEvent previous) {
        this.previous = previous;
    }

    public com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget getWidget() {
        return mWidget;
    }

    public void setEventType(int eventType) {
        this.mEventType = eventType;
    }

    public void setWidget(com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget widget) {
        mWidget = widget;
    }

    public void setNext(UGenEvent next) {
        this.next = next;
    }

    public UGenEvent getNext() {
        return next;
    }

    public void setEvent(JSONObject event) {
        this.mEvent = event;
    }

    public JSONObject getEvent() {
        return mEvent;
    }

    public int getEventType() {
        return mEventType;
    }

    @Override
    public String toString() {
        // The links are left out, so printing one node does not walk the chain; the widget is
        // printed through its own toString.
        return "UGenEvent{" +
                "mWidget=" + mWidget +
                ", mEventType=" + mEventType +
                ", mEvent=" + mEvent +
                '}';
    }
}
