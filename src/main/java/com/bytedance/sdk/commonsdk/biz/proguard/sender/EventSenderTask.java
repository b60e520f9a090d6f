/*
 * Uploads stored analytics events on a schedule driven by PeriodicTask. Each run may first log and
 * flush a play_session event. It then parses the pending state payload into event items, adds
 * events already pending in the EventStore, and sends each one with headers built from the same
 * payload. A DowngradeStrategy caps sends per time window, raising its level on a downgrade
 * response and lowering it after enough successes, while SenderConfig adds a per-window cap and a
 * random drop rate. Sent and discarded items are committed as deleted, and held-back ones as
 * unsent.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sender;

import android.os.Bundle;

import com.ralnevan.applog.AppLog;
import com.bytedance.bdtracker.NetworkUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.callback.HeaderCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.net.EventSender;
import com.bytedance.sdk.commonsdk.biz.proguard.net.HeaderBuilder;
import com.bytedance.sdk.commonsdk.biz.proguard.config.SenderConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.config.SenderState;
import com.bytedance.sdk.commonsdk.biz.proguard.strategy.DowngradeStrategy;
import com.bytedance.sdk.commonsdk.biz.proguard.event.EventItem;
import com.bytedance.sdk.commonsdk.biz.proguard.event.EventStore;
import com.bytedance.sdk.commonsdk.biz.proguard.util.Logger;
import com.bytedance.sdk.commonsdk.biz.proguard.util.PackParser;
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class EventSenderTask extends PeriodicTask {

   public DowngradeStrategy downgrade;

   /**
    * Used as the retry interval after any number of failed runs. PeriodicTask indexes it modulo
    * its length, so every retry waits 10000 ms.
    */
   public static final long[] defaultDelays = new long[]{10000L};


   public EventSenderTask(SenderHost host) {
      super(host);
      this.downgrade = new DowngradeStrategy("sender_", host.config);
   }

   @Override
   public long[] getRetryIntervals() {
      return defaultDelays;
   }

   @Override
   public long getDefaultInterval() {
      return this.host.config.getWindowMillis();
   }

   @Override
   public String getName() {
      return "sender";
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   public boolean requiresNetwork() {
      return true;
   }

   @Override
   public boolean execute() {
      long nowTime = System.currentTimeMillis();
      if (this.host.sessionTracker != null) {
         // The play_session bundle is requested with 50000 as its second argument; when one is
         // returned, it is logged and flushed before the pending state is read.
         Bundle bundle = this.host.sessionTracker.createPlaySessionBundle(nowTime, 50000L);
         if (bundle != null) {
            AppLog.getInstance(this.host.state.getContext()).onEventV3("play_session", bundle);
            AppLog.getInstance(this.host.state.getContext()).flush();
         }
      }
      EventStore eventStore = this.host.getEventStore();
      SenderState state = this.host.state;
      // Returning false counts as a failed run in PeriodicTask, so an empty queue makes the next
      // run wait the 10000 ms retry interval instead of the window length.
      if (state.pendingCount() == 0) {
         return false;
      }
      // The access parameter is written into the state only when no session is active.
      if (this.host.sessionTracker != null && !this.host.sessionTracker.isSessionActive()) {
         state.putParam("access", NetworkUtils.getAccess(NetworkUtils.fromValue(state.networkType)));
      }
      String payload = state.getPendingPayload();
      JSONObject json = PackParser.parse(payload);


      // An unparseable payload is also a failed run, with nothing sent or committed.
      if (json == null) {
         Logger.error(null);
         return false;
      } else {
         // A registered header callback may alter the parsed JSON before events are extracted from
         // it.
         HeaderCallback headerCallback = AppLog.getHeaderCustomCallback();
         if (headerCallback != null) {
            headerCallback.onHeader(json);
         }
         ArrayList<EventItem> items = eventStore.parseEvents(json);
         EventStore store = this.host.getEventStore();
         ArrayList<EventItem> deleted = new ArrayList();
         ArrayList<EventItem> unsent = new ArrayList();
         // per-level send budget within the current time window
         boolean canSend;
         DowngradeStrategy strategy = this.downgrade;
         // Column 0 of a level row is used as the window length and column 2 as the send cap. For
         // example, with window 60000 and cap 3, the first run after the window expires resets the
         // count to 1. The next two runs raise it to 3, and a fourth run within the same 60000 ms
         // is refused.
         if (strategy.isEnabled()) {
            long now = System.currentTimeMillis();
            long[][] levels = DowngradeStrategy.LEVELS;
            int level = strategy.level;
            if (now - strategy.windowStart >= levels[level][0]) {
               strategy.sendCount = 1;
               strategy.windowStart = now;
               canSend = true;
            } else {
               int count = strategy.sendCount;
               if (count >= levels[level][2]) {
                  canSend = false;
               } else {
                  strategy.sendCount = count + 1;
                  canSend = true;
               }
            }
         } else {
            canSend = true;
         }
         // When refused, only the freshly parsed items are recorded as unsent; events loaded from
         // the store are left as they were, and the run still counts as successful.
         if (!canSend) {
            unsent.addAll(items);
            store.commitResults(deleted, unsent, items);
         } else {
            SenderConfig config = this.host.config;
            SenderState senderState = this.host.state;
            List<EventItem> events = new ArrayList();
            if (!items.isEmpty()) {
               events.addAll(items);
            }
            // Parsed items come first, so a downgrade break below leaves the later stored events
            // for a subsequent run.
            List<EventItem> events1 = store.loadPendingEvents();
            if (!events1.isEmpty()) {
               events.addAll(events1);
            }
            if (events.size() <= 0) {
               return true;
            } else {
               // One header set, built from the pending payload, is reused for every event in this
               // run.
               String [] headers = HeaderBuilder.buildHeaders(this.host, senderState.getPendingPayload(), false);
               boolean launchOverride = config.launchOverride;
               for (EventItem item : events) {
                  // Items with an empty payload are committed as deleted without sending.
                  if (item.payload == null || item.payload.length <= 0) {
                     deleted.add(item);
                     continue;
                  }
                  boolean limited = false;
                  // The per-window cap applies only when dropRate is positive. Within
                  // windowStartTime plus one period, each event increments windowCount until
                  // maxPerWindow is reached. After that period the window advances by whole
                  // periods: start 0, period 60000 and now 150000 give a new start of 120000 with
                  // count 1.
                  if (config.dropRate > 0) {
                     long period = config.getWindowMillis();
                     long now = System.currentTimeMillis();
                     long windowStart = config.windowStartTime;
                     if (now < windowStart + period) {
                        int count = config.windowCount;
                        if (count >= config.maxPerWindow) {
                           limited = true;
                        } else {
                           config.windowCount = count + 1;
                        }
                     } else {
                        // move the window start to the period containing now
                        config.windowStartTime = (now - windowStart) / period * period + windowStart;
                        config.windowCount = 1;
                     }
                  }
                  if (!limited) {
                     int rate = config.dropRate;
                     // dropRate is in units of 1/10000: 10000 or more holds back every event, and
                     // 0 or less holds back none. A rate of 2500 holds back about a quarter, since
                     // nextInt(10000) falls below 2500 one time in four.
                     limited = !(rate < 10000
                           && (rate <= 0 || rate >= 10000 || new Random().nextInt(10000) >= config.dropRate));
                  }
                  if (limited) {
                     // Only events from this run's parsed batch are passed back as unsent;
                     // held-back stored events are simply skipped.
                     if (items.contains(item)) {
                        unsent.add(item);
                     }
                     continue;
                  }
                  int code;
                  // Without a launch pack and without launchOverride the event is not transmitted,
                  // yet it is treated as a 200 and ends up deleted.
                  if (!item.hasLaunch() && !launchOverride) {
                     Logger.info("no launch pack.", null);
                     code = 200;
                  } else {
                     code = EventSender.send(headers, item.payload, config);
                  }
                  // A downgrade response raises the level by one, up to the last row, and resets
                  // the window counters. It also stores the level and its time in preferences
                  // under keys joined from the prefix. At the top level only the success count is
                  // reset.
                  if (EventSender.shouldDowngrade(code)) {
                     DowngradeStrategy current = this.downgrade;
                     if (current.isEnabled()) {
                        if (current.level < DowngradeStrategy.LEVELS.length - 1) {
                           long changedAt = System.currentTimeMillis();
                           current.level++;
                           current.sendCount = 1;
                           current.successCount = 0;
                           current.windowStart = changedAt;
                           current.levelChangeTime = changedAt;
                           current.config.prefs.edit()
                                 .putLong(StringKeys.join(new StringBuilder(), current.prefix, "downgrade_time"), changedAt)
                                 .putInt(StringKeys.join(new StringBuilder(), current.prefix, "downgrade_index"), current.level)
                                 .apply();
                        } else {
                           current.successCount = 0;
                        }
                     }
                     if (items.contains(item)) {
                        item.statusCode = code;
                        unsent.add(item);
                     }
                     // The loop stops at the first downgrade response, so no further events are
                     // sent in this run.
                     break;
                  }
                  // Other non-200 codes keep the event for retry with its status code, and the
                  // loop moves on to the next event.
                  if (code != 200) {
                     item.statusCode = code;
                     unsent.add(item);
                     continue;
                  }
                  DowngradeStrategy current = this.downgrade;
                  if (current.isEnabled()) {
                     long now = System.currentTimeMillis();
                     int successes = current.successCount;
                     long[][] levels = DowngradeStrategy.LEVELS;
                     int level = current.level;
                     // The level steps down one row once successes reach column 1 of the current
                     // row, or once more than 1800000 ms have passed since the last level change.
                     // At level 0, the counter stops advancing once that condition holds.
                     if (successes < levels[level][1] && now - current.levelChangeTime <= 1800000L) {
                        current.successCount = successes + 1;
                     } else if (level > 0) {
                        long changedAt = System.currentTimeMillis();
                        current.level--;
                        current.sendCount = 1;
                        current.successCount = 1;
                        current.windowStart = changedAt;
                        current.levelChangeTime = changedAt;
                        current.config.prefs.edit()
                              .putLong(StringKeys.join(new StringBuilder(), current.prefix, "downgrade_time"), changedAt)
                              .putInt(StringKeys.join(new StringBuilder(), current.prefix, "downgrade_index"), current.level)
                              .apply();
                     }
                  }
                  deleted.add(item);
               }
               // Records whether anything was held back or failed in this run.
               this.host.hasRetryEvents = (unsent.size() > 0);
               if (deleted.size() > 0 || unsent.size() > 0) {
                  store.commitResults(deleted, unsent, items);
               }
               Logger.info("sender " + deleted.size() + " " + events.size(), null);
               return true;
            }
         }
         return true;
      }
   }
}
