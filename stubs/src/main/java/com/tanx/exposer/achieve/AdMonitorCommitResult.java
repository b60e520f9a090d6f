// Stand-in for the Tanx exposer SDK (not served): the result of committing monitor URLs.
package com.tanx.exposer.achieve;

public enum AdMonitorCommitResult {
    COMMITED,
    PARAMS_ERROR,
    INTERNAL_ERROR
}
