/*
 * Takes one log string and reports whether it was accepted.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor2;

public interface LogSender {

    boolean submitLog(String log);

}
