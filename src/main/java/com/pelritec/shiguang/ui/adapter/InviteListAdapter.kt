/*
 * Shows one invited user per item_invite_list row, with the username and the creation time.
 */
package com.pelritec.shiguang.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.InviteListBean
import com.pelritec.shiguang.databinding.ItemInviteListBinding

class InviteListAdapter : BaseQuickAdapter<InviteListBean, BaseDataBindingHolder<ItemInviteListBinding>>(R.layout.item_invite_list) {
    public override fun convert(holder: BaseDataBindingHolder<ItemInviteListBinding>, item: InviteListBean) {
        // Each safe call skips its assignment when dataBinding is null, so a holder without a
        // binding is left untouched.
        holder.dataBinding?.tvPhone?.text = item.username
        holder.dataBinding?.tvTime?.text = item.create_time
    }

}
