/*
 * Binds the rows of a red-packet list. Every row shows an avatar and a name, plus exactly one of
 * three areas chosen by the item's type. Banner rows borrow a banner from adBannerList by the
 * item's bannerAdPos. The adapter holds that list, callers fill it, and clearBanners destroys its
 * banners.
 */
package com.pelritec.shiguang.ui.adapter

import android.view.View
import android.view.ViewGroup

import com.tornebex.common.ext.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.RedpkgBean
import com.pelritec.shiguang.databinding.ItemRedpkgBinding
import com.pelritec.shiguang.taku.TaKuBanner

import kotlin.lazy

class RedpkgAdapter : BaseQuickAdapter<RedpkgBean, BaseDataBindingHolder<ItemRedpkgBinding>>(R.layout.item_redpkg) {
    /**
     * The list is created on first access and is public, so callers add banners here. Its order
     * must match the bannerAdPos values of the banner rows.
     */
    val adBannerList by lazy {
        mutableListOf<TaKuBanner>()
    }

    /**
     * Destroys each banner before dropping it. Once the list is cleared, binding a banner row
     * fails its index lookup until the list is refilled.
     */
    fun clearBanners() {
        adBannerList.forEach {
            it.destroyBanner()
        }
        adBannerList.clear()
    }
    override fun convert(holder: BaseDataBindingHolder<ItemRedpkgBinding>, bean: RedpkgBean) {
        // 0: message, 1: red packet, anything else: banner ad
        when (bean.type) {
            0 -> {
                holder.dataBinding?.apply {
                    itemRedpkgMessage.visibility = View.VISIBLE
                    itemRedpkgRedpkg.visibility = View.GONE
                    itemRedpkgBanner.visibility = View.GONE
                    itemRedpkgIv.loadImage(bean.avatar)
                    name.text = bean.name
                    itemRedpkgMessage.text = bean.message
                }
            }
            // Type 1 hides the message text and never writes the message field, so a recycled
            // row's old text stays hidden but unchanged.
            1 -> {
                holder.dataBinding?.apply {
                    itemRedpkgMessage.visibility = View.GONE
                    itemRedpkgRedpkg.visibility = View.VISIBLE
                    itemRedpkgBanner.visibility = View.GONE
                    itemRedpkgIv.loadImage(bean.avatar)
                    name.text = bean.name
                }
            }
            else -> {
                holder.dataBinding?.apply {
                    itemRedpkgMessage.visibility = View.GONE
                    itemRedpkgRedpkg.visibility = View.GONE
                    itemRedpkgBanner.visibility = View.VISIBLE
                    itemRedpkgIv.loadImage(bean.avatar)
                    name.text = bean.name
                    // detach the banner view from its previous container before attaching it here
                    adBannerList[bean.bannerAdPos].bannerView?.removeFromParent()
                    adBannerList[bean.bannerAdPos].attachTo(itemRedpkgBanner)
                }
            }
        }
    }

    /**
     * Returns quietly for a null view or a parent that is not a ViewGroup, and prints any
     * exception from removeView instead of throwing it.
     */
    fun View?.removeFromParent() {
        this ?: return
        try {
            val parent = this.parent

            if (parent != null && parent is ViewGroup) {
                parent.removeView(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
