/*
 * Loads and shows one banner express ad through the TTAdSdk. Call initLoadListener before loadAd,
 * because loadAd passes the listener field as it stands at that moment. The load listener stores
 * the first returned ad in bannerAd and then runs the success callback. The caller then hands that
 * ad to showAd, which puts its view into a container. initListener must run before showAd for show
 * events to reach its callback. Choosing a dislike option empties the container, and destroy
 * releases the stored ad.
 */
package com.pelritec.shiguang.merge

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class TTAdBanner {
    /**
     * NativeAdLoadListener sets this to the first loaded ad. A null or empty result leaves any
     * earlier value in place.
     */
    var bannerAd: TTNativeExpressAd ?= null
    private var adLoadListener: TTAdNative.NativeExpressAdListener?= null
    private var interactionListener: TTNativeExpressAd.ExpressAdInteractionListener?= null
    fun destroy() {
        bannerAd?.destroy()
    }

    fun buildAdSlot(activity: Activity): AdSlot {
        // Guests get a fixed placeholder user id
        var userId = "user123"
        // When a token exists, the stored user's user_id replaces the placeholder. The !! assumes
        // user info is present whenever there is a token.
        if (UserStore.hasToken()) {
            val userInfo = UserStore.getUserInfo()
            userId = userInfo!!.user_id.toString() + ""
        }
        // The requested image size is 320 by 75 dp, converted by DisplayUtils.dpToPx and truncated
        // to Int.
        val adSlot = AdSlot.Builder()
            .setCodeId(GroMoreAdConfig.getBannerId())
            .setUserID(userId)
            .setImageAcceptedSize(
                DisplayUtils.dpToPx(activity, 320.0f).toInt(),
                DisplayUtils.dpToPx(activity, 75.0f).toInt()
            )
            .build()


        return adSlot
    }

    fun initListener(onAdShow:()->Unit={}){
        interactionListener = AdInteractionListener(onAdShow)
    }
    fun initLoadListener(loadFailCallback:()->Unit={},loadSuccessCallback:()->Unit={}){
        this.adLoadListener = NativeAdLoadListener(loadSuccessCallback,this,loadFailCallback)
    }

    fun loadAd(activity: Activity) {
        val adSlot = buildAdSlot(activity)
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity)
        adNativeLoader.loadBannerExpressAd(adSlot, adLoadListener)
    }

    /**
     * This works on the bannerAd parameter, not the field. Listeners are attached before the view
     * is read.
     */
    fun showAd(activity: Activity,bannerAd: TTNativeExpressAd,container:ViewGroup){
        bannerAd.setExpressInteractionListener(interactionListener)
        bannerAd.setDislikeCallback(
            activity,DislikeCallback(container)
        )
        val bannerView = bannerAd.expressAdView
        // The container is cleared only when a view exists, so a null view leaves earlier content
        // showing.
        if (bannerView != null) {
            container.removeAllViews()
            container.addView(bannerView)
        }
    }
    companion object {
        /**
         * The nested listeners use this tag in their log calls.
         */
        val TAG = TTAdBanner::class.java.simpleName
    }

    class NativeAdLoadListener(private val loadSuccessCallback: () -> Unit,private val banner:TTAdBanner,private  val  loadFailCallback: () -> Unit):
        TTAdNative.NativeExpressAdListener {
        override fun onError(code: Int, message: String?) {
            loadFailCallback()
        }

        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {

            if (ads != null) {
                if (ads.size > 0) {
                    banner.bannerAd = ads[0]
                }
            }
            // This runs even when no ad arrived, so callers should check bannerAd for null before
            // showing it.
            loadSuccessCallback()

            Log.i(TAG, "onNativeExpressAdLoad: ")
        }
    }

    class DislikeCallback(private val container: ViewGroup):TTAdDislike.DislikeInteractionCallback{
        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            // Any dislike choice removes the banner by emptying its container.
            container?.removeAllViews()
        }

        override fun onCancel() {

        }

        override fun onShow() {

        }
    }
    class AdInteractionListener(private val showCallback: () -> Unit) :TTNativeExpressAd.ExpressAdInteractionListener{
        override fun onAdClicked(view: View?, type: Int) {

        }

        override fun onAdShow(view: View?, type: Int) {
            // Forwards to the callback passed to initListener.
            showCallback()
            Log.i(TAG, "onAdShow: ")
        }

        override fun onRenderFail(view: View?, msg: String?, code: Int) {

        }

        override fun onRenderSuccess(view: View?, width: Float, height: Float) {

            Log.i(TAG, "onRenderSuccess: ")
        }

    }

}
