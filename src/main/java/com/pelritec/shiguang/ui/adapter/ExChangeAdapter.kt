/*
 * Shows goods that can be exchanged for coins: each item_exchange row gets the good's round image,
 * its name and its exchange_value followed by the coin label.
 */
package com.pelritec.shiguang.ui.adapter

import com.tornebex.common.ext.loadCircleImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.ExChangeItemBean
import com.pelritec.shiguang.databinding.ItemExchangeBinding

class ExChangeAdapter :
    BaseQuickAdapter<ExChangeItemBean, BaseDataBindingHolder<ItemExchangeBinding>>(R.layout.item_exchange) {
    public override fun convert(holder: BaseDataBindingHolder<ItemExchangeBinding>, item: ExChangeItemBean) {
        holder.dataBinding?.apply {
            exchangeIv.loadCircleImage(item.image_url)
            label.text = item.name
            // The value is shown as stored, with a space before the label. Unlike the income list,
            // no scaling is applied.
            value.text = "${item.exchange_value} 金币"
        }
    }
}
