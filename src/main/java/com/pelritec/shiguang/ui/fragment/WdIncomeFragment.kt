/*
 * Shows a paged list of income records in a RecyclerView and a total amount heading. initView sets
 * up the list and a scroll listener, then starts the first-page request and the total request.
 * Reaching the last item while scrolling down advances page and fetches the next page. The page
 * counter and isLoading flag are shared by the listener and the income callback, which appends
 * results, shows the empty text and rolls page back on a failed load-more.
 */
package com.pelritec.shiguang.ui.fragment

import com.tornebex.common.ext.setup
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.WdIncomeBean
import com.pelritec.shiguang.databinding.FragmentWdIncomeBinding
import com.pelritec.shiguang.ui.adapter.WdIncomeAdapter
import com.pelritec.shiguang.ui.base.BaseFragment
import com.pelritec.shiguang.utils.repository.DataRepository
import com.google.gson.Gson
import com.tiamosu.databinding.delegate.OooO0oO
import com.tiamosu.databinding.page.DataBindingConfig

class WdIncomeFragment : BaseFragment() {

    private val mBinding: FragmentWdIncomeBinding by OooO0oO {}

    /**
     * Holds every page received so far; the adapter is given this whole list after each non-empty
     * page.
     */
    private var incomeList: MutableList<WdIncomeBean> = arrayListOf()


    private val adapter = WdIncomeAdapter()

    /**
     * Set by the scroll listener and cleared in the income callback, so only one load-more request
     * runs at a time.
     */
    private var isLoading = false

    /**页数*/
    private var page = 1

    /**一页条数*/
    private var pageSize = 20

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_wd_income)
    }

    override fun initView(rootView: View?) {
        val recyclerView = mBinding.fragmentWdIncomeRv
        recyclerView.setup(LinearLayoutManager(recyclerView.context), adapter)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //滑动到最底部，加载更多
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // With 20 items, this fires when position 19 is visible during a downward scroll
                // (dy > 0) and no load-more is pending.
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1 && dy > 0 && !isLoading) {
                    LogUtils.dTag("wfx", "加载更多")
                    isLoading = true
                    // Incremented before the request so fetchRecordHistory receives the next page
                    // number.
                    page++
                    requestIncomeDetail()
                }
            }
        })

        RxSchedulers.launchIo {
            requestIncomeDetail()
            requestRewardCoin()
        }

    }

    /**请求收入详情*/
    private fun requestIncomeDetail() {
        DataRepository.getInstance().fetchRecordHistory(page, pageSize, stringCallback {
            setOnResultChecked {
                LogUtils.dTag("wfx", "收入数据：" + it.data)
                if (it.isSuccess()) {
                    val incomeList: List<WdIncomeBean> = Gson().fromJson(
                        it.data,
                        object : TypeToken<List<WdIncomeBean>>() {}.type
                    )
                    if (incomeList.isNotEmpty()) {
                        this@WdIncomeFragment.incomeList.addAll(incomeList)
                        adapter.setList(this@WdIncomeFragment.incomeList)
                    }
                    // Checks the accumulated list, not the latest page, so the empty text appears
                    // only when no page has returned any records.
                    if (this@WdIncomeFragment.incomeList.isEmpty()) {
                        mBinding.fragmentWdIncomeRv.visibility = View.GONE
                        mBinding.fragmentWdIncomeTv.visibility = View.VISIBLE
                    }
                    isLoading = false
                } else if (isLoading) {
                    // A failed load-more undoes the increment, so the next scroll asks for the
                    // same page again.
                    page--
                    isLoading = false
                }
            }
        })
    }

    /**请求打赏总金额*/
    private fun requestRewardCoin() {
        DataRepository.getInstance().fetchSuccessCoins(stringCallback {
            setOnResultChecked {
                LogUtils.dTag("wfx", "金额数据：$it")
                if (it.isSuccess()) {
                    // The amount string is parsed as a Double, so "12.5" is shown as 12.5元.
                    val d = it.data?.toDouble()
                    mBinding.tvIncomeTitle.text = "${d}元"
                }
            }
        })
    }
}
