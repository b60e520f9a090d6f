/*
 * Binds each function entry to item_function, loading its icon as a round image and showing its
 * text label beside it.
 */
package com.pelritec.shiguang.ui.adapter

import com.tornebex.common.ext.loadCircleImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.DramaFunctionBean
import com.pelritec.shiguang.databinding.ItemFunctionBinding

class DramaFunctionAdapter :
    BaseQuickAdapter<DramaFunctionBean, BaseDataBindingHolder<ItemFunctionBinding>>(R.layout.item_function) {
    public override fun convert(holder: BaseDataBindingHolder<ItemFunctionBinding>, item: DramaFunctionBean) {
        // When dataBinding is null the whole block is skipped, and the row is left unbound.
        holder.dataBinding?.apply {
            itemFunctionIv.loadCircleImage(item.icon)
            functionTv.text = item.text
        }
    }

}
