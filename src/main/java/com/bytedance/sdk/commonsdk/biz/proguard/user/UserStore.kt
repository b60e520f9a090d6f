/*
 * Keeps the signed-in user's session in KvStore under fixed string keys: the token, parent id,
 * UserInfo, reward pool and IP location. The user info, reward pool and IP location setters turn
 * null into an empty object or 0 before storing. clearUser resets the user info and token and
 * clears the AppLog user id.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.user

import com.bytedance.applog.AppLog
import com.bytedance.sdk.commonsdk.biz.proguard.misc.KvStore
import com.blankj.utilcode.util.StringUtils
import com.pelritec.shiguang.bean.IpLocationBean
import com.pelritec.shiguang.info.UserInfo

object UserStore {

    const val userTokenKey = "USER_TOKEN"
    const val userIdKey = "USER_ID"
    const val userParentIdKey = "USER_PARENT_ID"
    const val userInfoKey = "USER_INFO"
    const val ipLocationKey = "USER_IPLOCATION"
    const val rewardPoolKey = "REWARD_POOL"

    /**
     * Returns the object itself, for callers that write UserStore.instance.
     */
    val instance: UserStore get() = this

    fun getToken() = KvStore.getString(userTokenKey, "")
    /**
     * A missing token reads as "" through the getToken default, so this is false until setToken
     * stores a non-empty value.
     */
    fun hasToken() = !StringUtils.isEmpty(getToken())
    fun setToken(value: String?) {
        KvStore.put(userTokenKey, value)
    }

    /**
     * Reads "0" when no parent id has been stored.
     */
    var parentId: String?
        get() = KvStore.getString(userParentIdKey, "0")
        set(value) {
            KvStore.put(userParentIdKey, value)
        }

    fun getUserInfo() = KvStore.getParcelable(userInfoKey, UserInfo::class.java)
    fun setUserInfo(value: UserInfo?) {
        KvStore.put(userInfoKey, value ?: UserInfo())
    }

    var rewardPool: Int?
        get() = KvStore.getInt(rewardPoolKey, 0)
        set(value) {
            KvStore.put(rewardPoolKey, value ?: 0)
        }

    var ipLocation: IpLocationBean?
        get() = KvStore.getParcelable(ipLocationKey, IpLocationBean::class.java)
        set(value) {
            KvStore.put(ipLocationKey, value ?: IpLocationBean())
        }

    fun clearUser() {
        setUserInfo(null)
        setToken(null)
        // Passes null to AppLog so the AppLog user id is cleared in the same call as the local
        // session.
        AppLog.setUserUniqueID(null)
    }
}
