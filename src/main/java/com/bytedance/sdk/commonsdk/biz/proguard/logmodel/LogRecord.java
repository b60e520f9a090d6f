/*
 * Log entry value. create stamps the content with the current time in epoch milliseconds.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.logmodel;

public class LogRecord {
  public long timestamp;
  public String content;

  public static LogRecord create(String content) {
    LogRecord logRecord = new LogRecord();
    logRecord.content = content;
    logRecord.timestamp = System.currentTimeMillis();
    return logRecord;
  }
}
