/*
 * Callback that receives the RecyclerView most recently given to NewsVideoFloatScrollHelper, which
 * may be null.
 */
package com.selrovel.daily.news.ui.util

import androidx.recyclerview.widget.RecyclerView

interface RecycleViewInterface {
    fun onSetRecycleView(recyclerView: RecyclerView?)
}
