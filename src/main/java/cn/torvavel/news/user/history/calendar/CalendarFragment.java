/*
 * Shows a month-by-month calendar in a ViewPager, one page per month from the epoch's month up to
 * the current month. Arrow buttons page left and right, and a title shows the selected month.
 * Static helpers format dates as yyyyMMdd day strings and hold a process-wide list of marked days;
 * setMarkedDates replaces that list and isMarked reads it. Each page is a MothFragment built for
 * one year and month and given the selected date and the listener. setListener and selectMonth use
 * the adapter, so they work only after onCreateView has created it.
 */
package cn.torvavel.news.user.history.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class CalendarFragment extends Fragment implements ViewPager.OnPageChangeListener {


    /**
     * ButterKnife.bind in onCreateView fills these views, and unbind in onDestroy sets them back
     * to null.
     */
    @BindView(R2.id.history_moth_ViewPager)
    ViewPager mViewPager;

    @BindView(R2.id.history_pre_month)
    ImageView mPreMoth;

    @BindView(R2.id.history_after_month)
    ImageView mAfterMoth;

    @BindView(R2.id.history_cur_month)
    TextView mCurMoth;
    private HistoryCalendar.DateSelectListener listener;

    // Days (yyyyMMdd) that have read history
    private static List<String> markedDates;

    /**
     * dayFormat and calendar are static and shared by formatDay, isMarked and isSameDay across
     * every caller, including the model's grouping.
     */
    private static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    private static Calendar calendar = Calendar.getInstance();


    /**
     * Uses the default time zone, so each day string changes at local midnight.
     */
    public static String formatDay(Date date) {
        return dayFormat.format(date);
    }

    /**
     * With no marks set it returns false at once. Otherwise the instant becomes its yyyyMMdd
     * string and is found with a linear contains.
     */
    public static boolean isMarked(long timeInMillis) {
        if (markedDates == null || markedDates.size() == 0)
            return false;
        calendar.setTimeInMillis(timeInMillis);
        String date = dayFormat.format(calendar.getTime());

        return markedDates.contains(date);
    }

    /**
     * Builds one MothFragment per entry in months. FragmentPagerAdapter keeps pages it has already
     * created, so later listener or selectedDate changes reach only pages created after them.
     */
    static class MonthPagerAdapter extends FragmentPagerAdapter {
        private List<Date> months;
        private HistoryCalendar.DateSelectListener listener;
        private Calendar selectedDate;

        public MonthPagerAdapter(FragmentManager fm, List<Date> months) {
            super(fm);
            this.months = months;
        }

        public void setListener(HistoryCalendar.DateSelectListener listener) {
            this.listener = listener;
        }

        public void setSelectedDate(Calendar selectedDate) {
            this.selectedDate = selectedDate;
        }

        @Override
        public int getCount() {
            return months.size();
        }

        /**
         * setSelectedDate must have been called first, since selectedDate is read here without a
         * null check.
         */
        @Override
        public Fragment getItem(int i) {
            Date date = months.get(i);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Calendar.MONTH is zero-based, so January is passed as 0.
            MothFragment fragment = MothFragment.newInstance(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), selectedDate.getTimeInMillis());
            fragment.setListener(listener);
            return fragment;
        }
    }

    /**
     * Two nulls count as the same day and a single null as different. Otherwise the dates match
     * when their local yyyyMMdd strings are equal, so 08:00 and 23:30 on one day match.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null && date2 == null)
            return true;

        if (date1 == null || date2 == null)
            return false;

        String d1 = dayFormat.format(date1);
        String d2 = dayFormat.format(date2);

        return d1.equals(d2);
    }

    private MonthPagerAdapter adapter;
    private List<Date> months;
    /**
     * Formats the page title as year, then month, with no zero padding.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("y年M月");
    private Calendar selectedDate;
    private Unbinder unbinder;

    /**
     * The list is created on the first call, and every call replaces any earlier marks with the
     * given set.
     */
    public static void setMarkedDates(Set<String> dates) {
        if (markedDates == null)
            markedDates = new ArrayList<>();
        markedDates.clear();
        markedDates.addAll(dates);
    }


    /**
     * adapter must already exist, so this must not be called before onCreateView.
     */
    public void setListener(HistoryCalendar.DateSelectListener listener) {
        this.listener = listener;
        adapter.setListener(listener);
    }

    // Shows the page of the month containing selectedDate
    public void selectMonth(Calendar selectedDate) {
        this.selectedDate = selectedDate;
        adapter.setSelectedDate(selectedDate);
        // Searches for the page with the same year and month. If none matches, for example a date
        // after the current month, the pager stays on its current page.
        for (int i = 0; i < months.size(); i++) {
            Date date = months.get(i);
            Calendar month = Calendar.getInstance();
            month.setTime(date);
            if (month.get(Calendar.YEAR) == this.selectedDate.get(Calendar.YEAR) && month.get(Calendar.MONTH) == this.selectedDate.get(Calendar.MONTH)) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_calendar, container, false);


        unbinder = ButterKnife.bind(this, view);

        // One page per month, from the epoch up to now
        months = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Starts on the first day of the month holding the epoch instant in local time. Each step
        // adds a month, which keeps the day at 1.
        calendar.setTime(new Date(0));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Calendar today = Calendar.getInstance();
        // The loop stops at the first month start that is not before now, so the current month is
        // the last page.
        while (calendar.before(today)) {
            months.add(calendar.getTime());
            calendar.add(Calendar.MONTH, 1);
        }

        // The child fragment manager makes the month pages belong to this fragment rather than to
        // the activity.
        adapter = new MonthPagerAdapter(getChildFragmentManager(), months);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here clears the bound view fields and the two click listeners.
        unbinder.unbind();
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Sets the title to the month of the page just selected.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(months.get(position));
        mCurMoth.setText(monthFormat.format(calendar.getTime()));
        calendar.add(Calendar.MONTH, -1);
        calendar.add(Calendar.MONTH, 2);

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick(R2.id.history_pre_month)
    public void onPreMonthClick(View v) {
        // arrowScroll moves to the neighbouring page on that side, if there is one.
        mViewPager.arrowScroll(View.FOCUS_LEFT);
    }

    @OnClick(R2.id.history_after_month)
    public void onAfterClick(View v) {
        mViewPager.arrowScroll(View.FOCUS_RIGHT);
    }
}
