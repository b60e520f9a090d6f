/*
 * Shows one of two exchange lists in a RecyclerView, chosen by the constructor's position.
 * Position 0 shows a two-column grid of exchangeable items, and any other position shows the
 * user's own records. initView picks the adapter and starts the matching load. Each load calls
 * DataRepository from an IO launch, parses the string payload with Gson and switches between the
 * empty text and the list. Grid clicks read from exChangeItems, so they rely on a successful load
 * having stored it.
 */
package com.pelritec.shiguang.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.setOnItemDebounceClick
import com.tornebex.common.ext.setup
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.tornebex.common.ext.stringCallback
import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.ExChangeItemBean
import com.pelritec.shiguang.bean.ExChangeMyItemBean
import com.pelritec.shiguang.databinding.FragmentItemBinding
import com.pelritec.shiguang.ui.activity.ExchangeChildActivity
import com.pelritec.shiguang.ui.adapter.ExChangeAdapter
import com.pelritec.shiguang.ui.adapter.ExChangeMyAdapter
import com.pelritec.shiguang.ui.base.BaseFragment
import com.pelritec.shiguang.utils.repository.DataRepository
import com.google.gson.Gson
import com.tiamosu.databinding.delegate.OooO0oO
import com.tiamosu.databinding.page.DataBindingConfig

class ItemFragment(private val position: Int = 0) : BaseFragment() {
    private val binding: FragmentItemBinding by OooO0oO {}
    private val exChangeAdapter by lazy { ExChangeAdapter() }
    private val exChangeMyAdapter by lazy { ExChangeMyAdapter() }
    /**
     * Stays null until a successful, non-empty load. An empty response leaves any earlier list in
     * place.
     */
    private var exChangeItems: List<ExChangeItemBean>? = null
    private var exChangeMyItems: List<ExChangeMyItemBean>? = null
    private var page = 0
    private var pageSize = 20

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_item)
    }

    override fun initEvent() {
        super.initEvent()
        // This lambda's position shadows the constructor parameter and is the clicked adapter
        // index.
        exChangeAdapter.setOnItemDebounceClick { _, _, position ->
            val intent = Intent(activity, ExchangeChildActivity::class.java)
            val bundle = Bundle()
            // getOrNull gives null for an out-of-range index or before any list is stored, and !!
            // then throws NullPointerException.
            bundle.putInt("EXCHANGE_ID", exChangeItems?.getOrNull(position)?.id!!)
            // A null name is stored as a null extra.
            bundle.putString("EXCHANGE_NAME", exChangeItems?.getOrNull(position)?.name)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // The first tab lists the exchangeable items, any other tab lists the user's own exchanges
        if (position == 0) {
            // Two columns, so the items pair up per row.
            binding.recyclerView.setup(
                layoutManager = GridLayoutManager(context, 2),
                adapter = exChangeAdapter
            )
            updateExChange()
        } else {
            binding.recyclerView.setup(
                adapter = exChangeMyAdapter
            )
            updateExChangeMy()
        }
    }

    override fun doBusiness() {
    }

    private fun updateExChange() {
        RxSchedulers.launchIo {
            // The string response of this request is parsed as a list of ExChangeItemBean.
            DataRepository.getInstance().fetchSignInfo(
                callback = stringCallback {
                    setOnResultChecked { response ->
                        if (response.isSuccess) {
                            // The anonymous TypeToken subclass keeps the full generic List type,
                            // which would otherwise be erased at runtime, so Gson builds
                            // ExChangeItemBean elements.
                            val list = Gson().fromJson<List<ExChangeItemBean>>(
                                response.data,
                                object : TypeToken<List<ExChangeItemBean>>() {}.type
                            )

                            // A response whose isSuccess is false reaches neither branch, so the
                            // views keep their previous visibility.
                            if (list.isEmpty()) {
                                binding.emptyTextView.visibility = View.VISIBLE
                                binding.recyclerView.visibility = View.GONE
                            } else {
                                binding.emptyTextView.visibility = View.GONE
                                binding.recyclerView.visibility = View.VISIBLE
                                exChangeItems = list
                                // The adapter gets the same list that clicks index into, so
                                // adapter positions match exChangeItems.
                                exChangeAdapter.setList(list)
                            }
                        }
                    }
                }
            )
        }
    }

    private fun updateExChangeMy() {
        RxSchedulers.launchIo {
            // pageSize is sent as the string "20".
            DataRepository.getInstance().fetchRecords(pageSize.toString(),
                callback = stringCallback {
                    setOnResultChecked { response ->
                        if (response.isSuccess) {
                            val list = Gson().fromJson<List<ExChangeMyItemBean>>(
                                response.data,
                                object : TypeToken<List<ExChangeMyItemBean>>() {}.type
                            )

                            // Same visibility switch as the item list, so both tabs share one
                            // empty-text view.
                            if (list.isEmpty()) {
                                binding.emptyTextView.visibility = View.VISIBLE
                                binding.recyclerView.visibility = View.GONE
                            } else {
                                binding.emptyTextView.visibility = View.GONE
                                binding.recyclerView.visibility = View.VISIBLE
                                exChangeMyItems = list
                                exChangeMyAdapter.setList(list)
                            }
                        }
                    }
                })
        }
    }
}
