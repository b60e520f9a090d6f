/*
 * Plays one video through a caching proxy, with a countdown badge that limits how soon the user
 * may leave. The first playing state starts a pausable timer whose ticks write the remaining
 * seconds into the badge. When the timer ends the badge reads "跳过", and when playback ends it
 * reads "关闭". Tapping the badge only closes the page when it shows one of those two labels, and
 * back only works once the timer has finished. Tapping the video or the tip text opens the detail
 * page with the click url, and pause/resume keep the timer in step with the video.
 */
package com.pelritec.shiguang.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tornebex.common.ext.getContext
import com.bytedance.sdk.commonsdk.biz.proguard.cache.VideoCacheManager
import com.bytedance.sdk.commonsdk.biz.proguard.control.CountDownListener
import com.bytedance.sdk.commonsdk.biz.proguard.timer.PausableCountDownTimer
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.ActivityVideoPlayBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig
import java.text.SimpleDateFormat
import java.util.Date
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class VideoPlayActivity : BaseActivity() {

    private val mBinding: ActivityVideoPlayBinding by OooO0OO {}

    // 播放url
    private var playUrl: String = ""

    // 落地页的url
    private var click_url = ""

    // 定时器
    private var countDownTimer: PausableCountDownTimer? = null

    // 剩余时间
    private var surplusTime: Long = 0

    // Format
    private var secondsFormat: SimpleDateFormat? = null

    // 是否已完成
    private var mCountDownFinished = false

    private var tip = ""

    /**
     * Reads the play url, landing url and tip text from the launch bundle; runs before initView,
     * which uses playUrl and tip.
     */
    override fun initParameters(bundle: Bundle?) {
        super.initParameters(bundle)
        playUrl = bundle?.getString("play_url").toString()
        click_url = bundle?.getString("click_url").toString()
        tip = bundle?.getString("tip").toString()
    }

    /**
     * The listener must be added before start() so the first playing state is seen and the timer
     * is created.
     */
    override fun initView(rootView: View?) {
        super.initView(rootView)
        secondsFormat = SimpleDateFormat("ss")

        //获取视频缓存代理
        val proxy = VideoCacheManager.getProxy(this)

        //通过代理获取播放地址
        val url = proxy.getProxyUrl(playUrl)

        mBinding.videoView.setUrl(url)

        mBinding.determineTv.text = tip

        mBinding.videoView.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    VideoView.STATE_PLAYING -> {
                        // surplusTime stays 0 until the first tick, so this returns early on later
                        // playing states, such as after a resume. The timer is then not rebuilt
                        // and keeps its remaining time.
                        if (surplusTime != 0L) return
                        // The countdown is capped at 59 seconds. A 90000 ms video gets a 59000 ms
                        // timer, while a 45000 ms video gets a 45000 ms timer that ends with
                        // playback.
                        if (mBinding.videoView.duration >= 60 * 1000) {
                            countDownTimer = PausableCountDownTimer(59 * 1000L, 1000L)
                        } else {
                            countDownTimer =
                                PausableCountDownTimer(mBinding.videoView.duration.toLong(), 1000L)
                        }
                        countDownTimer?.setOnCountDownTimerListener(object : CountDownListener {
                            override fun onTick(millisUntilFinished: Long) {
                                surplusTime = millisUntilFinished
                                //倒计时视频时间
                                if (mBinding.videoView.currentPlayState != VideoView.STATE_PLAYBACK_COMPLETED) {
                                    // "ss" takes only the seconds field of the millis, so 45000
                                    // shows "45s". This is enough because the timer never exceeds
                                    // 59 seconds.
                                    mBinding.videoPlayCountdown.text =
                                        secondsFormat?.format(Date(millisUntilFinished)) + "s"
                                }
                            }

                            override fun onFinish() {
                                //视频未播放完成时显示跳过
                                if (mBinding.videoView.currentPlayState != VideoView.STATE_PLAYBACK_COMPLETED) {
                                    mBinding.videoPlayCountdown.text = "跳过"
                                }
                                // Unlocks onBackPressed; this flag is set only here.
                                mCountDownFinished = true
                            }

                            override fun onCancel() {
                            }
                        })
                        countDownTimer?.start()
                    }
                    // Switches the badge to its closing label, which the badge click handler
                    // accepts.
                    VideoView.STATE_PLAYBACK_COMPLETED -> {
                        mBinding.videoPlayCountdown.text = "关闭"
                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {}
        })
        //开始播放
        mBinding.videoView.start()

        initClickListeners()
    }

    /**
     * Opens the detail page, forwarding the landing url under the same "click_url" key it was
     * received with.
     */
    private fun startDetail() {
        val intent =
            Intent(getContext(), VideoDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString("click_url", click_url)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun initClickListeners() {
        mBinding.ivAudio.setOnClickListener {
            // The icon is set to match the new mute state after the toggle.
            if (mBinding.videoView.isMute) {
                mBinding.ivAudio.setImageDrawable(getDrawable(R.mipmap.icon_audio))
                mBinding.videoView.setMute(false)
            } else {
                mBinding.ivAudio.setImageDrawable(getDrawable(R.mipmap.icon_audio_mute))
                mBinding.videoView.setMute(true)
            }
        }

        mBinding.videoView.setOnClickListener {
            startDetail()
        }

        mBinding.determineTv.setOnClickListener {
            startDetail()
        }

        // The displayed text serves as the state: taps while seconds are still counting down do
        // nothing.
        mBinding.videoPlayCountdown.setOnClickListener {
            if (TextUtils.equals(mBinding.videoPlayCountdown.text, "跳过") ||
                TextUtils.equals(
                    mBinding.videoPlayCountdown.text,
                    "关闭"
                )
            ) {
                // Returns the launching intent with requestCodeSecondary as the result code before
                // closing.
                setResult(requestCodeSecondary, intent)
                finish()
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_video_play)
    }

    override fun initData() {
    }

    /**
     * super is not called, so back is ignored until the countdown finishes, even if playback has
     * already completed.
     */
    override fun onBackPressed() {
        if (mCountDownFinished) {
            //如果倒计时完成,直接返回结果并关闭页面
            setResult(requestCodeSecondary, intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoView.release()
        countDownTimer?.stop()
    }

    /**
     * Pausing the timer together with the video keeps the countdown from running while the page is
     * hidden.
     */
    override fun onPause() {
        super.onPause()
        mBinding.videoView.pause()
        countDownTimer?.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume()
        countDownTimer?.resume()
    }
}
