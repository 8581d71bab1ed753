/*
 * Reads the isVertical query parameter of a video URL to decide portrait playback.
 */
package com.selrovel.daily.list.utils

import android.net.Uri

import kotlin.jvm.JvmStatic

object VideoUtil {
    @JvmStatic
    fun isVertical(url: String?): Boolean {
        if (url == null) {
            return false
        }
        var isVertical = false
        val uri = Uri.parse(url)
        val queryParameter = uri.getQueryParameter("isVertical")
        // A missing or non-numeric value throws and is caught, leaving false. Only the value 1
        // yields true.
        try {
            val integer = Integer.valueOf(queryParameter!!)
            isVertical = integer != null && integer == 1
        } catch (exception: Exception) {

        }
        return isVertical
    }
}
