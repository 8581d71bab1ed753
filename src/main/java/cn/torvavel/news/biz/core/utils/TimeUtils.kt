/*
 * Counts down whole seconds with a coroutine flow and compares millisecond timestamps by calendar
 * day. The countdown emits on Dispatchers.Default and runs its callbacks on Dispatchers.Main, in
 * the given scope, which defaults to a new MainScope. The public day checks turn both timestamps
 * into Calendars in the default time zone, pass them to private Calendar overloads, and return
 * false if anything throws.
 */
package cn.torvavel.news.biz.core.utils

import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

object TimeUtils {

    /**
     * 创建协程倒计时
     * @param total 总时长，单位：秒
     */
    fun countDownCoroutines(
        total: Int,
        onTick: ((Int) -> Unit)?,
        onFinish: () -> Unit,
        scope: CoroutineScope = MainScope()
    ): Job {
        // Mutable copy of the parameter, so the flow body can decrement it.
        var total = total
        // onCompletion also runs when the returned Job is cancelled, so onFinish fires on
        // cancellation too. The second flowOn puts both callbacks on the main thread.
        return flow {
            // For total = 3 this emits 3, 2, 1 and 0, waiting a second after each, so onFinish
            // comes about four seconds after the start. A negative total emits nothing and
            // finishes at once.
            while (total >= 0) {
                emit(total)
                total--
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Default)
            .onCompletion { onFinish() }
            .onEach { onTick?.invoke(it) }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }

    fun isInDays(currentTime: Long, lastTime: Long, days: Int): Boolean {
        return try {
            val cal = Calendar.getInstance()
            val oldCal = Calendar.getInstance()
            val today = Date(currentTime)
            val oldTime = Date(lastTime)
            cal.time = today
            oldCal.time = oldTime
            isInDays(cal, oldCal, days)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isSameDay(currentTime: Long, lastTime: Long): Boolean {
        return try {
            val cal = Calendar.getInstance()
            val oldCal = Calendar.getInstance()
            val today = Date(currentTime)
            val oldTime = Date(lastTime)
            cal.time = today
            oldCal.time = oldTime
            isSameDay(cal, oldCal)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * True only within the same era and year, with day-of-year numbers less than days apart. So
     * days = 1 means the same day, days <= 0 always gives false, and 31 December against 1 January
     * gives false.
     */
    private fun isInDays(cal1: Calendar?, cal2: Calendar?, days: Int): Boolean {
        return if (cal1 == null || cal2 == null) {
            false
        } else cal1[Calendar.ERA] == cal2[Calendar.ERA] && cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && abs(
            cal1[Calendar.DAY_OF_YEAR] - cal2[Calendar.DAY_OF_YEAR]
        ) < days
    }

    private fun isSameDay(cal1: Calendar?, cal2: Calendar?): Boolean {
        return if (cal1 == null || cal2 == null) {
            false
        } else cal1[Calendar.ERA] == cal2[Calendar.ERA] && cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    }

}
