/*
 * Gives Gson the UserInfo type for parsing the user-info reply body.
 */
package com.pelritec.shiguang.ui.activity

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.info.UserInfo

class UserInfoTypeToken: TypeToken<UserInfo>() {

}
