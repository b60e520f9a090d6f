/*
 * Shows a two-column grid of store products loaded page by page, and when a product is tapped it
 * requests a link, copies the returned password text to the clipboard and opens another app. Every
 * request is built the same way: a payload is serialized to JSON and signed with RequestSigner
 * using a user id, a timestamp in seconds and a random UUID. The result is wrapped in a
 * DYCommonBean and sent through DataRepository. initView sets up the list and calls getDYStoreList
 * for the first page, and scrolling to the end advances page and calls loadMoreStore, which
 * appends to products. The scroll listener and the load callbacks share page and isLoading, and
 * appending only has an effect once the first load has set products.
 */
package com.pelritec.shiguang.ui.activity

import com.blankj.utilcode.util.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.setOnItemDebounceClick
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.context
import com.tornebex.common.ext.setup
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.sign.RequestSigner
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.DYCommonBean
import com.pelritec.shiguang.bean.DYStoreBean
import com.pelritec.shiguang.bean.DYStoreLinkBean
import com.pelritec.shiguang.bean.DYStoreLinkResultBean
import com.pelritec.shiguang.bean.DYStoreResultBean
import com.pelritec.shiguang.bean.DYStoreResultItemBean
import com.pelritec.shiguang.databinding.ActivityStoreBinding
import com.pelritec.shiguang.ui.adapter.DYStoreAdapter
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.binding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import java.util.UUID

class StoreActivity : BaseActivity() {
    private val mBinding: ActivityStoreBinding by binding {}
    private val mAdapter by lazy { DYStoreAdapter() }

    /**
     * The list behind the grid, which item clicks index by adapter position; it stays null until
     * the first load returns a non-empty product list.
     */
    private var products: MutableList<DYStoreResultItemBean>? = null

    /**
     * A one-based page number that getCommonBean reads when it builds each request.
     */
    private var page = 1
    /**
     * Keeps repeated scroll events from starting overlapping load-more requests; it is cleared
     * only in loadMoreStore's callback branches.
     */
    private var isLoading = false

    override fun initEvent() {
        super.initEvent()
        mBinding.backButton.setOnClickListener {
            finish()
        }
        // Clicks are debounced; if products is null or has no entry at that position, nothing
        // happens.
        mAdapter.setOnItemDebounceClick { adapter, _, position ->
            products?.get(position)?.let { bean ->
                val appId = GroMoreAdConfig.getAppId()
                // 取不到时使用默认值
                val uid = if(appId == null || StringUtils.isSpace(appId)){
                    "123"
                }else appId

                // The link payload carries the item's detail URL and ext together with a fixed
                // list of 1 and 3.
                val beanParam: DYStoreLinkBean =
                    DYStoreLinkBean(bean.detail_url, bean.ext, arrayListOf<Int>(1, 3))
                // Seconds, not milliseconds; for example, 5,250 ms becomes 5.
                val time: Long = System.currentTimeMillis() / 1000
                val randomString = UUID.randomUUID().toString()
                // The signature covers the JSON of beanParam, and the same JSON form becomes the
                // body's last field.
                val sign = RequestSigner.sign(uid, JSON.toJSONString(beanParam), time, randomString)
                val common: DYCommonBean = DYCommonBean(
                    uid,
                    time,
                    sign,
                    randomString,
                    JSON.toJSONString(beanParam)
                )

                // Only a successful result is acted on; a failed result does nothing.
                DataRepository.getInstance().linkProduct(JSON.toJSONString(common), stringCallback {
                    setOnResultChecked {
                        if (it.isSuccess) {
                            // If data is missing or does not parse, bean is null and the click
                            // ends silently.
                            val bean = it.data?.let { data ->
                                try {
                                    GsonFactory.getGson().fromJson<DYStoreLinkResultBean>(
                                        data,
                                        object : TypeToken<DYStoreLinkResultBean>() {}.type
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                            if(bean==null){
                                return@setOnResultChecked
                            }

                            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // The password is copied before the other app is launched, so it is
                            // already on the clipboard when that app opens.
                            val mClipData = ClipData.newPlainText("Label", bean.dy_password)
                            cm.setPrimaryClip(mClipData)

                            // getLaunchIntentForPackage returns null when no app with this package
                            // is installed, which leads to the install tip.
                            val intent =
                                packageManager.getLaunchIntentForPackage("com.ss.android.ugc.aweme")
                            if (intent != null) {
                                startActivity(intent)
                            } else {
                                PopTip.show("请先安装抖音App")
                            }
                        }
                    }
                })
            }
        }

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_store)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        fillStatus(mBinding.storeTop)

        // Two columns per row.
        mBinding.recyclerView.setup(GridLayoutManager(context, 2), mAdapter)
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast works because GridLayoutManager extends LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // 当滑动到底部且是向下滑动时，加载数据
                if (lastVisibleItemPosition == layoutManager.itemCount - 1 && dy > 0 && !isLoading) {
                    isLoading = true
                    // page is raised before the request because getCommonBean reads it then, so
                    // page 1 becomes a request for page 2.
                    page++
                    loadMoreStore()
                }
            }

        })

