/*
 * Binds game rows with a name and a rounded icon, and labels the button 下载 unless the game's
 * package is among the installed apps. setAppList replaces the app list that is read on each bind,
 * so rows already on screen keep their label until they are rebound.
 */
package com.pelritec.shiguang.ui.adapter

import android.content.pm.ResolveInfo

import com.tornebex.common.ext.loadRoundImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.ItemSeriesBinding
import com.pelritec.shiguang.info.GameInfo

class SeriesAdapter : BaseQuickAdapter<GameInfo, BaseDataBindingHolder<ItemSeriesBinding>>(R.layout.item_series) {
    private var appList = listOf<ResolveInfo>()

    fun setAppList(appList: List<ResolveInfo>) {
        this.appList = appList
    }
    override fun convert(holder: BaseDataBindingHolder<ItemSeriesBinding>, item: GameInfo) {
        holder.dataBinding?.apply {
            title.text = item.name
            itemSeriesImage.loadRoundImage(item.game_icon)
            // The label is reset first because holders are recycled, and a row that showed 启动
            // would otherwise keep it.
            download.text = "下载"
            for (ai in appList) {
                // A row matches when any resolved activity's package equals game_key. The return
                // stops at the first match, and nothing is skipped because the label is set last.
                if (ai.activityInfo.packageName == item.game_key) {
                    //启动游戏
                    download.text = "启动"
                    return
                }
            }
        }
    }
}
