/*
 * Lists the user's own exchange orders in item_exchange_my rows and acts as the section indexer
 * for a FastScrollRecyclerView, which calls getSectionName for the label of a scrolled-to
 * position. Each row maps the numeric status to a text, shows the good's image and name, and
 * labels the receiver and delivery fields. Binding also records the last bound good's name in
 * sectionName, while getSectionName reads names directly from data.
 */
package com.pelritec.shiguang.ui.adapter

import com.tornebex.common.ext.loadCircleImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.ExChangeMyItemBean
import com.pelritec.shiguang.databinding.ItemExchangeMyBinding
import com.pelritec.shiguang.fastscroll.views.FastScrollRecyclerView

class ExChangeMyAdapter :
    BaseQuickAdapter<ExChangeMyItemBean, BaseDataBindingHolder<ItemExchangeMyBinding>>(R.layout.item_exchange_my), FastScrollRecyclerView.SectionIndexer {
    /**
     * This is overwritten on every convert call, so it holds the good name of whichever row was
     * bound most recently, not a value per position.
     */
    var  sectionName : String = ""
    /**
     * Returns the name of the item at the position asked for.
     */
    override fun getSectionName(position: Int): String {
        // An index outside data, a missing good or a null name each give the text "null", because
        // toString on a null receiver returns that string.
        return data.getOrNull(position)?.good?.name.toString()
    }

    public override fun convert(holder: BaseDataBindingHolder<ItemExchangeMyBinding>, item: ExChangeMyItemBean) {
        holder.dataBinding?.apply {
            // Statuses 0 to 5 each have their own text, and any other value falls back to the same
            // text as 0.
            tvStatus.text = when(item.status) {
                0 -> "申请中"
                1 -> "审核通过"
                2 -> "已发货"
                3 -> "已收货"
                4 -> "审核失败"
                5 -> "积分回退"
                else -> "申请中"
            }
            tvTime.text = item.create_time
            exchangeMyIv.loadCircleImage(item.good?.image_url)
            tvName.text = item.good?.name
            tvReceiveName.text = "收货人："+item.receive_name
            tvReceiveTel.text = "联系方式："+item.receive_tel
            tvReceiveNumber.text = "兑换数量: "+item.receive_number
            tvReceiveAddress.text = "收货地址："+item.receive_address
            tvDeliveryName.text = "快递公司："+item.delivery_name
            tvDeliveryNo.text = "快递单号："+item.delivery_no
            sectionName = item.good?.name.toString()
        }

    }
}
