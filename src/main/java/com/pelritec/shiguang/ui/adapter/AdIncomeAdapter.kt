/*
 * Binds one income record per list row into the item_ad_income layout, showing its remark,
 * creation time and a scaled coin amount.
 */
package com.pelritec.shiguang.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.IncomeBean
import com.pelritec.shiguang.databinding.ItemAdIncomeBinding

class AdIncomeAdapter: BaseQuickAdapter<IncomeBean, BaseDataBindingHolder<ItemAdIncomeBinding>>(R.layout.item_ad_income) {
    public override fun convert(holder: BaseDataBindingHolder<ItemAdIncomeBinding>, item: IncomeBean) {
        holder.dataBinding?.apply {
            title.text = item.remark
            time.text = item.create_time
            // The stored coin value is multiplied by 1000 before display and prefixed with a plus
            // sign, so every row reads as a gain.
            coin.text = "+${item.coin*1000}金币"
        }
    }
}
