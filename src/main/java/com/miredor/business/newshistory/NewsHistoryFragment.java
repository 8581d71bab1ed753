/*
 * Drives the browsing-history screen by loading the full history into the view once the view
 * exists, and by answering calendar events with one month's entries grouped by day of month and
 * cached per month. onMonthShown uses that cache to mark days that have entries, and onDaySelected
 * shows the list for one day. Both fill the cache on a miss, so either may be called first. The
 * date helpers all share one Calendar field and each overwrites its state, so none may rely on a
 * value another left behind.
 */
package com.miredor.business.newshistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miredor.base.BaseFragment;
import com.miredor.model.LogInfo;
import com.miredor.model.NewsHistory;
import com.miredor.model.ZBNews;
import com.miredor.utils.NewsLauncher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NewsHistoryFragment extends BaseFragment implements NewsHistoryContract.Callback {
    NewsHistoryView view = null;
    HistoryRepository historyLoader = null;
    /**
     * Scratch calendar reused by every date helper below; each call sets the fields it then reads.
     */
    Calendar calendar = Calendar.getInstance();
    // first-day millis of a month -> (day of month -> history of that day)
    LongSparseArray<LongSparseArray<List<NewsHistory>>> monthCache = new LongSparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.historyLoader = new HistoryRepository();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = new NewsHistoryView(this.getActivity(), container, this);
        return this.view.getRootView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The full history reaches the view only through the subscription callback; a failure is
        // only printed.
        this.historyLoader.loadAll().subscribe(this::showHistoryList, NewsHistoryFragment::printError);
        this.view.initViews();
    }

    private void showHistoryList(List<NewsHistory> historyList) {
        this.view.showHistory(historyList);
    }

    private static void printError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onDaySelected(int year, int month, int day) {
        long firstDay = this.firstDayMillis(year, month);
        LongSparseArray<List<NewsHistory>> dayMap = this.monthCache.get(firstDay);
        // A month is loaded once per fragment instance, so later selections reuse the cached map
        // and do not see entries added after it was built.
        if (dayMap == null) {
            dayMap = this.groupByDay(this.historyLoader.loadMonth(year, month));
            this.monthCache.put(firstDay, dayMap);
        }

        // A day with no entries gives null, which is passed to the view as is.
        List<NewsHistory> tList = dayMap.get((long) day);
        this.view.showDayHistory(tList);
    }

    @Override
    public void onHistoryClicked(int position, NewsHistory history) {
        // px carries the 1-based list position, so the first row logs 1.
        NewsLauncher.openNews(HistoryRepository.toNews(history), LogInfo.newInstance(10001, 403).addParams("px", position + 1).addParams("py", 1L), this.getContext());
    }

    @Override
    public void onZbNewsClicked(int position, ZBNews news) {
        NewsLauncher.openNews(news, LogInfo.newInstance(10001, 403).addParams("px", position + 1).addParams("py", 1L), this.getContext());
    }

    @Override
    public void onMonthShown(int year, int month) {
        long firstDay = this.firstDayMillis(year, month);
        if (this.monthCache.get(firstDay) == null) {
            LongSparseArray<List<NewsHistory>> map = this.groupByDay(this.historyLoader.loadMonth(year, month));
            this.monthCache.put(firstDay, map);
        }

        LongSparseArray<Boolean> map1 = this.buildDayMarks(year, month, this.monthCache.get(firstDay));
        // When the month has no entries, no call reaches the view.
        if (map1 != null && map1.size() > 0) {
            this.view.markDays(year, month, map1);
        }

    }

    // Marks every day of the month that has at least one history entry
    public LongSparseArray<Boolean> buildDayMarks(int year, int month, LongSparseArray<List<NewsHistory>> days) {
        if (days == null) {
            return null;
        } else {
            LongSparseArray<Boolean> dayMarks = new LongSparseArray<>();
            // The loop steps one day at a time from the 1st and stops once add rolls the month
            // field over; for a 30-day month it checks days 1 to 30, and the 30th add lands on the
            // next month's 1st and ends it.
            this.calendar.set(year, month, 1, 0, 0, 0);

            // field 2 is Calendar.MONTH, field 5 is Calendar.DAY_OF_MONTH
            int curMonth;
            for (curMonth = this.calendar.get(2); curMonth == month; curMonth = this.calendar.get(2)) {
                List<NewsHistory> dayHistory = days.get((long) this.calendar.get(5));
                if (dayHistory != null && !dayHistory.isEmpty()) {
                    dayMarks.put(this.calendar.get(5), Boolean.valueOf(true));
                }

                this.calendar.add(5, 1);
            }

            return dayMarks;
        }
    }

    /**
     * Keys hold only the day number, so entries from different months with the same day would
     * share a list; the callers here pass one month's entries from loadMonth.
     */
    public LongSparseArray<List<NewsHistory>> groupByDay(List<NewsHistory> month) {
        LongSparseArray<List<NewsHistory>> monthMap = new LongSparseArray<>();

        for (NewsHistory history : month) {
            long day = this.dayOfMonth(history.getLastTime());
            List<NewsHistory> dayHistory = monthMap.get(day);
            if (dayHistory == null) {
                dayHistory = new ArrayList<>();
                monthMap.put(day, dayHistory);
            }

            dayHistory.add(history);
        }

        return monthMap;
    }

    public long dayOfMonth(long timeMillis) {
        this.calendar.setTimeInMillis(timeMillis);
        return (long) this.calendar.get(5);
    }

    /**
     * month is 0-based as Calendar.set expects; clearing milliseconds matters because set leaves
     * that field from earlier use, and without it the same month could yield different cache keys.
     */
    public long firstDayMillis(int year, int month) {
        this.calendar.set(year, month, 1, 0, 0, 0);
        // field 14 is Calendar.MILLISECOND
        this.calendar.set(14, 0);
        return this.calendar.getTimeInMillis();
    }
}
