/*
 * Checks KvStore round trips for a string, an int, a Bundle stored as a Parcelable and a list of
 * data-class objects. It also checks removal by putting null, and AdStatsStore's count of days
 * since the app was first opened.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import android.os.Bundle
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KvStoreTest {

    /**
     * A data class, so equals compares contents when the list that was read back is checked.
     */
    data class Item(val name: String, val count: Int)

    @Test
    fun typedValuesRoundTripAndNullRemoves() {
        KvStore.put("s", "text")
        KvStore.put("i", 7)
        KvStore.put("p", Bundle().apply { putString("k", "v") })
        KvStore.putObject("o", listOf(Item("a", 1)))
        assertEquals("text", KvStore.getString("s"))
        assertEquals(7, KvStore.getInt("i"))
        assertEquals("v", KvStore.getParcelable("p", Bundle::class.java)?.getString("k"))
        /**
         * The type argument tells getObject to rebuild a List of Item.
         */
        assertEquals(listOf(Item("a", 1)), KvStore.getObject<List<Item>>("o"))
        KvStore.put("s", null)
        assertNull(KvStore.getString("s"))
        assertNull(KvStore.getObject<List<Item>>("missing"))
    }

    @Test
    fun adStatsDefaultsAndFirstOpenDay() {
        // Before a first-open time is written here, the count is 1.
        assertEquals(1, AdStatsStore.getAppOpenDays())
        // Two days and one second before now.
        KvStore.putLong(AdStatsStore.KEY_APP_FIRST_OPEN, System.currentTimeMillis() - 2 * 86_400_000L - 1000)
        // Two whole days after the first day gives 3, so the first day counts as day 1.
        assertEquals(3, AdStatsStore.getAppOpenDays())
    }
}
