package cn.torvavel.news.biz.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import cn.torvavel.news.biz.core.DailyFragment

/**
 * A page built from its ViewBinding: the binding's root is the page's view, the ViewModel of the
 * class named by [viewModel] is made for the page, and [initView] runs once the view exists.
 */
abstract class BaseUIFragment<VB : ViewBinding, VM : BaseViewModel> : DailyFragment() {

    protected lateinit var mBinding: VB
    protected lateinit var mViewModel: VM
    protected var mRootView: View? = null

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract val viewModel: Class<VM>

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = getViewBinding(inflater, container)
        mRootView = mBinding.root
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(viewModel)
        initView()
    }
}
