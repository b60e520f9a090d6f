// Stand-in for the Tanx exposer SDK (not served): the result of AdMonitorManager.init.
package com.tanx.exposer;

public enum AdMonitorInitResult {
    SUCCESS,
    PARAMS_ERROR,
    INTERNAL_ERROR
}
