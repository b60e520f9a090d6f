/*
 * Checks ApiResponse.parse with Coin, a JsonModel that reads and writes amount and note. An
 * envelope with code 0 and object data yields a Coin, and one with code 1 and string data yields
 * no data.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ApiResponseTest {
    class Coin : JsonModel() {
        var amount = 0
        var note = ""
        override fun fromJson(json: JSONObject) {
            amount = json.optInt("amount")
            note = json.optString("note")
        }

        override fun toJson(): JSONObject = JSONObject().put("amount", amount).put("note", note)
    }

    @Test
    fun theEnvelopesDataBecomesTheModelAndOtherDataNone() {
        val coin = ApiResponse.parse("""{"code":0,"message":"ok","data":{"amount":5,"note":"sign"}}""", Coin::class.java).data!!
        assertEquals(5, coin.amount)
        // toMap gives every value as a string, so amount 5 becomes "5".
        assertEquals(mapOf("amount" to "5", "note" to "sign"), coin.toMap())
        assertNull(ApiResponse.parse("""{"code":1,"data":"none"}""", Coin::class.java).data)
    }
}
