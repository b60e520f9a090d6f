/*
 * Binds sign-in rows: each row shows its signText, with the lock icon hidden when todaySign is
 * true and shown otherwise.
 */
package com.pelritec.shiguang.ui.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.SignBean
import com.pelritec.shiguang.databinding.ItemSignBinding

class SignAdapter : BaseQuickAdapter<SignBean, BaseDataBindingHolder<ItemSignBinding>>(R.layout.item_sign) {

    override fun convert(holder: BaseDataBindingHolder<ItemSignBinding>, item: SignBean) {
        // Both branches set visibility explicitly, because a recycled holder may still carry the
        // other state.
        if (item.todaySign) {
            holder.dataBinding?.apply {
                itemSignLock.visibility = View.GONE
                signText.text = item.signText
            }
        } else {
            holder.dataBinding?.apply {
                itemSignLock.visibility = View.VISIBLE
                signText.text = item.signText
            }
        }
    }
}
