/*
 * Binds withdrawal records, each showing a title, a status, the creation time and the amount with
 * a leading minus sign and 元.
 */
package com.pelritec.shiguang.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.WdIncomeBean
import com.pelritec.shiguang.databinding.ItemWdIncomeBinding

class WdIncomeAdapter :BaseQuickAdapter<WdIncomeBean, BaseDataBindingHolder<ItemWdIncomeBinding>>(R.layout.item_wd_income) {

    override fun convert(holder: BaseDataBindingHolder<ItemWdIncomeBinding>, item: WdIncomeBean) {
        holder.dataBinding?.apply {
            // An empty remark falls back to the fixed 用户提现 title.
            itemWdIncomeTitle.text = item.remark.ifEmpty { "用户提现" }
            // Status 0 means under review and 1 means success. Every other value, negatives
            // included, is shown as failed.
            itemWdIncomeStatus.text = when(item.status) {
                0 -> { "审核中" }
                1 -> { "提现成功" }
                else -> { "提现失败" } }
            itemWdIncomeTime.text = item.create_time
            // For example, an exchange_price of 5 is shown as -5元.
            itemWdIncomeCoin.text = "-${item.exchange_price}元"
        }
    }
}
