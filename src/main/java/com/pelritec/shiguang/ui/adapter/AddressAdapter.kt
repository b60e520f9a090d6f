/*
 * Fills each item_address row with a receiver's name, phone and address, and shows the default
 * marker only for the address flagged as default.
 */
package com.pelritec.shiguang.ui.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.AddressItemBean
import com.pelritec.shiguang.databinding.ItemAddressBinding

class AddressAdapter : BaseQuickAdapter<AddressItemBean, BaseDataBindingHolder<ItemAddressBinding>>(R.layout.item_address) {
    public override fun convert(holder: BaseDataBindingHolder<ItemAddressBinding>, item: AddressItemBean) {
        holder.dataBinding?.apply {
            addressName.text = item.receive_name
            addressPhone.text = item.receive_tel
            addressDes.text = item.receive_address
            // Only a default_status of exactly 1 shows the marker. Any other value hides it, which
            // also clears the marker on a recycled row that showed it before.
            addressDefault.isVisible = item.default_status == 1
        }
    }

}
