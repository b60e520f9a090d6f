/*
 * Stores the terminate event obtained from the host. When a handler and a non-empty session id are
 * present, it then posts a dispatch of the host's pending items onto that handler.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sender;

import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.event.BaseEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.TerminateEvent;

import java.util.ArrayList;

public class SendRunnable implements Runnable {

   public final SenderHost host;

   public SendRunnable(SenderHost host) {
      this.host = host;
   }

   @Override
   public void run() {
      TerminateEvent state = SenderHost.getSenderState(this.host);
      // With no event from the host, nothing is stored or dispatched.
      if (state != null) {
         try {
            ArrayList<BaseEvent> list = new ArrayList();
            list.add(state);
            this.host.getEventStore().store(list);
            String sessionId = this.host.state.getSessionId();
            // The dispatch runs later on the handler's thread; any Throwable from storing or
            // posting is printed and the runnable ends.
            if (this.host.handler != null && !TextUtils.isEmpty(sessionId)) {
               this.host.handler.post(new Runnable() {
                  @Override
                  public void run() {
                     host.dispatchPending(host.pending);
                  }
               });
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

   }
}
