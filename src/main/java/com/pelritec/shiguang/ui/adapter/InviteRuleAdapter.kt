/*
 * Turns each invite rule into item_invite_rule text: a withdrawal amount in yuan and the reward
 * the inviter gets when a directly invited friend withdraws that amount.
 */
package com.pelritec.shiguang.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.InviteRuleBean
import com.pelritec.shiguang.databinding.ItemInviteRuleBinding

class InviteRuleAdapter :
    BaseQuickAdapter<InviteRuleBean, BaseDataBindingHolder<ItemInviteRuleBinding>>(R.layout.item_invite_rule) {
    public override fun convert(holder: BaseDataBindingHolder<ItemInviteRuleBinding>, bean: InviteRuleBean) {
        holder.dataBinding?.apply {
            title1.text = "好友单笔提现${bean.ruleTitle}元"
            title2.text = "直推好友提现${bean.ruleTitle}元，自己得${bean.ruleReward}元"
            // ruleTitle and ruleReward are inserted as stored, with no formatting, and the reward
            // is prefixed with a plus sign.
            money.text = "+${bean.ruleReward}元"
        }

    }

}
