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

    /** A pack with a launch can be sent; events without one wait for their session's start. */
    public boolean hasLaunch() {
        return launch;
    }
}
