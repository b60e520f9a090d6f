// Stand-in for the DataRangers AppLog SDK (not served): what a policy decides for one event.
package com.bytedance.applog.event;

public enum EventPolicy {
    ACCEPT, DENY
}
