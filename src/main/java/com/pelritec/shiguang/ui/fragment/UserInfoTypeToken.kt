/*
 * Gson type token for UserInfo, used to parse refreshed home data in MineFragment.
 */
package com.pelritec.shiguang.ui.fragment

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.info.UserInfo

class UserInfoTypeToken : TypeToken<UserInfo>()
