/*
 * Shows paged coin log entries from DataRepository in a RecyclerView and fetches 20 more each time
 * the user scrolls to the bottom. initView sets up the list, adds the scroll listener and starts
 * the first request. The page counter and loading flag are shared: the listener raises page and
 * sets loading before a request, and the result callback clears loading and, on failure, lowers
 * page again.
 */
package com.pelritec.shiguang.ui.fragment

import com.tornebex.common.ext.setup
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.LogUtils
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.IncomeBean
import com.pelritec.shiguang.databinding.FragmentAdIncomeBinding
import com.pelritec.shiguang.ui.adapter.AdIncomeAdapter
import com.pelritec.shiguang.ui.base.BaseFragment
import com.pelritec.shiguang.utils.repository.DataRepository
import com.google.gson.Gson
import com.tiamosu.databinding.delegate.reflectView
import com.tiamosu.databinding.page.DataBindingConfig

class AdIncomeFragment : BaseFragment() {
    private val mBinding by reflectView<FragmentAdIncomeBinding> { }
    /**
     * Holds every entry received so far; the adapter is always handed this whole list, not just
     * the newest page.
     */
    private var incomeList: MutableList<IncomeBean> = mutableListOf()

    private val adapter = AdIncomeAdapter()
    /**
     * Set while a load-more request is pending, so repeated scroll events at the bottom start only
     * one request.
     */
    private var loading: Boolean = false
    private var page = 1
    private var pageSize = 20

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_ad_income)
    }

    override fun initView(rootView: View?) {
        mBinding.fragmentAdIncomeRv.setup(
            LinearLayoutManager(mBinding.fragmentAdIncomeRv.context),
            adapter
        )
        // Load the next page once the last item is visible while scrolling down
        mBinding.fragmentAdIncomeRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                // itemCount - 1 is the last position, so with 20 items this fires once position 19
                // is visible; dy > 0 skips upward scrolls.
                if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.itemCount - 1) {
                    if (dy > 0) {
                        if (!loading) {
                            LogUtils.dTag("wfx",  "加载更多")
                            loading = true
                            page++
                            requestIncomeDetail()
                        }
                    }
                }
            }
        })
        RxSchedulers.launchIo {
            requestIncomeDetail()
        }

    }

    private fun requestIncomeDetail() {
        DataRepository.getInstance().fetchCoinLogs(page, pageSize, stringCallback {
            setOnResultChecked { result ->
                if (result.isSuccess()) {
                    var income: MutableList<IncomeBean> =
                        Gson().fromJson(result.data, IncomeListTypeToken().type)
                    // An empty page adds nothing, so the rows already shown stay as they are.
                    if (income.isNotEmpty()) {
                        incomeList.addAll(income)
                        adapter.setList(incomeList)
                    }
                    // The empty-text view replaces the list only when no entries have arrived at
                    // all.
                    if (incomeList.isEmpty()) {
                        mBinding.fragmentAdIncomeRv.visibility = View.GONE
                        mBinding.fragmentAdIncomeTv.visibility = View.VISIBLE
                    }
                    loading = false
                } else {
                    // Undoes the listener's increment so the next scroll asks for the same page
                    // again, e.g. a failed page 3 leaves page at 2.
                    page--
                    loading = false
                }
            }
        })
    }


}
