package com.pelritec.shiguang.ui.adapter

import android.graphics.Color
import com.bytedance.sdk.commonsdk.biz.proguard.model2.OooO0O0
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.ItemDevelopBinding

class DevelopAdapter : BaseQuickAdapter<OooO0O0, BaseDataBindingHolder<ItemDevelopBinding>>(R.layout.item_develop) {
    public override fun convert(holder: BaseDataBindingHolder<ItemDevelopBinding>, item: OooO0O0) {
        holder.dataBinding?.title?.text = item.OooO0o()
        holder.dataBinding?.state?.text = item.OooO0o0()
        // Only an exact "正常" turns green; every other state text turns red. Both branches set a
        // colour, so recycled rows never keep an old one.
        if (holder.dataBinding?.state?.text == "正常") {
            holder.dataBinding?.state?.setTextColor(Color.GREEN)
        } else {
            holder.dataBinding?.state?.setTextColor(Color.RED)
        }
    }
}
