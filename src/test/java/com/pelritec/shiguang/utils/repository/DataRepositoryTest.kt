package com.pelritec.shiguang.utils.repository

import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.sign.RequestSigner
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelritec.shiguang.bean.CodeBean
import com.pelritec.shiguang.bean.LoginBean
import com.pelritec.shiguang.bean.PwdLoginBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.pelritec.shiguang.Screens.aes
import com.pelritec.shiguang.Screens.call
import server.AppServer

/** The rules every server call rests on, through DataRepository against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("shiguang.api.url", AppServer.start())
        }
    }

    private val repo get() = DataRepository.getInstance()

    private fun json(text: String?) = JsonParser.parseString(text).asJsonObject

    /** Registers mobile with password (MD5 as the callers send it); returns the login data. */
    private fun register(mobile: String, password: String): JsonObject {
        assertEquals(200, call { repo.sendSms(aes(CodeBean(mobile, "mobilelogin")), "516", it) }.code)
        val code = AppServer.lastSmsCode(mobile)!!
        val bean = LoginBean(mobile, RequestSigner.md5Hex(password), code, "com.pelritec.shiguang", "dev-$mobile", 0)
        val answer = call { repo.mobileLogin(aes(bean), "516", it) }
        assertTrue(answer.isSuccess)
        return json(answer.data)
    }

    @Test
    fun encryptedParamsAreReadWithTheCallersKeysOnly() {
        for ((i, key) in listOf(AesUtils.VIPARA, "PLACEHOLDER_IV16", "YOUR_AES_KEY").withIndex()) {
            val mobile = "1380000000$i"
            assertEquals(200, call { repo.sendSms(aes(CodeBean(mobile, "resetpwd"), key), "516", it) }.code)
            assertTrue(AppServer.lastSmsCode(mobile)!!.matches(Regex("\\d{6}")))
        }
        val refused = call { repo.sendSms(aes(CodeBean("13800000009", "resetpwd"), "not-a-callers-k"), "516", it) }
        assertEquals(400, refused.code)
        assertEquals(null, AppServer.lastSmsCode("13800000009"))
    }

    @Test
    fun tokenHeaderSelectsTheUserAndItsAbsenceIsRefused() {
        val data = register("13900000001", "secret1")
        UserStore.setToken(data["token_data"].asJsonObject["token"].asString)
        val info = call { repo.fetchHomeData(it) }
        assertEquals("获取成功", info.msg)
        assertEquals(data["user_id"].asLong, json(info.data)["user_id"].asLong)

        UserStore.setToken(null)
        val anonymous = call { repo.fetchHomeData(it) }
        assertEquals(401, anonymous.code)
        assertEquals(null, anonymous.data)
    }

    @Test
    fun wrongPasswordIsAnErrorCodeWithItsMessage() {
        register("13900000002", "secret2")
        val wrong = call { repo.login(aes(PwdLoginBean("13900000002", RequestSigner.md5Hex("guess"), "d", "com.pelritec.shiguang")), "516", it) }
        assertFalse(wrong.isSuccess)
        assertEquals(400, wrong.code)
        assertEquals("密码错误", wrong.msg)
        assertEquals(null, wrong.data)
        val right = call { repo.login(aes(PwdLoginBean("13900000002", RequestSigner.md5Hex("secret2"), "d", "com.pelritec.shiguang")), "516", it) }
        assertEquals(200, right.code)
    }

    @Test
    fun expiredOrReplacedTokenNoLongerGetsTheUser() {
        val first = register("13900000003", "secret3")["token_data"].asJsonObject["token"].asString
        val login = PwdLoginBean("13900000003", RequestSigner.md5Hex("secret3"), "d", "com.pelritec.shiguang")
        val second = json(call { repo.login(aes(login), "516", it) }.data)["token_data"].asJsonObject["token"].asString
        UserStore.setToken(first)
        assertNotEquals("获取成功", call { repo.fetchHomeData(it) }.msg)

        UserStore.setToken(second)
        assertEquals("获取成功", call { repo.fetchHomeData(it) }.msg)
        val week = 8L * 24 * 3600 * 1000
        AppServer.advanceClock(week)
        try {
            val expired = call { repo.fetchHomeData(it) }
            assertEquals(401, expired.code)
            assertNotEquals("获取成功", expired.msg)
        } finally {
            AppServer.advanceClock(-week)
        }
    }
}
