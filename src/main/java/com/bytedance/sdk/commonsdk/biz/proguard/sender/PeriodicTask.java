/*
 * Base scheduler for background jobs of a SenderHost. The caller invokes runIfDue, which executes
 * the job once its next run time has passed and returns the following run time. Success resets
 * consecutiveFailures, while failure, including a thrown exception, increments it, which selects a
 * retry interval instead of the default interval. Network and session state from the host can
 * override the computed delay.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sender;

import com.bytedance.bdtracker.NetworkUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.o0OO00o0.StringBuilderUtil;
import com.bytedance.sdk.commonsdk.biz.proguard.util.Logger;

import org.json.JSONException;

public abstract class PeriodicTask {

   public final SenderHost host;
   public long lastRunTime;
   public int consecutiveFailures;
   public volatile boolean runImmediately;

   public boolean active;

   public abstract String getName();

   public abstract long getDefaultInterval();

   public abstract boolean isEnabled();

   public abstract long[] getRetryIntervals();

   public PeriodicTask(SenderHost host) {
      this.host = host;
   }

   public PeriodicTask(SenderHost host, long  lastRunTime) {
      this.host = host;
      this.lastRunTime = lastRunTime;
   }

   /**
    * Sets a flag that getNextRunTime consumes to schedule the task at lastRunTime itself. The
    * unchecked cast lets subclasses chain the call with their own type.
    */
   public <T extends PeriodicTask> T setImmediately() {
      Logger.debug(StringBuilderUtil.newStringBuilder("setImmediately, ").append(this.getName()).toString());
      this.runImmediately = true;
      return (T) this;
   }

   public final long runIfDue() {
      long nextRunTime = this.getNextRunTime();
      if (nextRunTime <= System.currentTimeMillis()) {
         boolean worked = false;
         try {
            worked = this.execute();
         } catch (Exception ex) {
            Logger.error(ex);
         } finally {
            // lastRunTime is stamped after execution in every case, so each delay below counts
            // from the end of the last run.
            this.lastRunTime = System.currentTimeMillis();

            if (worked) {
               this.consecutiveFailures = 0;
            } else {
               ++this.consecutiveFailures;
            }

            String levelStr = this.getName() + " worked:" + worked;
            Logger.info(levelStr, null);
         }
         nextRunTime = this.getNextRunTime();
      }

      return nextRunTime;
   }

   public abstract boolean execute() throws JSONException;

   public boolean requiresNetwork() {
      return false;
   }

   public final long getNextRunTime() {
      long next;
      // With an active session, a network-requiring task simply runs one default interval after
      // its last run, ignoring the immediate flag and the failure count.
      if (this.host.sessionTracker == null || !this.host.sessionTracker.isSessionActive() || !this.requiresNetwork()) {
         // An enabled task with no network available is rechecked 15000 ms from now rather than
         // from the last run.
         if (this.isEnabled() && !NetworkUtils.isNetworkAvailable(this.host.context)) {
            next = System.currentTimeMillis() + 15000L;
         } else {
            long delay;
            // Reading the flag clears it, so only the first next-run calculation after
            // setImmediately yields a zero delay.
            if (this.runImmediately) {
               delay = 0L;
               this.runImmediately = false;
            } else if (this.consecutiveFailures > 0) {
               // Retry intervals are cycled. With {1000, 5000} and three consecutive failures,
               // index 2 % 2 = 0 selects 1000.
               int index = this.consecutiveFailures - 1;
               long[] retryIntervals = this.getRetryIntervals();
               delay = retryIntervals[index % retryIntervals.length];
            } else {
               delay = this.getDefaultInterval();
            }

            next = this.lastRunTime + delay;
         }
      } else {
         next = this.getDefaultInterval() + this.lastRunTime;
      }

      return next;
   }

}
