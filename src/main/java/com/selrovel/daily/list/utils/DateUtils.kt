/*
 * Compares a date against the calendar day before a reference date, measured from the reference
 * day's local midnight.
 */
package com.selrovel.daily.list.utils

import android.net.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 判断:compareTime是否是当前时间的前一天
 * 是昨天返回"0", compareTime < 昨天 返回1, compareTime > 昨天返回-1
 */
@Throws(ParseException::class)
fun isYesterdayOnceMore(compareTime: Date, currentTime: Date): Int {
    var dateFormat = SimpleDateFormat("yyyy-MM-dd")
    var displayDate: String = dateFormat.format(currentTime)
    var today = dateFormat.parse(displayDate)
    return when {
        (today.time - compareTime.time in 1..86400000) -> {
            0
        }
        (today.time - compareTime.time <= 0) -> {
            -1
        }
        else -> {
            1
        }
    }
}
