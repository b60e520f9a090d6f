/*
 * Lists entries with a title and a state text, and colours the state green when it reads exactly
 * 正常 and red for any other text.
 */
package com.pelritec.shiguang.ui.adapter

import android.graphics.Color
import com.bytedance.sdk.commonsdk.biz.proguard.model2.DevelopBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.ItemDevelopBinding

class DevelopAdapter : BaseQuickAdapter<DevelopBean, BaseDataBindingHolder<ItemDevelopBinding>>(R.layout.item_develop) {
    public override fun convert(holder: BaseDataBindingHolder<ItemDevelopBinding>, item: DevelopBean) {
        holder.dataBinding?.title?.text = item.title
        holder.dataBinding?.state?.text = item.state
        // The check reads the text just set on the view, so a null or differently written state
        // takes the red branch. Both branches set a colour, so a recycled row never keeps the
        // previous row's colour.
        if (holder.dataBinding?.state?.text == "正常") {
            holder.dataBinding?.state?.setTextColor(Color.GREEN)
        } else {
            holder.dataBinding?.state?.setTextColor(Color.RED)
        }
    }
}
