/*
 * Keeps one shared helper that remembers a RecyclerView through a weak reference and passes it to
 * a registered RecycleViewInterface each time it is set. The listener must be registered before
 * setCurrentRecycleView, or that call reaches no one. The helper never keeps the view alive
 * itself.
 */
package com.selrovel.daily.news.ui.util

import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class NewsVideoFloatScrollHelper private constructor() {
    private var currentRecycleViewWeakReference: WeakReference<RecyclerView>? = null
    private val currentRecycleView: RecyclerView?
        get() {
            if (currentRecycleViewWeakReference == null) return null
            return currentRecycleViewWeakReference!!.get()
        }
    private var recycleViewInterface: RecycleViewInterface? = null

    fun setCurrentRecycleView(currentRecycleView: RecyclerView?) {
        // A null argument is still wrapped, so the getter then returns null.
        currentRecycleViewWeakReference = WeakReference(currentRecycleView)
        recycleViewInterface?.onSetRecycleView(this.currentRecycleView)
    }

    fun setRecycleViewInterface(recycleViewInterface: RecycleViewInterface?) {
        this.recycleViewInterface = recycleViewInterface
    }

    companion object {
        /**
         * Created on the first read through single, and reused after that.
         */
        private var instance: NewsVideoFloatScrollHelper? = null
            get() {
                if (field == null) {
                    field = NewsVideoFloatScrollHelper()
                }
                return field
            }
        val single: NewsVideoFloatScrollHelper
            get() = instance!!
    }
}
