/*
 * Supports the red-packet rain screen in two ways. For an ad impression it packs the ad's network
 * details and a scaled eCPM into a bean, serializes that to JSON and AES-encrypts it. It then
 * wraps the ciphertext in a second bean and passes that bean's JSON to DataRepository, whose
 * result handler ignores the reply. It also maps an index from 1 to 13 onto an avatar, a tip line
 * or a title, with one fallback for any other index.
 */
package com.pelritec.shiguang.utils

import com.alibaba.fastjson.JSON
import com.anythink.core.api.ATAdInfo
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.RaffleStatistics23Bean
import com.pelritec.shiguang.bean.UserStatisticsAesBean
import com.pelritec.shiguang.utils.repository.DataRepository
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 红包雨工具类
 */
object RedpkgUtil {

    /**
     * 广告统计
     */
    fun onStatisticsOtherAd(atAdInfo: ATAdInfo?, type: Int) {
        // With no ad info the eCPM is 300.0; otherwise the SDK value is multiplied by 100 and
        // rounded half up to two decimals, e.g. 1.23456 becomes 123.456 and then 123.46.
        val ecpmTemp: Double = if (atAdInfo == null) {
            300.0
        } else {
            val ecpm = atAdInfo.ecpm * 100
            // Building the BigDecimal from the string form rounds the short decimal text of the
            // double rather than its exact binary expansion.
            val bigDecimal = BigDecimal(ecpm.toString())
            bigDecimal.setScale(2, RoundingMode.HALF_UP).toDouble()
        }

        val networkNameTemp = atAdInfo?.networkName ?: ""
        val networkPlacementIdTemp = atAdInfo?.networkPlacementId ?: ""
        val requestIdTemp = atAdInfo?.requestId ?: ""
        val isHeaderBiddingAdsourceTemp = if (atAdInfo == null) 0 else atAdInfo.isHeaderBiddingAdsource()
        // The network name is read again for a second constructor slot, so both slots carry the
        // same value.
        val networkNameTemp2 = atAdInfo?.networkName ?: ""

        val bean = RaffleStatistics23Bean(
            networkNameTemp,
            networkPlacementIdTemp,
            requestIdTemp,
            isHeaderBiddingAdsourceTemp,
            ecpmTemp,
            networkNameTemp2,
            type
        )
        // Only the bean's JSON is encrypted; the ciphertext is wrapped in UserStatisticsAesBean
        // and serialized again for the request body.
        val encryptData = AesUtils.aesEncrypt(
            JSON.toJSONString(bean),
            "YOUR_AES_IV_HERE"
        )
        val adStatisticsBean = UserStatisticsAesBean(encryptData)
        val adStatisticsJsonString = JSON.toJSONString(adStatisticsBean)
        // StatisticsOtherAdCallback attaches a result handler that does nothing, so no code here
        // reacts to the upload's outcome.
        DataRepository.getInstance()
            .fetchWithdrawInfo(adStatisticsJsonString, this.stringCallback(callback = StatisticsOtherAdCallback))
    }

    /**
     * 红包雨头像
     * @param index 要显示第几个头像
     */
    fun getAvatarRes(index: Int): Int {
        // Indexes 1 to 13 each pick their own drawable; 0, negatives and anything above 13 get the
        // default mipmap avatar.
        return when (index) {
            1 -> {
                R.drawable.avatar1
            }

            2 -> {
                R.drawable.avatar2
            }

            3 -> {
                R.drawable.avatar3
            }

            4 -> {
                R.drawable.avatar4
            }

            5 -> {
                R.drawable.avatar5
            }

            6 -> {
                R.drawable.avatar6
            }

            7 -> {
                R.drawable.avatar7
            }

            8 -> {
                R.drawable.avatar8
            }

            9 -> {
                R.drawable.avatar9
            }

            10 -> {
                R.drawable.avatar10
            }

            11 -> {
                R.drawable.avatar11
            }

            12 -> {
                R.drawable.avatar12
            }

            13 -> {
                R.drawable.avatar13
            }

            else -> {
                R.mipmap.ic_avatar_default
            }
        }
    }

    /**
     * 抢红包成功的提示
     * @param index 用第几个提示语
     */
    fun getRedpkgTip(index: Int): String {
        // Uses the same 1 to 13 numbering as getAvatarRes, so one index can pick a matching avatar
        // and tip; any other value gives the last line.
        return when (index) {
            1 -> {
                "拼手速的时候到了！💰🚀"
            }

            2 -> {
                "老板大气，红包继续"
            }

            3 -> {
                "0.01也是爱，我不挑！"
            }

            4 -> {
                "抢到就是赚到，格局打开"
            }

            5 -> {
                "手气最佳别跑，接力发"
            }

            6 -> {
                "网速卡成PPT，红包与我无关😭"
            }

            7 -> {
                "今天的目标：薅光群主的毛"
            }

            8 -> {
                "恭喜发财，红包拿来！"
            }

            9 -> {
                "红包呢？我筷子都举起来了！"
            }

            10 -> {
                "这手气，建议直接买彩票🎫"
            }

            11 -> {
                "你们抢红包的样子像极了爱情💔"
            }

            12 -> {
                "抢红包的快乐，你们不懂～"
            }

            13 -> {
                "感谢金主爸爸续命红包！"
            }

            else -> {
                "红包雨下大点，我还能接"
            }
        }
    }

    /**
     * 抢红包成功的标题
     * @param index 用第几个提示语
     */
    fun getRedpkgTitle(index: Int): String {
        // Titles follow the same 1 to 13 numbering, with one fallback title for every other index.
        return when (index) {
            1 -> {
                "暴富锦鲤"
            }

            2 -> {
                "红包收割机"
            }

            3 -> {
                "手气最佳专业户"
            }

            4 -> {
                "躺赢王者"
            }

            5 -> {
                "钱途无量"
            }

            6 -> {
                "欧皇本皇"
            }

            7 -> {
                "财神爷的小跟班"
            }

            8 -> {
                "一夜暴富不是梦"
            }

            9 -> {
                "好运连连"
            }

            10 -> {
                "可爱多（抢红包版）"
            }

            11 -> {
                "土豪不土"
            }

            12 -> {
                "天降红包雨"
            }

            13 -> {
                "人在家中坐钱从天上来"
            }

            else -> {
                "今晚吃鸡吗"
            }
        }
    }
}
