/*
 * Binds store goods to item_store rows with a round cover image, the title, a two-decimal price
 * and a sales count in units of ten thousand.
 */
package com.pelritec.shiguang.ui.adapter

import com.tornebex.common.ext.loadCircleImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.DYStoreResultItemBean
import com.pelritec.shiguang.databinding.ItemStoreBinding
import java.text.DecimalFormat

class DYStoreAdapter :
    BaseQuickAdapter<DYStoreResultItemBean, BaseDataBindingHolder<ItemStoreBinding>>(R.layout.item_store) {

    /**
     * One formatter serves every row, and the pattern always prints two decimals, so 5 becomes
     * 5.00.
     */
    val decimalFormat = DecimalFormat("0.00")
    public override fun convert(holder: BaseDataBindingHolder<ItemStoreBinding>, item: DYStoreResultItemBean) {
        holder.dataBinding?.apply {
            itemStoreIv.loadCircleImage(item.cover)
            itemStoreTitle.text = item.title
            // A coupon_price of 0 means no coupon, so the list price is shown instead. Prices are
            // in hundredths, so 1999 becomes 19.99.
            if (item.coupon_price == 0) {
                itemStorePrice.text = decimalFormat.format(item.price.toDouble() / 100)
            } else {
                itemStorePrice.text = decimalFormat.format(item.coupon_price.toDouble() / 100)
            }
            // sales is divided by 10000 and followed by the ten-thousand suffix.
            itemStoreSales.text = "已抢${item.sales / 10000}万"

        }
    }
}
