/*
 * Gives Gson the full GameInfo type for parsing the game-config reply body.
 */
package com.pelritec.shiguang.ui.activity

import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.info.GameInfo

class GameInfoTypeToken: TypeToken<GameInfo>() {

}
