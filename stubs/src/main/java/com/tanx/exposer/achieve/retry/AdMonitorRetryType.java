// Stand-in for the Tanx exposer SDK (not served): where a monitor record being retried came from
// (MEMORY: this run's queue, DB: the retry store of an earlier run, NONE: not a retry).
package com.tanx.exposer.achieve.retry;

public enum AdMonitorRetryType {
    NONE,
    MEMORY,
    DB
}
