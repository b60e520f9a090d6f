/*
 * Binds game entries to item_game_list rows and decides for each row whether its button offers
 * download or launch. setAppList stores the installed apps. convert then compares each app's
 * package name with the row's game_key, sets the button text and writes isDownload back onto the
 * item. The rating is drawn as one yellow star per score point.
 */
package com.pelritec.shiguang.ui.adapter

import android.content.pm.ResolveInfo
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.tornebex.common.ext.loadCircleImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.GameListBean
import com.pelritec.shiguang.databinding.ItemGameListBinding

class GameListAdapter :
    BaseQuickAdapter<GameListBean, BaseDataBindingHolder<ItemGameListBinding>>(R.layout.item_game_list) {
    private val starSymbol = "★"
    /**
     * setAppList replaces this list as a whole and does not notify the adapter, so rows that are
     * already bound keep their button until they are rebound.
     */
    var installedApps: List<ResolveInfo> = emptyList()

    fun setAppList(appList: List<ResolveInfo>) {
        installedApps = appList
    }

    public override fun convert(holder: BaseDataBindingHolder<ItemGameListBinding>, item: GameListBean) {
        holder.dataBinding?.apply {
            ivAvatar.loadCircleImage(item.game_icon)
            tvName.text = item.name
            tvTime.text = item.create_time
            tvDownload.text = "${item.reg_num_total}下载"
            // 构建表示评分的星号文本
            val starString = buildString {
                // A score of 3 gives ★★★, and a score of 0 or less gives an empty string.
                repeat(item.score){
                    append(starSymbol)
                }
            }
            val spannableString = SpannableString(starString)
             // 设置颜色为黄色
            spannableString.setSpan(ForegroundColorSpan(Color.YELLOW), 0, starString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // 设置合并后的文本及其样式
            tvRating.text = spannableString
            // forEach is inline, so the return below exits convert itself at the first matching
            // package. Apps before the match set the download text, and the match then overwrites
            // it.
            installedApps.forEach {
                if (it.activityInfo.packageName == item.game_key){
                    btnDownload.text = "启动"
                    // isDownload is written back to the item so later code can tell whether to
                    // install or launch.
                    item.isDownload=false
                    return
                }
                btnDownload.text = "下载"
                item.isDownload=true
            }
        }

    }

}
