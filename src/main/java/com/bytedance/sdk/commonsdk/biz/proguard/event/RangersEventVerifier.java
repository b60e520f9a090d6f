/*
 * Periodically checks, every 1000 ms with a 1000 ms timeout, whether an event name passes a check,
 * and turns off verification for that name after repeated failures.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import com.bytedance.bdtracker.OooO00o;

public class RangersEventVerifier extends VerifierBase {
    /**
     * Not reset once verification is disabled, so each later failure calls the disable setter
     * again.
     */
    public int failCount = 0;
    public final String eventName;

    public RangersEventVerifier(OooO00o logContext, String eventName) {
        super(logContext);
        this.eventName = eventName;
    }

    @Override
    public String getName() {
        return "RangersEventVerify";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long[] getIntervals() {
        return new long[]{1000L};
    }

    @Override
    public long getTimeout() {
        return 1000L;
    }

    @Override
    public boolean verify() {
        // a successful check resets the counter; more than three failures in a row disable verification
        if(appLog.OooOO0O.OooOO0(null, this.eventName)) {
            this.failCount = 0;
        }else{
            this.failCount++;
        }

        if(this.failCount > 3) {
            appLog.setRangersEventVerifyEnable(false, this.eventName);
        }

        // Always returns true, so the check's outcome never reaches the caller through the return
        // value.
        return true;
    }

}
