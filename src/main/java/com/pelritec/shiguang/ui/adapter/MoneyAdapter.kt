/*
 * Reuses ExChangeItemBean but shows only its name in each item_money row, so the image and
 * exchange value go unused here.
 */
package com.pelritec.shiguang.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.ExChangeItemBean
import com.pelritec.shiguang.databinding.ItemMoneyBinding

class MoneyAdapter :
    BaseQuickAdapter<ExChangeItemBean, BaseDataBindingHolder<ItemMoneyBinding>>(R.layout.item_money) {
    public override fun convert(holder: BaseDataBindingHolder<ItemMoneyBinding>, item: ExChangeItemBean) {
        holder.dataBinding?.apply {
            moneyText.text = item.name
        }
    }
}
