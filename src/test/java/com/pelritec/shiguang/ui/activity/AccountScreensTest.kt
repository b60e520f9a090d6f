package com.pelritec.shiguang.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.pelritec.shiguang.R
import com.pelritec.shiguang.Screens
import com.pelritec.shiguang.Screens.call
import com.pelritec.shiguang.Screens.idle
import com.pelritec.shiguang.Screens.next
import com.pelritec.shiguang.Screens.open
import com.pelritec.shiguang.Screens.texts
import com.pelritec.shiguang.Screens.until
import com.pelritec.shiguang.utils.repository.DataRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Exchange, store, withdraw, income, team, invite, addresses and the personal centre, as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    private val repo get() = DataRepository.getInstance()

    /** Earns [yuan] through a reward-pool claim and stores the refreshed user, as the app keeps it. */
    private fun earn(yuan: Double, id: String) {
        call { repo.submitStatistics(Screens.aes(mapOf("coin" to yuan, "trans_id" to id)), it) }
    }

    private fun user() = JsonParser.parseString(call { repo.fetchHomeData(it) }.data).asJsonObject

    private fun rows(view: View) = (view as RecyclerView).adapter?.itemCount ?: 0

    private fun tapRow(list: View, position: Int) {
        until { (list as RecyclerView).findViewHolderForAdapterPosition(position) != null }
        (list as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(600)
    }

    private fun <T : View> Activity.v(id: Int): T = findViewById(id)

    private fun click(view: View) {
        view.performClick()
        idle(600)
    }

    private fun addAddress(name: String, phone: String, place: String) {
        val address = open(AddressChildActivity::class.java)
        address.v<EditText>(R.id.addressChild_edName).setText(name)
        address.v<EditText>(R.id.addressChild_edPhone).setText(phone)
        address.v<EditText>(R.id.addressChild_edDes).setText(place)
        click(address.v(R.id.addressChild_save))
        assertTrue(until { address.isFinishing })
    }

    @Test
    fun exchangeGoodsForCoins() {
        Screens.loggedIn("13800000101")
        earn(2.0, "ex-101")
        addAddress("张三", "13800000101", "北京市朝阳区一路1号")

        val shop = open(ExchangeActivity::class.java)
        assertTrue(until { shop.findViewById<RecyclerView>(R.id.recyclerView)?.let { rows(it) } ?: 0 > 0 })
        tapRow(shop.v(R.id.recyclerView), 1)
        val child = open(next()!!)
        assertTrue(until { texts(child.window.decorView).contains("提现1元") })

        click(child.v(R.id.exchange_fragment_rlAddressSelect))
        val pick = open(next()!!)
        assertTrue(until { rows(pick.v(R.id.address_rv)) == 1 })
        tapRow(pick.v(R.id.address_rv), 0)
        assertTrue(pick.isFinishing)
        idle()
        assertEquals("张三", child.v<TextView>(R.id.exchange_fragment_name).text.toString())

        click(child.v(R.id.exchange_fragment_btnSave))
        assertTrue(until { child.isFinishing })
        assertEquals(1.0, user().get("coin").asDouble, 1e-9)

        val mine = open(ExchangeActivity::class.java)
        idle()
        mine.v<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager2).currentItem = 1
        assertTrue(until { texts(mine.window.decorView).any { "提现1元" in it } })
    }
}