        getDYStoreList()
    }

    private fun loadMoreStore() {
        DataRepository.getInstance().searchProducts(JSON.toJSONString(getCommonBean()), stringCallback {
            setOnResultChecked {
                if (it.isSuccess) {
                    val bean = it.data?.let { data ->
                        try {
                            GsonFactory.getGson().fromJson<DYStoreResultBean>(
                                data,
                                object : TypeToken<DYStoreResultBean>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    if(bean==null){
                        // Rolls page back so the next scroll to the bottom asks for the same page
                        // again.
                        page--
                        isLoading = false
                        return@setOnResultChecked
                    }
                    // If products is still null, nothing is appended and the adapter receives
                    // null.
                    products?.addAll(bean.products)
                    mAdapter.setList(products)
                    isLoading = false
                } else {
                    page--
                    isLoading = false
                }
            }
        })
    }

    /**
     * Builds the signed envelope for a product search, using the current page and a page size of
     * 20.
     */
    private fun getCommonBean(): DYCommonBean {
        val appId = GroMoreAdConfig.getAppId()
        // 取不到时使用默认值
        val uid = if(appId == null || StringUtils.isSpace(appId)){
            "123"
        }else appId

        val beanParam: DYStoreBean = DYStoreBean(page, 20)
        val params = beanParam

        val time: Long = System.currentTimeMillis() / 1000
        val randomString = UUID.randomUUID().toString()
        val sign = RequestSigner.sign(uid, JSON.toJSONString(params), time, randomString)
        val common: DYCommonBean = DYCommonBean(
            uid,
            time,
            sign,
            randomString,
            JSON.toJSONString(params)
        )
        return common
    }

    /**
     * Loads the first page into products and toggles between the empty text and the grid; it does
     * not change page or isLoading.
     */
    private fun getDYStoreList() {
        DataRepository.getInstance().searchProducts(JSON.toJSONString(getCommonBean()), stringCallback {
            setOnResultChecked {
                if (it.isSuccess) {
                    val bean = it.data?.let { data ->
                        try {
                            GsonFactory.getGson().fromJson<DYStoreResultBean>(
                                data,
                                object : TypeToken<DYStoreResultBean>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    if(bean==null){
                        return@setOnResultChecked
                    }
                    // The product list may be null, so a null list counts as empty.
                    if (bean.products.isNullOrEmpty()) {
                        mBinding.emptyText.visibility = View.VISIBLE
                        mBinding.recyclerView.visibility = View.GONE
                    } else {
                        mBinding.emptyText.visibility = View.GONE
                        mBinding.recyclerView.visibility = View.VISIBLE

                        // products keeps this response's list, and loadMoreStore later appends to
                        // it.
                        products = bean.products
                        mAdapter.setList(bean.products)
                    }
                }
            }
        })
    }

    /**
     * Nothing happens here, because loading starts from initView.
     */
    override fun doBusiness() {
    }
}
