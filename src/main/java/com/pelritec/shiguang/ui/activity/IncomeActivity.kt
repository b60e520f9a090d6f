/*
 * Shows a wallet summary and a paged list of income details. doBusiness attaches the adapter and a
 * scroll listener, then starts the wallet request and the first detail page together.
 * requestIncome parses the wallet into AgencyIncomeBean and writes four scaled totals into text
 * views. requestIncomeDetail appends each page to incomes and pushes that list to the adapter. The
 * scroll listener and the detail callback share page, isLoading and incomes: the listener advances
 * page, and the callback either keeps that page or rolls it back.
 */
package com.pelritec.shiguang.ui.activity

import kotlin.math.roundToInt
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornebex.common.ext.setup
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.AgencyIncomeBean
import com.pelritec.shiguang.bean.IncomeBean
import com.pelritec.shiguang.databinding.ActivityIncomeBinding
import com.pelritec.shiguang.ui.adapter.AdIncomeAdapter
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.utils.repository.DataRepository
import com.google.gson.Gson
import com.tiamosu.databinding.delegate.viewBindings
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory

class IncomeActivity : BaseActivity() {
    private val mBinding by viewBindings<ActivityIncomeBinding> { }
    /**
     * Holds every page received so far; the adapter gets this whole list after each non-empty
     * page, not just the new items.
     */
    private var incomes = mutableListOf<IncomeBean>()
    private val adapter = AdIncomeAdapter()
    /**
     * Page number sent with each detail request, starting at 1.
     */
    private var page = 1
    private var pageSize = 20
    /**
     * Set before a load-more request and reset when its detail result arrives, so repeated
     * scroll events cannot start overlapping page loads.
     */
    private var isLoading = false

    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.activity_income)

    override fun initView(rootView: View?) {
        super.initView(rootView)
        fillStatus(mBinding.activityIncomeTop)
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.activityIncomeBack.setDebounceClick {
            finish()
        }
        mBinding.activityIncomeWithdraw.setDebounceClick {
            startActivity(Intent(this@IncomeActivity, WithdrawActivity::class.java))
        }
    }

    override fun doBusiness() {
        mBinding.activityIncomeRv.run {
            setup(LinearLayoutManager(context), this@IncomeActivity.adapter)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Load the next page once the last item is reached while scrolling down
                    if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                        // Requiring dy > 0 means only downward scrolling that reaches the last row
                        // starts a load-more.
                        if (dy > 0 && !isLoading) {
                            LogUtils.e("dev", "加载更多")
                            isLoading = true
                            // The page is advanced before the request so that requestIncomeDetail
                            // sends the new value.
                            page++
                            requestIncomeDetail()
                        }
                    }
                }
            })
        }
        // The first detail request runs with isLoading false, so if it fails, page stays at 1
        // rather than being decremented.
        RxSchedulers.launchIo {
            requestIncome()
            requestIncomeDetail()
        }
    }

    /**
     * Requests one page of details and handles success, an empty page or failure; a failure rolls
     * the page back only when the request was a load-more.
     */
    fun requestIncomeDetail() {
        DataRepository.getInstance().fetchSubordinateLogs(
            page,
            pageSize,
            stringCallback {
                setOnResultChecked { result ->
                    LogUtils.e("dev", "收益明细：$result")
                    if (result.isSuccess()) {
                        // A type token is needed because the list's element type would otherwise
                        // be lost at runtime.
                        Gson().fromJson<MutableList<IncomeBean>>(result.data, IncomeDetailTypeToken().type).let { items ->
                            if (items.isNotEmpty()) {
                                incomes.addAll(items)
                                adapter.setList(incomes)
                            }
                        }
                        // The empty view appears only when no page has produced any items.
                        if (incomes.isEmpty()) {
                            mBinding.activityIncomeRv.isVisible = false
                            mBinding.activityIncomeTv.isVisible = true
                        }
                        isLoading = false
                    } else if (isLoading) {
                        page--
                        isLoading = false
                    }
                }
            })
    }

    /**
     * Fetches the wallet summary and fills the four total fields only when the response succeeds
     * and parses.
     */
    fun requestIncome() {
        DataRepository.getInstance().fetchWallet(
            stringCallback {
                setOnResultChecked { result ->
                    if (result.isSuccess()) {
                        // A parse failure is printed and yields null, which leaves all four texts
                        // as they were.
                        val bean = try {
                            GsonFactory.getSingletonGson().fromJson<AgencyIncomeBean>(result.data, AgencyIncomeTypeToken().type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // Values are shown multiplied by 1000
                        bean?.let {
                            // For example, a coin value of 0.0123 becomes 12.3 and is shown as 12.
                            mBinding.valueText.text = ((it.coin.toDouble() * 1000)).roundToInt().toString()
                            mBinding.totalText.text = ((it.coin_today.toDouble() * 1000)).roundToInt().toString()
                            mBinding.hintText.text = ((it.coin_yesterday.toDouble() * 1000)).roundToInt().toString()
                            mBinding.primaryText.text = ((it.coin_all.toDouble() * 1000)).roundToInt().toString()
                        }
                    }
                }
            })
    }
}
