/*
 * Walks the account screens the way a user reaches them, against the test servers. Each test logs
 * a fresh mobile in, seeds the server through DataRepository calls (earnings, addresses,
 * accounts), then opens screens, types, taps rows and buttons, and checks both the views and the
 * server's own data. Screens the app starts are read with next() and built with open(), and
 * until() polls the main looper while replies arrive. Coin amounts follow the asserts: 2.0 earned
 * shows as 2000, 1.5 as 1500, and a 1元 exchange or withdrawal leaves 1.0 of 2.0.
 */
package com.pelritec.shiguang.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.pelritec.shiguang.R
import com.pelritec.shiguang.Screens
import com.pelritec.shiguang.Screens.call
import com.pelritec.shiguang.Screens.click
import com.pelritec.shiguang.Screens.host
import com.pelritec.shiguang.Screens.shown
import com.pelritec.shiguang.Screens.idle
import com.pelritec.shiguang.Screens.next
import com.pelritec.shiguang.Screens.open
import com.pelritec.shiguang.Screens.texts
import com.pelritec.shiguang.Screens.until
import com.pelritec.shiguang.bean.AddressBean
import com.pelritec.shiguang.bean.ExchangeBean
import com.pelritec.shiguang.info.UserInfo
import com.pelritec.shiguang.ui.fragment.DramaFragment
import com.pelritec.shiguang.ui.fragment.InviteFragment
import com.pelritec.shiguang.ui.fragment.ItemFragment
import com.pelritec.shiguang.ui.fragment.MineFragment
import com.pelritec.shiguang.ui.fragment.TeamFragment
import com.pelritec.shiguang.utils.repository.DataRepository
import com.bytedance.sdk.commonsdk.biz.proguard.init.SdkInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.google.gson.Gson
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import server.DouyinStoreServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Exchange, store, withdraw, income, team, invite, addresses and the personal centre, as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    @After
    fun closeDialogs() = Screens.closeDialogs()

    /**
     * Read on each use, so every call goes to the repository's shared instance.
     */
    private val repo get() = DataRepository.getInstance()

    /** Earns [yuan] through a reward-pool claim and stores the refreshed user, as the app keeps it. */
    private fun earn(yuan: Double, id: String) {
        // Posts the claim encrypted with Screens.aes and waits for the reply; nothing is stored
        // locally here, so tests that read the stored user call refreshed() after it. Each claim
        // carries its own trans_id.
        call { repo.submitStatistics(Screens.aes(mapOf("coin" to yuan, "trans_id" to id)), it) }
    }

    /**
     * Parses the home data the server returns for the current token; tests read its coin field.
     */
    private fun user() = JsonParser.parseString(call { repo.fetchHomeData(it) }.data).asJsonObject

    /**
     * Counts 0 while the list has no adapter yet, so polling before the data arrives doesn't fail.
     */
    private fun rows(view: View) = (view as RecyclerView).adapter?.itemCount ?: 0

    /** Scrolls to the row until it is laid out (rows grow as their images load) and taps it. */
    private fun tapRow(list: View, position: Int) {
        val rows = list as RecyclerView
        // Scrolls again on each poll: a row only gets a view holder once it is laid out, and rows
        // above it can still grow.
        assertTrue(until { rows.scrollToPosition(position); rows.findViewHolderForAdapterPosition(position) != null })
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(600)
    }

    private fun <T : View> Activity.v(id: Int): T = findViewById(id)

    /** Stores the user as the server now sees it (the app's refresh). */
    private fun refreshed() = UserStore.setUserInfo(Gson().fromJson(call { repo.fetchHomeData(it) }.data, UserInfo::class.java))

    /** Taps the text [text] on the screen or its open dialog. */
    private fun tap(activity: Activity, text: String) {
        // An open dialog is searched before the screen under it, so its button wins when both show
        // the same text.
        val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)
        click(roots.firstNotNullOfOrNull { Screens.find(it, text) } ?: error("no '$text' on ${activity.javaClass.simpleName}"))
    }

    /**
     * Adds an address through its own screen; the screen finishing is taken as the server having
     * saved it.
     */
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
        // 2.0 earned against the 1.0 the exchange should take, leaving the 1.0 checked below.
        earn(2.0, "ex-101")
        addAddress("张三", "13800000101", "北京市朝阳区一路1号")

        val shop = open(ExchangeActivity::class.java)
        // The elvis binds tighter than >, so a missing list counts as 0 rows.
        assertTrue(until { shop.findViewById<RecyclerView>(R.id.recyclerView)?.let { rows(it) } ?: 0 > 0 })
        tapRow(shop.v(R.id.recyclerView), 1)
        // The row starts the exchange's detail screen, built here from the intent it sent.
        val child = open(next()!!)
        assertTrue(until { texts(child.window.decorView).contains("提现1元") })

        click(child.v(R.id.exchange_fragment_rlAddressSelect))
        val pick = open(next()!!)
        assertTrue(until { rows(pick.v(R.id.address_rv)) == 1 })
        tapRow(pick.v(R.id.address_rv), 0)
        // Picking an address closes the picker at once; the idle then lets the detail screen take
        // the picked name.
        assertTrue(pick.isFinishing)
        idle()
        assertEquals("张三", child.v<TextView>(R.id.exchange_fragment_name).text.toString())

        click(child.v(R.id.exchange_fragment_btnSave))
        assertTrue(until { child.isFinishing })
        // 2.0 earned minus the 1元 item leaves 1.0 on the server.
        assertEquals(1.0, user().get("coin").asDouble, 1e-9)

        val mine = open(ExchangeActivity::class.java)
        idle()
        // The second page lists the user's own exchanges.
        mine.v<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager2).currentItem = 1
        assertTrue(until { texts(mine.window.decorView).any { "提现1元" in it } })
    }

    @Test
    fun exchangeRefusedWithTooFewCoins() {
        Screens.loggedIn("13800000102")
        addAddress("李四", "13800000102", "上海市浦东新区二路2号")
        // Opened straight from its extras, skipping the list.
        val child = open(Intent(RuntimeEnvironment.getApplication(), ExchangeChildActivity::class.java)
            .putExtra("EXCHANGE_ID", 2).putExtra("EXCHANGE_NAME", "提现1元"))
        click(child.v(R.id.exchange_fragment_btnSave))
        assertFalse(child.isFinishing) // no address picked yet
        click(child.v(R.id.exchange_fragment_rlAddressSelect))
        val pick = open(next()!!)
        until { rows(pick.v(R.id.address_rv)) == 1 }
        tapRow(pick.v(R.id.address_rv), 0)
        click(child.v(R.id.exchange_fragment_btnSave))
        // Nothing was earned, so the server refuses: the screen stays open and no record is
        // written.
        idle(1000)
        assertFalse(child.isFinishing)
        assertEquals("[]", call { repo.fetchRecords("20", it) }.data)
    }

    @Test
    fun storeGoodsOpenSignedLink() {
        Screens.start()
        val app = RuntimeEnvironment.getApplication()
        // Registers an installed app with a launcher activity under the package the store's goods
        // open.
        val douyin = ComponentName("com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(douyin)
        shadowOf(app.packageManager).addIntentFilterForActivity(douyin,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // The nanoTime suffix makes the title unique, so the clipboard check matches this run's
        // product.
        val title = "测试商品" + System.nanoTime()
        DouyinStoreServer.addProduct(title, 1990, 0, 20000)

        val store = open(StoreActivity::class.java)
        val list = store.v<RecyclerView>(R.id.recyclerView)
        assertTrue(until { rows(list) > 0 })
        // The product just added is expected in the last row.
        val last = rows(list) - 1
        list.scrollToPosition(last)
        tapRow(list, last)
        var opened: Intent? = null
        // Keeps the first started screen once seen, since next() consumes it.
        assertTrue(until { opened = opened ?: next(); opened != null })
        // The opened intent may name its target by component or only by package; either must be
        // the app registered above.
        assertEquals("com.ss.android.ugc.aweme", opened!!.component?.packageName ?: opened!!.`package`)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, title in clip)
    }

    @Test
    fun withdrawBindsAlipayAndRecordsRequest() {
        Screens.loggedIn("13800000104")
        SdkInitializer.initDialogX(RuntimeEnvironment.getApplication()) // as the launch page does
        earn(2.0, "wd-104")
        // Stores the earned coins in the user, so the screen shows 2000 for the 2.0 earned.
        refreshed()
        val wd = open(WithdrawActivity::class.java)
        // Four withdraw options once the list loads.
        assertTrue(until { rows(wd.v(R.id.activity_withdraw_rv)) == 4 })
        assertEquals("2000", wd.v<TextView>(R.id.activity_withdraw_coin).text.toString())

        tapRow(wd.v(R.id.activity_withdraw_rv), 1) // 1元, no account bound yet: the bind dialog
        // The bind dialog's views are found in the screen's own window.
        val user = wd.window.decorView.findViewById<EditText>(R.id.dialog_bind_alipay_user)
        val name = wd.window.decorView.findViewById<EditText>(R.id.dialog_bind_alipay_name)
        user.setText("alipay104@example.com")
        click(wd.window.decorView.findViewById(R.id.dialog_bind_alipay))
        assertEquals("[]", call { repo.fetchAddressList(it) }.data) // the name was empty: refused
        name.setText("王五")
        click(wd.window.decorView.findViewById(R.id.dialog_bind_alipay))
        // Polls the server until the bound account shows in the address list; the idle after it
        // lets the dialog close.
        assertTrue(until { call { repo.fetchAddressList(it) }.data!!.contains("alipay104@example.com") })
        idle(1000)

        // With an account bound, the same row now asks to confirm the withdrawal.
        tapRow(wd.v(R.id.activity_withdraw_rv), 1)
        tap(wd, "确认提现")
        assertTrue(until { call { repo.fetchRecordHistory(1, 20, it) }.data!!.contains("提现1元") })
        // 2.0 earned minus the 1元 withdrawal.
        assertEquals(1.0, user().get("coin").asDouble, 1e-9)
    }

    @Test
    fun withdrawWithNoBoundAccountAsksToBindForEitherMethod() {
        Screens.loggedIn("13800000103")
        SdkInitializer.initDialogX(RuntimeEnvironment.getApplication()) // as the launch page does
        earn(2.0, "wd-103")
        refreshed()
        val wd = open(WithdrawActivity::class.java)
        assertTrue(until { rows(wd.v(R.id.activity_withdraw_rv)) == 4 })
        val zfb = wd.v<CheckBox>(R.id.activity_withdraw_zfb)
        click(zfb) // tapping the chosen method keeps it chosen
        assertTrue(zfb.isChecked)
        // Choosing the other method unchecks the first: only one is chosen at a time.
        click(wd.v(R.id.activity_withdraw_wx))
        assertFalse(zfb.isChecked)
        tapRow(wd.v(R.id.activity_withdraw_rv), 1)
        // Even with the other method chosen, the bind dialog opens, since no account is bound.
        assertTrue(wd.window.decorView.findViewById<EditText>(R.id.dialog_bind_alipay_user) != null)
    }

    @Test
    fun incomeListsPage() {
        Screens.loggedIn("13800000105")
        // Twenty-five claims with distinct ids give 25 coin log rows.
        repeat(25) { earn(0.1, "in-105-$it") }
        // Binds a payment account and withdraws once with it, for one withdrawal row.
        call { repo.addAddress(Screens.aes(AddressBean(account = "赵六", type_no = "pay105@example.com", address = "-", type = 1)), "516", it) }
        val account = JsonParser.parseString(call { repo.fetchAddressList(it) }.data).asJsonArray[0].asJsonObject.get("id").asString
        call { repo.exchangePoints(Screens.aes(ExchangeBean("1", account)), "516", it) }

        val detail = open(IncomeDetailActivity::class.java)
        val coins = detail.v<RecyclerView>(R.id.fragment_ad_income_rv)
        // The first page holds 20 rows; scrolling to the end loads the other 5, for 25.
        assertTrue(until { rows(coins) == 20 })
        coins.scrollBy(0, 100_000)
        assertTrue(until { rows(coins) == 25 })
        val withdrawals = detail.v<RecyclerView>(R.id.fragment_wd_income_rv)
        assertTrue(until { rows(withdrawals) == 1 })
    }

    @Test
    fun teamInviteAndPoster() {
        // a invites b and b invites c; the last login leaves c's token stored, so a's is put back
        // before the screens open.
        val a = Screens.loggedIn("13800000106")
        val b = Screens.loggedIn("13800000107", parent = a.user_id)
        Screens.loggedIn("13800000108", parent = b.user_id)
        earn(1.0, "tm-108")
        UserStore.setToken(a.token_data?.token)
        UserStore.setUserInfo(a)

        val home = host(InviteFragment())
        click(home.v(R.id.fragment_invite_team))
        val team = open(next()!!) as AppCompatActivity
        // The team count is 2, b and c, and each of the two team pages lists one row.
        assertTrue(until { team.v<TextView>(R.id.activity_team_number).text.toString() == "2" })
        idle()
        val pages = team.supportFragmentManager.fragments.filterIsInstance<TeamFragment>().sortedBy { it.position }
        assertEquals(listOf(1, 1), pages.map { rows(it.requireView().findViewById(R.id.fragment_team_rv)) })
        // The system makes the tab pages anew through their no-argument constructors when it restores them.
        for (page in listOf(TeamFragment::class, ItemFragment::class, DramaFragment::class)) team.supportFragmentManager.fragmentFactory.instantiate(team.classLoader, page.java.name)

        click(home.v(R.id.fragment_invite_income))
        val income = open(next()!!)
        // The income screen shows 50 after c's 1.0 claim, with one row.
        assertTrue(until { income.v<TextView>(R.id.activity_income_all_coin).text.toString() == "50" })
        assertTrue(until { rows(income.v(R.id.activity_income_rv)) == 1 })

        click(home.v(R.id.fragment_invite))
        val invite = open(next()!!)
        // The invite page shows a's id, a link ending in it, and a code image.
        assertEquals("ID:${a.user_id}", invite.v<TextView>(R.id.tv_id).text.toString())
        assertTrue(invite.v<TextView>(R.id.et_link).text.endsWith("userId=${a.user_id}"))
        assertTrue(invite.v<ImageView>(R.id.iv_erweima).drawable != null)

        val poster = open(PosterActivity::class.java)
        click(poster.v(R.id.activity_poster_back))
        assertTrue(poster.isFinishing)
    }

    @Test
    fun addressesAddAndList() {
        Screens.loggedIn("13800000109")
        // The controller is kept so the list screen can be paused and resumed as the system would
        // around the add screen.
        val screen = Robolectric.buildActivity(AddressActivity::class.java).setup()
        val list = screen.get()
        click(list.v(R.id.address_add))
        screen.pause()
        val add = open(next()!!)
        add.v<EditText>(R.id.addressChild_edName).setText("孙七")
        add.v<EditText>(R.id.addressChild_edPhone).setText("1380000")
        add.v<EditText>(R.id.addressChild_edDes).setText("广州市天河区三路3号")
        click(add.v(R.id.addressChild_save))
        assertFalse(add.isFinishing) // a phone number short of 11 digits is refused
        add.v<EditText>(R.id.addressChild_edPhone).setText("13800000109")
        click(add.v(R.id.addressChild_save))
        assertTrue(until { add.isFinishing })
        // The list is expected to reload on resume with the new address.
        screen.resume()
        assertTrue(until { rows(list.v(R.id.address_rv)) == 1 })
        assertTrue(shown(list).contains("孙七"))
    }

    @Test
    fun editingAnAddressReplacesIt() {
        Screens.loggedIn("13800000111")
        addAddress("周八", "13800000111", "深圳市南山区四路4号")
        val list = open(AddressActivity::class.java)
        // Tapping the row opens the edit screen for that address; after saving, the server holds
        // one address, under the new name.
        tapRow(list.v(R.id.address_rv), 0)
        val edit = open(next()!!)
        edit.v<EditText>(R.id.addressChild_edName).setText("周九")
        click(edit.v(R.id.addressChild_save))
        assertTrue(until { edit.isFinishing })
        val rows = JsonParser.parseString(call { repo.fetchAddressList(it) }.data).asJsonArray
        assertEquals(listOf("周九"), rows.map { it.asJsonObject.get("receive_name").asString })
    }

    @Test
    fun personalCentreShowsRefreshesAndLogsOut() {
        val me = Screens.loggedIn("13800000110")
        earn(1.5, "me-110")
        val home = host(MineFragment())
        // This view shows the user id.
        assertEquals("${me.user_id}", home.v<TextView>(R.id.tv_phone).text.toString())
        // 0 because the stored user dates from before the claim; the refresh fetches 1500, the 1.5
        // earned.
        assertEquals("0", home.v<TextView>(R.id.tv_coin).text.toString())
        click(home.v(R.id.iv_refresh))
        assertTrue(until { home.v<TextView>(R.id.tv_coin).text.toString() == "1500" })
        assertEquals(me.name, home.v<TextView>(R.id.tv_name).text.toString())

        tapRow(home.v(R.id.fragment_mine_recyclerView), 6) // 退出登录
        tap(home, "确认")
        // Logging out starts the login screen and clears the token.
        assertEquals(WxLoginActivity::class.java.name, next()?.component?.className)
        assertTrue(UserStore.getToken().isNullOrEmpty())
    }

    @Test
    fun personalCentreBindsAlipayAccount() {
        Screens.loggedIn("13800000112")
        SdkInitializer.initDialogX(RuntimeEnvironment.getApplication())
        val home = host(MineFragment())
        tapRow(home.v(R.id.fragment_mine_recyclerView), 5) // 绑定支付宝
        // The dialog's fields sit under the host activity's window.
        home.v<EditText>(R.id.dialog_bind_alipay_user).setText("pay-111@example.com")
        home.v<EditText>(R.id.dialog_bind_alipay_name).setText("周八")
        click(home.v(R.id.dialog_bind_alipay))
        assertTrue(until { call { repo.fetchAddressList(it) }.data!!.contains("pay-111@example.com") })
    }
}
