/*
 * Shows HomeFragment and SignFragment on their own through Screens.host and checks what they start
 * or display. start logs a user in and stores the server's game info in the SharedViewModel held
 * by ApplicationInstance, where the fragments read it. The landing test sets the server's game
 * status to 0 and fetches again. The host must react to that new game info alone by opening
 * ErrorActivity and finishing. The status is restored in a finally block.
 */
package com.pelritec.shiguang.ui.fragment

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelritec.shiguang.R
import com.pelritec.shiguang.Screens
import com.pelritec.shiguang.Screens.call
import com.pelritec.shiguang.Screens.host
import com.pelritec.shiguang.Screens.idle
import com.pelritec.shiguang.Screens.next
import com.pelritec.shiguang.Screens.until
import com.pelritec.shiguang.domain.event.SharedViewModel
import com.pelritec.shiguang.info.GameInfo
import com.pelritec.shiguang.ui.activity.ErrorActivity
import com.pelritec.shiguang.ui.activity.GameActivity
import com.pelritec.shiguang.utils.repository.DataRepository
import com.tiamosu.navigation.scope.ApplicationInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.AppServer

/** The pages no screen of the app hosts (the game landing page, the sign-in page), each shown as a pager would show it. */
@RunWith(RobolectricTestRunner::class)
class PagesTest {

    @After
    fun closeDialogs() = Screens.closeDialogs()

    /** Logs [mobile] in and keeps the server's game info as the launch page does. */
    private fun start(mobile: String) {
        Screens.loggedIn(mobile)
        fetchGame()
    }

    private fun fetchGame() {
        // The application's package name is the key for the game to fetch.
        val data = call { DataRepository.getInstance().fetchGame(RuntimeEnvironment.getApplication().packageName, it) }.data
        // The server's JSON is parsed with Gson into GameInfo and replaces the view model's
        // current value.
        ApplicationInstance.OooO00o().get(SharedViewModel::class.java).gameInfo.value = Gson().fromJson(data, GameInfo::class.java)
    }

    @Test
    fun landingPageJoinsTheGameAndLeavesWhenTheGameIsPaused() {
        start("13817400001")
        val host = host(HomeFragment())
        host.findViewById<View>(R.id.btn_join).performClick()
        idle()
        assertEquals(GameActivity::class.java.name, next()?.component?.className)

        // The server pauses the game.
        val game = RuntimeEnvironment.getApplication().packageName
        // Status 0 holds only for the next fetch. The finally block puts back 1 even if fetchGame
        // throws, so the game stays active for later tests.
        AppServer.setGame(game, "status", 0)
        try {
            fetchGame()
        } finally {
            AppServer.setGame(game, "status", 1)
        }
        idle()
        // Nothing but the refetched game info changed, so this intent and the finishing host both
        // follow from the paused status.
        assertEquals(ErrorActivity::class.java.name, next()?.component?.className)
        assertTrue(host.isFinishing)
    }

    @Test
    fun signPageListsTheDaysAndSignsToday() {
        start("13817400002")
        val host = host(SignFragment())
        val list = host.findViewById<RecyclerView>(R.id.activity_sign_recycleview)
        // The list must fill to exactly seven rows, one for each day.
        assertTrue(until { list.adapter!!.itemCount == 7 })
        host.findViewById<View>(R.id.activity_sign).performClick()
        // The same button that was clicked must change its text to "今日已签到".
        assertTrue(until { host.findViewById<Button>(R.id.activity_sign).text == "今日已签到" })
    }
}
