// Stand-in for the DataRangers AppLog SDK (not served): the logger an app hands to InitConfig.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
