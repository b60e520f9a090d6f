package com.bytedance.sdk.commonsdk.biz.proguard.event;

/**
 * One pack waiting to be sent: its row in the store (0 while only in memory), its bytes and the
 * status of its last send.
 */
public class EventItem {
    public long id;
    public byte[] payload;
    public int statusCode;
    public final boolean launch;

    public EventItem(long id, byte[] payload, boolean launch) {
        this.id = id;
        this.payload = payload;
        this.launch = launch;
    }

    /** True when the pack's session has a launch (sent with it or before it). */
    public boolean hasLaunch() {
        return launch;
    }
}
