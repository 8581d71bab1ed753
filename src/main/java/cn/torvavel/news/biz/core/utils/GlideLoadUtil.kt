package cn.torvavel.news.biz.core.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * True when Glide must not start a load for this context: there is none, or the activity it
 * belongs to is finishing or destroyed (Glide refuses loads for a destroyed activity).
 */
fun isGlideContextInvalid(context: Context?): Boolean {
    var current: Context? = context ?: return true
    while (current is ContextWrapper && current !is Activity) {
        current = current.baseContext
    }
    if (current is Activity) {
        return current.isFinishing || current.isDestroyed
    }
    return false
}
