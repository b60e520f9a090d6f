/*
 * Calls DataRepository through Screens.call and checks the response fields that the server calls
 * rely on. The first test checks that the token in UserStore decides which user's home data comes
 * back, and that with no token the answer is 401 with null data. The second test checks that a
 * password login with the wrong password fails with code 400, its message and null data.
 */
package com.pelritec.shiguang.utils.repository

import com.bytedance.sdk.commonsdk.biz.proguard.sign.RequestSigner
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.google.gson.JsonParser
import com.pelritec.shiguang.Screens
import com.pelritec.shiguang.Screens.aes
import com.pelritec.shiguang.Screens.call
import com.pelritec.shiguang.bean.PwdLoginBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules every server call rests on, through DataRepository against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {

    /**
     * A getter, so the singleton is looked up again on each use.
     */
    private val repo get() = DataRepository.getInstance()

    @Test
    fun tokenHeaderSelectsTheUserAndItsAbsenceIsRefused() {
        val user = Screens.loggedIn("13900000001")
        val info = call { repo.fetchHomeData(it) }
        assertEquals("获取成功", info.msg)
        // The user_id in the returned JSON must be the one belonging to the token in UserStore.
        assertEquals(user.user_id, JsonParser.parseString(info.data).asJsonObject["user_id"].asLong)

        UserStore.setToken(null)
        // The same call with no token set is refused.
        val anonymous = call { repo.fetchHomeData(it) }
        assertEquals(401, anonymous.code)
        assertEquals(null, anonymous.data)
    }

    @Test
    fun wrongPasswordIsAnErrorCodeWithItsMessage() {
        Screens.loggedIn("13900000002", "secret2")
        // The login body is a PwdLoginBean holding the MD5 hex of "guess", passed through the aes
        // helper. The "516" argument is passed as it is.
        val wrong = call { repo.login(aes(PwdLoginBean("13900000002", RequestSigner.md5Hex("guess"), "d", "com.pelritec.shiguang")), "516", it) }
        assertFalse(wrong.isSuccess)
        assertEquals(400, wrong.code)
        assertEquals("密码错误", wrong.msg)
        assertEquals(null, wrong.data)
    }
}
