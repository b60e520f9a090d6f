// Stand-in for the Tanx exposer SDK (not served): the kinds of monitor URL a caller commits.
package com.tanx.exposer.achieve;

public enum AdMonitorType {
    CLICK,
    EXPOSE,
    INTERACT,
    INTERACT_DEDUPLICATION
}
