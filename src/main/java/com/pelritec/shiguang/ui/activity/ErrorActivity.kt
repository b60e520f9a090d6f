/*
 * Shows a fixed error page. initData sets the app name and a constant message, and doBusiness
 * copies both into the tvName and tvDes views of fragment_error.
 */
package com.pelritec.shiguang.ui.activity

import com.blankj.utilcode.util.StringUtils
import android.os.Bundle
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.FragmentErrorBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.tiamosu.databinding.delegate.binding
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * <pre>
 * @description  : 错误页
</pre> *
 */
class ErrorActivity : BaseActivity() {

    private var errorName: String? = null
    private var errorDes: String? = null
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_error)
    }

    private val dataBinding by binding<FragmentErrorBinding> { }

    /**
     * Copies whatever the two fields hold when this runs; before initData sets them they are null.
     */
    override fun doBusiness() {
        dataBinding.tvName.text = errorName
        dataBinding.tvDes.text = errorDes
    }

    /**
     * The values are always the app name string resource and a fixed message, whatever the
     * launching intent carries.
     */
    override fun initData(savedInstanceState: Bundle?) {
        errorName = StringUtils.getString(R.string.app_name)
        errorDes = "抱歉，该游戏已暂停服务！"
    }


    companion object {
        const val EXTRA_ERROR_NAME = "ERROR_NAME"
        const val EXTRA_ERROR_DES = "ERROR_DES"
    }
}
