/*
 * Throttles repeated calls per receiver object. Each call to tryAcquire first runs evictExpired to
 * keep the shared map bounded. It then compares the receiver's stored last call time with now and
 * stores the new time.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lifecycle2

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

const val MAX_ENTRIES = 64

val timestamps: MutableMap<String, Long> = ConcurrentHashMap(MAX_ENTRIES)

// Once the map is full, drops every entry recorded at or before curTime
fun evictExpired(curTime: Long) {
    if (timestamps.size < MAX_ENTRIES) return
    val iterator = timestamps.iterator()
    while (iterator.hasNext()) {
        val expiry = iterator.next().value
        if (curTime >= expiry) {
            iterator.remove()
        }
    }
}

fun Any.tryAcquire(duration: Long = 500): Boolean {
    // elapsedRealtime is monotonic, so wall-clock changes do not affect the gaps.
    val curTime = SystemClock.elapsedRealtime()
    evictExpired(curTime)
    val key = hashCode().toString()
    val lastTs = timestamps[key]
    // Example with duration 500 and a last call at 1000: a call at 1400 gives true here and is
    // refused, while a call at 1600 is allowed.
    val exists = if (lastTs != null && curTime - lastTs <= duration) {
        true
    } else {
        false
    }
    // The time is written even on a refused call, so calls spaced under duration apart keep being
    // refused.
    timestamps[key] = curTime
    return !exists
}
