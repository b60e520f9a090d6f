/*
 * Polls every 1000 ms to verify the named event through EventSender, keeping its own failure
 * counter separate from PeriodicTask's consecutiveFailures.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sender;

import com.ralnevan.applog.AppLog;
import com.bytedance.sdk.commonsdk.biz.proguard.net.EventSender;

public class RangersEventVerifyTask extends PeriodicTask {

   public final String eventName;
   public final AppLog appLog;
   public final SenderHost pipeline;

   public int failureCount = 0;

   public RangersEventVerifyTask(SenderHost pipeline, String eventName) {
      super(pipeline);
      this.eventName = eventName;
      this.pipeline = pipeline;
      this.appLog = AppLog.getInstance(pipeline.state.getContext());
   }

   @Override
   public String getName() {
      return "RangersEventVerify";
   }

   @Override
   public long getDefaultInterval() {
      return 1000L;
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   public long[] getRetryIntervals() {
      return new long[]{1000L};
   }

   @Override
   public boolean execute() {
      boolean success = EventSender.verifyEvent(this.pipeline, null, this.eventName);
      if (success) {
         this.failureCount = 0;
      } else {
         this.failureCount++;
      }
      // From the fourth consecutive failed verification onward, each failure switches verification
      // for this event off through AppLog.
      if (this.failureCount > 3) {
         this.appLog.setRangersEventVerifyEnable(false, this.eventName);
      }
      // Always reporting success keeps PeriodicTask on the 1000 ms default interval.
      return true;
   }

}
