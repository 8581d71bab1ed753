package cn.torvavel.news.biz.core.ui.base

import androidx.lifecycle.ViewModel

/**
 * The ViewModel a BaseUIFragment page gets when it keeps no state of its own.
 */
open class BaseViewModel : ViewModel()
