/*
 * Binds a team member row with an avatar, name, displayed ID, registration time, a count and a
 * coin figure scaled from tixian.
 */
package com.pelritec.shiguang.ui.adapter

import kotlin.math.roundToInt
import com.tornebex.common.ext.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.TeamDetailBean
import com.pelritec.shiguang.databinding.ItemTeamBinding

class TeamAdapter : BaseQuickAdapter<TeamDetailBean, BaseDataBindingHolder<ItemTeamBinding>>(R.layout.item_team) {
    override fun convert(holder: BaseDataBindingHolder<ItemTeamBinding>, bean: TeamDetailBean) {
        holder.dataBinding?.apply {
            // An is_wx of 0 shows the bundled default avatar, and any other value loads image_url.
            if (bean.is_wx == 0) {
                itemTeamIv.loadImage(R.mipmap.ic_avatar_default)
            } else {
                itemTeamIv.loadImage(bean.image_url)
            }
            itemTeamName.text = bean.name
            itemTeamId.text = "ID:${bean.user_id_show}"
            itemTeamTime.text = "${bean.create_time} 注册"
            itemTeamNum.text = bean.num_zhi.toString()
            // tixian is converted to a double, multiplied by 1000 and rounded, so 0.3456 becomes
            // 345.6 and is shown as 346.
            itemTeamCoin.text = (bean.tixian.toDouble() * 1000).roundToInt().toString()
        }
    }
}
