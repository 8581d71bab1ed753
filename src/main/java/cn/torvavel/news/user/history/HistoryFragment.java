/*
 * Shows the browsing history for one selected day, with previous/next-day arrows and a calendar
 * popup. The selected day lives in one Calendar, and each navigation moves it and then calls
 * loadDate. loadDate puts the list back into the data container and either passes that day's
 * cached entries to the presenter or asks the presenter for hot news. The presenter arrives
 * through onResult and must be set before onActivityCreated starts the first load. It answers
 * through showMonthlyHistory with a per-day map and through showHistory with the list to display.
 */
package cn.torvavel.news.user.history;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;
import cn.torvavel.news.user.history.calendar.CalendarFragment;
import cn.torvavel.news.user.history.calendar.CalendarItem;
import cn.torvavel.news.user.history.calendar.HistoryCalendar;

import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.ListSpaceDivider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HistoryFragment extends Fragment implements HistoryContract.HistoryView,
        HistoryCalendar.DateSelectListener {

    @BindView(R2.id.history_date)
    TextView mDateView;
    @BindView(R2.id.history_data_container)
    ViewGroup mDataContainer;
    @BindView(R2.id.history_recyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R2.id.history_right)
    View mRightArrow;
    @BindView(R2.id.history_tip_view)
    protected TextView mHistoryTipView;

    private HistoryCalendar calendarPopup;
    private Unbinder unbinder;
    /**
     * Month and day without padding, so 5 March formats as "3月5日".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日");

    protected HistoryContract.HistoryPresenter presenter;
    protected BaseRecyclerAdapter adapter;
    /**
     * The selected day, starting at the current instant. Every arrow, calendar pick and load reads
     * and moves this one object.
     */
    protected Calendar calendar = Calendar.getInstance();
    /**
     * Keys are day strings made by CalendarFragment.formatDay. The map stays null until
     * showMonthlyHistory receives a non-empty map.
     */
    protected HashMap<String, List<HistoryResponse.DataBean.LocalListBean>> dateDataMap;


    @OnClick(R2.id.history_date_container)
    public void onCalendarClick(View v) {
        // A new popup is built only when none is showing, so repeated taps do not stack popups.
        if (null == calendarPopup || !calendarPopup.isShowing()) {
            int[] locations = new int[2];
            v.getLocationOnScreen(locations);
            // The popup is anchored to the bottom edge of the tapped view; a view whose top is at
            // 200 with height 48 gives y = 248.
            int y = locations[1] + v.getHeight();

            // Only an AppCompatActivity host can hold the popup; with any other host the tap does
            // nothing.
            if (getActivity() instanceof AppCompatActivity) {
                calendarPopup = new HistoryCalendar((AppCompatActivity) getActivity(), this, calendar, y);
                calendarPopup.showAtLocation(getView(), Gravity.TOP, locations[0], y);
            }
        }
    }

    @OnClick(R2.id.history_left)
    public void onLeftClick() {
        // Calendar.add carries across month and year ends, so stepping back from 1 January gives
        // 31 December.
        calendar.add(Calendar.DATE, -1);
        loadDate(calendar.getTime());
    }

    @OnClick(R2.id.history_right)
    public void onRightClick() {
        // The right arrow is visible only for days before today, so this step never goes past
        // today. From yesterday it lands on today, and updateDateView then hides the arrow.
        calendar.add(Calendar.DATE, 1);
        loadDate(calendar.getTime());
    }

    @Override
    public void onDateSelected(CalendarItem.DayItem item) {
        mDateView.setText(dateFormat.format(item.date));
        if (null != calendarPopup)
            calendarPopup.dismiss();
        // Keeps the shared calendar on the picked day, so later arrow steps start from it.
        calendar.setTime(item.date);
        loadDate(item.date);
    }

    private void loadDate(Date date) {
        // Data is shown first and the date label and right arrow are updated after; both read the
        // same selected day.
        showDataForDate(date);
        updateDateView(calendar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // The unbinder is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        String date = dateFormat.format(calendar.getTime());
        mDateView.setText(date);
        // Hidden at start because the initial selected day is today, and there is no later day to
        // step to.
        mRightArrow.setVisibility(View.GONE);
        mRecyclerView.addItemDecoration(new ListSpaceDivider(0.5, R.color._dddddd_343434,true));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter's pending results, which would otherwise reach the unbound views.
        if (presenter != null) presenter.run();
        // Nulling the unbinder keeps a repeated onDestroyView from unbinding twice, which would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // presenter must already be set by onResult, or this first load throws. The load starts at
        // the selected day's time in milliseconds.
        presenter.loadHistory(calendar.getTimeInMillis());
    }

    @Override
    public void onResult(HistoryContract.HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showHistory(final HistoryResponse.DataBean data) {
        List<HistoryResponse.DataBean.LocalListBean> localList = data.local_list;
        // With history entries the count goes into the tip, so 3 entries read "阅读3篇文章". Otherwise
        // the hot-news articles fill the list.
        if (null != localList && localList.size() > 0) {
            adapter = new HistoryAdapter(data.local_list);
            mHistoryTipView.setText("阅读" + data.local_list.size() + "篇文章");
            mRecyclerView.setAdapter(adapter);
            //设置新闻列表每条帖子的点击事件
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes the same list the adapter was built from, so the clicked
                    // row and the opened URL match.
                    Nav.fromContext(getContext())
                            .to(data.local_list.get(position).url);

                    // The entry title is sent as both object name and short name, and its URL as
                    // both link and page URL.
                    new Analytics.AnalyticsBuilder(getContext(), "200007", "AppContentClick", false)
                            .setEventName("“浏览记录”→点击新闻列表")
                            .setPageType("浏览记录页")
                            .setObjectName(data.local_list.get(position).title)
                            .setObjectShortName(data.local_list.get(position).title)
                            .setLinkUrl(data.local_list.get(position).url)
                            .setObjectType(ObjectType.C01)
                            .setUrl(data.local_list.get(position).url)
                            .build()
                            .send();
                }
            });
        } else {
            // Only the navigation is wired for hot-news rows; no analytics event is sent for them.
            adapter = new ArticleAdapter(data.article_list);
            mHistoryTipView.setText("暂无浏览记录看看热门新闻吧!");
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Nav.fromContext(getContext())
                            .to(data.article_list.get(position).getUrl());
                }
            });
        }
    }

    @Override
    public void showError(String text) {
    }

    @Override
    public void onHotNewsLoaded() {
    }

    @Override
    public void showMonthlyHistory(HashMap<String, List<HistoryResponse.DataBean.LocalListBean>> localListMap) {
        // Only a non-empty map replaces the cache and marks calendar days. A null or empty map
        // falls through to the hot-news request.
        if (localListMap != null && localListMap.size() > 0) {
            this.dateDataMap = localListMap;
            CalendarFragment.setMarkedDates(localListMap.keySet());
            // When the selected day has a non-empty entry list it is loaded locally and the method
            // returns; every other case ends in the hot-news request.
            String today = CalendarFragment.formatDay(calendar.getTime());
            if (localListMap.containsKey(today)) {
                List<HistoryResponse.DataBean.LocalListBean> list = localListMap.get(today);
                if (list != null && list.size() > 0) {
                    presenter.loadLocalHistory(list);
                    return;
                }
            }
        }
        LoadViewHolder loadViewHolder = new LoadViewHolder(mRecyclerView, mDataContainer);
        presenter.requestHotNews(loadViewHolder);
    }

    private void showDataForDate(Date date) {
        // The container is emptied and the list is detached from wherever it sits, then added
        // back. A view can have only one parent, and addView would throw if it were still
        // attached.
        mDataContainer.removeAllViews();

        ViewGroup parent = (ViewGroup) mRecyclerView.getParent();
        if (parent != null) {
            parent.removeView(mRecyclerView);
        }
        mDataContainer.addView(mRecyclerView);

        String today = CalendarFragment.formatDay(date);
        // Unlike showMonthlyHistory, this passes the day's list on even when it is empty, as long
        // as the key exists.
        if (dateDataMap != null && dateDataMap.size() > 0 && dateDataMap.containsKey(today)) {
            List<HistoryResponse.DataBean.LocalListBean> list = dateDataMap.get(today);
            presenter.loadLocalHistory(list);
        } else {
            LoadViewHolder loadViewHolder = new LoadViewHolder(mRecyclerView, mDataContainer);
            presenter.requestHotNews(loadViewHolder);
        }
    }

    private void updateDateView(Calendar c) {
        mDateView.setText(dateFormat.format(c.getTime()));
        Calendar today = Calendar.getInstance();
        // today is taken afresh on each call. The arrow shows only when the selected day is
        // neither today nor later, so yesterday shows it and today hides it.
        if (!CalendarFragment.isSameDay(today.getTime(), c.getTime()) && !c.after(today)) {
            mRightArrow.setVisibility(View.VISIBLE);
        } else {
            mRightArrow.setVisibility(View.GONE);
        }
    }

}
