/*
 * Wraps a HandlerThread so callers can post Runnables before its Looper exists. Until
 * LooperThread.onLooperPrepared creates the Handler, sendMessageAtTime2 stores each message under
 * lock with its absolute due time. A QueueDrainer posted right after the handler is created
 * forwards those stored messages, and later posts go straight to the handler. The shared lock
 * orders the handler assignment against the null check, so a message is either stored before the
 * drainer runs or sent directly. The looper is restarted after any Throwable, and errors are
 * reported up to a cap.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.npth;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.core.ErrorLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor.ConfigSync;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SafeHandlerThread {
   public final HandlerThread thread;
   public volatile Handler handler;
   /**
    * Messages posted before the handler existed, stored with absolute uptime; they are drained to
    * the handler on the looper thread.
    */
   public final Queue<SafeHandlerThread.DelayedMessage> delayedMessages = new ConcurrentLinkedQueue();
   public final Queue<Message> frontMessages = new ConcurrentLinkedQueue();
   public final Object lock = new Object();
   /**
    * A null runnable matches a null entry or an entry whose message has no callback; otherwise an
    * entry matches only when its message's callback equals the runnable. For example,
    * removeCallbacks(null) drops every stored plain message but keeps posted Runnables.
    */
   public static final SafeHandlerThread.Matcher<SafeHandlerThread.DelayedMessage, Runnable> callbackMatcher = new SafeHandlerThread.Matcher<SafeHandlerThread.DelayedMessage, Runnable>() {
      @Override
      public boolean matches(SafeHandlerThread.DelayedMessage delayedMessage, Runnable runnable) {
         Message message;
         if (runnable == null) {
            if (delayedMessage != null) {
               message = delayedMessage.message;
               if (message != null && message.getCallback() != null) {
                  return false;
               }
            }

            return true;
         } else {
            if (delayedMessage != null) {
               message = delayedMessage.message;
               if (message != null) {
                  return runnable.equals(message.getCallback());
               }
            }

            return false;
         }
      }
   };
   /**
    * Same rule as callbackMatcher, applied to bare Messages in frontMessages.
    */
   public static final SafeHandlerThread.Matcher<Message, Runnable> messageMatcher = new SafeHandlerThread.Matcher<Message, Runnable>() {
      @Override
      public boolean matches(Message message, Runnable runnable) {
         boolean matched = true;
         if (runnable == null) {
            if (message != null && message.getCallback() != null) {
               matched = false;
            }

            return matched;
         } else {
            return message != null && runnable.equals(message.getCallback()) ? matched : false;
         }
      }
   };

   public SafeHandlerThread(String name) {
      this.thread = new SafeHandlerThread.LooperThread(name);
   }

   public void startThread() {
      this.thread.start();
   }

   @Nullable
   public Handler getHandler() {
      return this.handler;
   }

   public final boolean postDelayed(Runnable runnable, long delayMillis) {
      return this.postMessage(this.obtainMessage(runnable), delayMillis);
   }

   /**
    * Stored messages are removed under lock so the drainer cannot forward one while it is being
    * removed; the handler's own queue is cleared afterwards.
    */
   public final void removeCallbacks(Runnable runnable) {
      synchronized(this.lock) {
         Queue queue = this.delayedMessages;
         if (!queue.isEmpty()) {
            removeMatching(queue, runnable, callbackMatcher);
         }

         queue = this.frontMessages;
         if (!queue.isEmpty()) {
            removeMatching(queue, runnable, messageMatcher);
         }

         Handler currentHandler = this.handler;
         if (currentHandler != null) {
            currentHandler.removeCallbacks(runnable);
         }
      }

   }

   /**
    * Before the handler exists the message has a null target; Handler.sendMessageAtTime sets the
    * target to the sending handler, so drained messages still reach this thread.
    */
   public final Message obtainMessage(Runnable runnable) {
      return Message.obtain(this.handler, runnable);
   }

   /**
    * A negative delay is clamped to 0, and the due time is fixed at call time. For example,
    * postDelayed(r, 500) at uptime 10000 stores 10500, and the drainer still schedules it for
    * 10500 even if the looper starts at 10300.
    */
   public final boolean postMessage(Message message, long delayMillis) {
      if (delayMillis < 0L) {
         delayMillis = 0L;
      }

      return this.sendMessageAtTime2(message, SystemClock.uptimeMillis() + delayMillis);
   }

   public final boolean sendMessageAtTime2(Message message, long uptimeMillis) {
      // Until the looper thread has created its handler, messages are queued and sent later.
      if (this.handler == null) {
         synchronized(this.lock) {
            // Rechecked under lock because onLooperPrepared assigns the handler under the same
            // lock; without the recheck, a message could be stored after draining and never sent.
            if (this.handler == null) {
               this.delayedMessages.add(new SafeHandlerThread.DelayedMessage(message, uptimeMillis));
               return true;
            }
         }
      }

      try {
         return this.handler.sendMessageAtTime(message, uptimeMillis);
      } catch (Throwable e) {
         return true;
      }
   }

   public final boolean post2(Runnable runnable) {
      return this.postMessage(this.obtainMessage(runnable), 0L);
   }

   public final boolean post(Runnable runnable) {
      return this.post2(runnable);
   }

   public final void execute(Runnable runnable) {
      this.post2(runnable);
   }

   public HandlerThread getThread() {
      return this.thread;
   }

   /**
    * Returns true if at least one element was removed. A null or empty collection or a null
    * matcher returns false, and a Throwable during iteration ends the pass, keeping any removals
    * already made.
    */
   public static <L, O> boolean removeMatching(Collection<L> collection, O target, SafeHandlerThread.Matcher<? super L, O> matcher) {
      boolean removed = false;
      if (collection != null && !collection.isEmpty() && matcher != null) {
         try {
            Iterator<L> iterator = collection.iterator();
            while(iterator.hasNext()) {
               if (matcher.matches(iterator.next(), target)) {
                  iterator.remove();
                  removed = true;
               }
            }
         } catch (Throwable e) {
         }
      }

      return removed;
   }

   public class LooperThread extends HandlerThread {
      /**
       * errorCount counts every caught loop error. Errors 0 to 4 are each reported as NPTH_CATCH,
       * the sixth triggers a single NPTH_ERR_MAX report, and later ones are only counted.
       */
      public volatile boolean maxErrorReported = false;
      public volatile int errorCount = 0;

      public LooperThread(String name) {
         super(name);
      }

      @Override
      public void onLooperPrepared() {
         super.onLooperPrepared();
         synchronized(SafeHandlerThread.this.lock) {
            // The no-argument Handler binds to this thread's Looper, since onLooperPrepared runs
            // on this thread after the Looper is prepared.
            SafeHandlerThread.this.handler = new Handler();
         }

         // Posted before Looper.loop starts, so draining happens on this thread once the loop
         // begins.
         SafeHandlerThread.this.handler.post(SafeHandlerThread.this.new QueueDrainer());

         // Restart the loop after any uncaught error so the thread keeps serving messages.
         while(true) {
            try {
               Looper.loop();
            } catch (Throwable e) {
               try {
                  ConfigSync.onLoopException();
                  if (this.errorCount < 5) {
                     ErrorLogger.get().reportThrowable("NPTH_CATCH", e);
                  } else if (!this.maxErrorReported) {
                     this.maxErrorReported = true;
                     ErrorLogger.get().reportThrowable("NPTH_ERR_MAX", new RuntimeException());
                  }

                  ++this.errorCount;
               } catch (Throwable reportError) {
               }
            }
         }
      }
   }

   public interface Matcher<A, B> {
      boolean matches(A first, B second);
   }

   /**
    * atMillis is an absolute SystemClock.uptimeMillis time, not a delay, so a late drain does not
    * shift the message's due time.
    */
   public static class DelayedMessage {
      public Message message;
      public long atMillis;

      public DelayedMessage(Message message, long atMillis) {
         this.message = message;
         this.atMillis = atMillis;
      }
   }

   public class QueueDrainer implements Runnable {
      /**
       * Sends each message to the front of the handler's queue, one poll per pass under lock.
       */
      public void drainFront() {
         while(true) {
            boolean empty = SafeHandlerThread.this.frontMessages.isEmpty();
            if (empty) {
               return;
            }

            Handler currentHandler = SafeHandlerThread.this.handler;
            if (currentHandler != null) {
               synchronized(SafeHandlerThread.this.lock) {
                  try {
                     currentHandler.sendMessageAtFrontOfQueue((Message)SafeHandlerThread.this.frontMessages.poll());
                  } catch (Throwable e) {
                  }
               }
            }
         }
      }

      /**
       * Each stored entry is resent with its original absolute time, so entries that are already
       * due run as soon as the looper reaches them.
       */
      public void drainDelayed() {
         while(true) {
            boolean empty = SafeHandlerThread.this.delayedMessages.isEmpty();
            if (empty) {
               return;
            }

            synchronized(SafeHandlerThread.this.lock) {
               SafeHandlerThread.DelayedMessage delayedMessage = (SafeHandlerThread.DelayedMessage)SafeHandlerThread.this.delayedMessages.poll();
               if (SafeHandlerThread.this.handler != null) {
                  try {
                     SafeHandlerThread.this.handler.sendMessageAtTime(delayedMessage.message, delayedMessage.atMillis);
                  } catch (Throwable e) {
                  }
               }
            }
         }
      }

      @Override
      public void run() {
         // Front messages are forwarded before delayed ones.
         this.drainFront();
         this.drainDelayed();
      }
   }
}
