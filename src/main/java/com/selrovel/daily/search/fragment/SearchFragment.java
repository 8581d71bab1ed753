/*
 * Hosts a search-results screen for one channel. It reads the channel name and keyword from its
 * arguments, creates a child result fragment (SearchMultipleResultFragment when the name is "综合",
 * otherwise SearchResultFragment), and offers a date range and a channel filter above it. The
 * chosen dates and channel live in a SearchContentBean stored under "search_content" in
 * ConfigStore. That bean is restored in onViewCreated and written back after each change. The
 * filter grid is built from cached channels plus city entries, and the cities come from the
 * network when the city cache is empty. Picking a date or a filter item re-runs the search by
 * casting currentFragment back to the type chosen at creation.
 */
package com.selrovel.daily.search.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.TypefaceCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pickerview.e.f_2;
import cn.com.pickerview.e.g_2;
import cn.com.pickerview.view.TimePickerView;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.data.local.DataAreaList;
import cn.torvavel.news.biz.core.db.ChannelCache;
import cn.torvavel.news.biz.core.db.CityCache;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.task.AreaListTask;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.recycleView.RefreshHeader;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.GridSpaceDivider;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.db.bean.CityBean;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.adapter.SearchFilterAdapter;
import com.selrovel.daily.search.bean.SearchContentBean;
import com.selrovel.daily.search.bean.SearchFilter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Registered as the filter adapter's item click listener in setupFilterList, so taps on grid items
 * arrive in onItemClick.
 */
public class SearchFragment extends DailyFragment implements View.OnClickListener, OnItemClickListener, RefreshHeader.OnRefreshListener {
    public static final String EXTRA_CHANNEL_NAME = "channel_name";
    public static final String EXTRA_KEYWORD = "keyword";
    /**
     * Sentinel meaning "no channel chosen". It lies outside any adapter index, so it cannot clash
     * with a real item, and selectFilterItem mirrors it as the channel id string "-10".
     */
    private static final int NO_FILTER_POSITION = -10;
    private static final String TAG_RELATIVITY_FRAGMENT = "relativity_fragment";
    /**
     * Tag of the child result fragment. onViewCreated looks it up first, so a fragment already
     * held by the child FragmentManager is reused instead of a second one being added.
     */
    private static final String TAG_TIME_FRAGMENT = "mTimeFragment";
    /**
     * 结束时间选择
     */
    @BindView(4840)
    TextView tvEndTime;
    @BindView(4694)
    ConstraintLayout tabSearchBar;
    /**
     * 开始时间选择
     */
    @BindView(4982)
    TextView tvStartTime;
    @BindView(4458)
    RecyclerView rvFilter;
    @BindView(3669)
    TextView mFragmentTitle;//标题栏
    @BindView(3834)
    ImageView ivFilter;
    @BindView(4846)
    TextView tvFilter;
    /**
     * Used for display and for the picker result. Dates parsed back through this day-only pattern
     * lose their time of day, so the stored start and end dates fall at midnight.
     */
    private SimpleDateFormat dateFormatChinese = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Query format. Callers append fixed times so that a range covers whole days: a single chosen
     * day D becomes "D 00:00:00" to "D 23:59:59".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Null until restored or picked. The picker callback rejects a start later than endDate, and
     * an end earlier than startDate.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Handed to the picker builder in showTimePicker. A date-box click first sets it to that box's
     * current date, or replaces it with a fresh instance at the current time.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Set by the date-box click before the picker opens, and read later by the picker callback to
     * decide which date it updates.
     */
    private boolean isPickingStartTime = true; // true: 选择开始时间, false: 选择结束时间
    private TimePickerView timePickerView;
    private SearchFilterAdapter filterAdapter;
    /**
     * Holds either NO_FILTER_POSITION or a raw adapter index (headers count). doSearch also
     * re-derives it from channelId.
     */
    private int selectedFilterPosition = NO_FILTER_POSITION; // 默认展示全部
    /**
     * Seeded from the stored bean. It receives the chosen option's name field, or "-10" after a
     * reset to all.
     */
    private String channelId = ""; // 记录当前选中的频道 ID
    private String channelName = ""; // 记录当前选中的频道 name
    /**
     * Assigned in restoreSearchContent, which creates an empty bean when nothing is stored. The
     * setters and saves below rely on it being set there.
     */
    private SearchContentBean searchContent;
    private FragmentManager childFragmentManager;
    /**
     * A SearchMultipleResultFragment or a SearchResultFragment. Every search call casts it using
     * the same "综合" test on the arguments that chose its type.
     */
    DailyFragment currentFragment;
    private boolean isLoaded = true;

    /**
     * Only the bean's name goes into the arguments. That name sets the title and decides which
     * child fragment is created.
     */
    public static Fragment newInstance(ChannelBean bean, String keyword) {
        Fragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CHANNEL_NAME, bean.getName());
        args.putString(EXTRA_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_search_normal, container, false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Replaces category.selectedOptions with one option per city, built with first argument 2
     * (cached channels use 1), the city's nav parameter and its name, then builds the grid. An
     * empty list leaves the city section out.
     */
    private void addCityChannels(SearchFilter category, List<CityBean> areaLists) {
        category.selectedOptions = new ArrayList<>();

        for (int i = 0; i < areaLists.size(); i++) {
            category.selectedOptions.add(new SearchFilter.FilterOption(
                    2,
                    areaLists.get(i).getNav_parameter(),
                    areaLists.get(i).getName()
            ));
        }

        setupFilterList(category);
    }

    /**
     * Flattens the category into one list: a "首页频道" header followed by the channel options, then a
     * "地市频道" header followed by the city options, each section added only when non-empty. For
     * example, 6 channels and 3 cities give 11 items, laid out as a header row, option rows of 4
     * and 2, a header row, then one row of 3.
     */
    private void setupFilterList(SearchFilter category) {
        ArrayList<SearchFilter.FilterOption> list = new ArrayList<>();
        ArrayList<SearchFilter.FilterOption> options = category.options;
        if (options != null && !options.isEmpty()) { // 首页频道分组标题
            SearchFilter.FilterOption header = new SearchFilter.FilterOption();
            header.value = "首页频道";
            // Headers are flagged selected, and selectFilterItem returns early on selected items,
            // so tapping a header does nothing.
            header.selected = true;
            list.add(header);
            list.addAll(category.options);
        }
        ArrayList<SearchFilter.FilterOption> cityOptions = category.selectedOptions;
        if (cityOptions != null && !cityOptions.isEmpty()) { // 地市频道分组标题
            SearchFilter.FilterOption header = new SearchFilter.FilterOption();
            header.value = "地市频道";
            header.selected = true;
            list.add(header);
            list.addAll(category.selectedOptions);
        }
        // The adapter's show-all callback resets the filter through the same path as a normal
        // choice, using the sentinel position.
        filterAdapter = new SearchFilterAdapter(list, () -> selectFilterItem(NO_FILTER_POSITION));
        GridSpaceDivider divider = new GridSpaceDivider(10.0F, 0, false, false);
        rvFilter.addItemDecoration(divider);
        rvFilter.setAdapter(filterAdapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 分组标题占满一整行
                if (filterAdapter != null && filterAdapter.isTopItem(position)) {
                    // Header rows take all 4 columns of the grid set up below.
                    return 4;
                }
                return 1;
            }
        });
        rvFilter.setLayoutManager(manager);
        // Raises the dropdown grid above its sibling views in the parent, so it draws over the
        // results.
        rvFilter.bringToFront();
        filterAdapter.setOnItemClickListener(this);
    }

    /**
     * Re-runs the child search with the current date range, adding the channel when one is
     * selected. Its only caller invokes it once both dates are set, and the formatting below needs
     * both.
     */
    private void doSearch() {
        if (currentFragment == null || this.filterAdapter == null || this.filterAdapter.getData() == null) {
            return;
        }
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");

        // Matches channelId against each item's name, and the last match wins. When channelId is
        // empty or matches nothing, the previous selectedFilterPosition is kept.
        if (!TextUtils.isEmpty(this.channelId)) { /// 若找到该频道, 将该频道索引值返回给 selectedFilterPosition
            for (int i = 0; i < this.filterAdapter.getDataSize(); i++) {
                if (this.channelId.equals(this.filterAdapter.getData().get(i).name)) {
                    this.selectedFilterPosition = i;
                }
            }
        }

        // With no channel chosen, only the date range is sent, to whichever child type is showing.
        if (selectedFilterPosition == NO_FILTER_POSITION) {
            if (getArguments().getString(EXTRA_CHANNEL_NAME).equals("综合")) { // 综合页面
                ((SearchMultipleResultFragment) currentFragment)
                        .searchByDate(
                                formatDate.format(startDate) + " 00:00:00",
                                formatDate.format(endDate) + " 23:59:59");
            } else {
                ((SearchResultFragment) currentFragment)
                        .searchByDate(
                                formatDate.format(startDate) + " 00:00:00",
                                formatDate.format(endDate) + " 23:59:59");
            }
        } else {
            if (getArguments().getString(EXTRA_CHANNEL_NAME).equals("综合")) { // 综合页面
                ((SearchMultipleResultFragment) currentFragment)
                        .searchByChannelAndDate(
                                filterAdapter.getData(selectedFilterPosition).name,
                                formatDate.format(startDate) + " 00:00:00",
                                formatDate.format(endDate) + " 23:59:59");
            } else {
                ((SearchResultFragment) currentFragment)
                        .searchByChannelAndDate(
                                filterAdapter.getData(selectedFilterPosition).name,
                                formatDate.format(startDate) + " 00:00:00",
                                formatDate.format(endDate) + " 23:59:59");
            }
        }
    }

    /**
     * Unlike doSearch, this and dayEndText accept a missing date: null yields "", and a set day D
     * yields "D 00:00:00" here or "D 23:59:59" below.
     */
    private String dayStartText(Date date) {
        return date == null ? "" : dateFormat.format(date) + " 00:00:00";
    }

    private String dayEndText(Date date) {
        return date == null ? "" : dateFormat.format(date) + " 23:59:59";
    }

    /**
     * Applies a filter choice. It saves the choice into searchContent and ConfigStore, re-runs the
     * child search, updates the label and dropdown, and logs an analytics event. Position
     * NO_FILTER_POSITION means all channels.
     */
    private void selectFilterItem(int position) {
        selectedFilterPosition = position;

        if (position == NO_FILTER_POSITION) { // 首页筛选 -> 选择全部
            // The string "-10" mirrors the sentinel position, so a restored channelId of "-10"
            // stands for all channels.
            channelId = "-10";
            searchContent.setChannel_id("-10");
            searchContent.setChannel_name("筛选");
            ConfigStore.get().put("search_content", searchContent).commit();
            if (currentFragment != null) {
                // On the "综合" page, a reset calls searchAll, which takes no dates. Other pages
                // keep the date range, which may be empty strings.
                if (getArguments().getString(EXTRA_CHANNEL_NAME).equals("综合")) { // 综合页面
                    ((SearchMultipleResultFragment) currentFragment).searchAll();
                } else {
                    ((SearchResultFragment) currentFragment).searchByDate(dayStartText(startDate), dayEndText(endDate));
                }
            }
            // Forcing the icon unselected closes the dropdown, because the grid's visibility
            // follows the icon's state.
            filterAdapter.setShowAllEnabled(false);
            tvFilter.setText("筛选");
            ivFilter.setSelected(false);
            rvFilter.setVisibility(ivFilter.isSelected() ? View.VISIBLE : View.GONE);
        } else {
            // Items whose selected flag is set, which includes the group headers, stop here. No
            // save, search, label change or analytics event follows.
            if(filterAdapter.getData(position).selected == true) return;
            // The option's name is stored as the channel id and its value as the display name.
            // restoreSearchContent later puts that display name on the label.
            channelId = filterAdapter.getData(position).name;
            searchContent.setChannel_id(channelId);
            searchContent.setChannel_name(filterAdapter.getData(position).value);
            ConfigStore.get().put("search_content", searchContent).commit();
            filterAdapter.setShowAllEnabled(true);
            if (currentFragment != null) {
                if (getArguments().getString(EXTRA_CHANNEL_NAME).equals("综合")) { // 综合页面
                    ((SearchMultipleResultFragment) currentFragment).searchByChannel(
                            filterAdapter.getData(position).name);
                } else {
                    ((SearchResultFragment) currentFragment)
                            .searchByChannelAndDate(
                                    filterAdapter.getData(position).name,
                                    dayStartText(startDate),
                                    dayEndText(endDate));
                }

            }
            tvFilter.setText(filterAdapter.getData(position).value);
            // Toggles rather than clears, so the grid's visibility follows whatever state the icon
            // ends in.
            ivFilter.setSelected(!ivFilter.isSelected());
            rvFilter.setVisibility(ivFilter.isSelected() ? View.VISIBLE : View.GONE);
        }

        // Redraws the grid so item states reflect the new choice.
        filterAdapter.notifyDataSetChanged();

        // Sent after a reset with an empty action, or after a channel choice with the option's
        // display text.
        new Analytics.AnalyticsBuilder(getContext(), "100029", "SearchResultSortType", false)
                .setEventName("搜索结果点击选择频道")
                .setPageType("搜索页")
                .setAction(position == NO_FILTER_POSITION ? "" : filterAdapter.getData(position).value)// 栏目名称
                .build()
                .send();
    }

    public void onSelectionChanged(boolean selected) {

    }

    /**
     * Positions are raw adapter indices, headers included, and go straight to selectFilterItem.
     */
    @Override // item 点击事件
    public void onItemClick(View view, int position) {
        /// 选择过滤选项
        selectFilterItem(position);
    }

    /**
     * Re-applies the tab bar visibility on each resume, with the same "综合" test used in
     * onViewCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ("综合".equals(getArguments().getString(EXTRA_CHANNEL_NAME))) {
            tabSearchBar.setVisibility(View.VISIBLE);
        } else {
            tabSearchBar.setVisibility(View.GONE);
        }
    }

    /**
     * Receives clicks on the filter box and on the start and end date boxes, as wired by the view
     * binding.
     */
    @OnClick({4982, 4840, 3408})
    public void onViewClicked(View view) {
        // Toggles the dropdown. Analytics are sent only when it opens, with an empty action while
        // the label still reads "筛选".
        if (view.getId() == R.id.cl_filter) { // 点击曝光
            ivFilter.setSelected(!ivFilter.isSelected());
            rvFilter.setVisibility(ivFilter.isSelected() ? View.VISIBLE : View.GONE);
            if (ivFilter.isSelected()) {
                new Analytics.AnalyticsBuilder(getContext(), "100026", "SearchResultSortType", false)
                        .setEventName("搜索结果点击频道选择框")
                        .setPageType("搜索页")
                        .setAction(tvFilter.getText().toString().equals("筛选") ? "" : tvFilter.getText().toString())// 栏目名称
                        .build()
                        .send();
            }

        } else if (view.getId() == R.id.tv_start_time) {
            // Must be set before showTimePicker, because the picker callback reads it when a date
            // is confirmed.
            isPickingStartTime = true;
            // 选择开始时间
            if (startDate != null) {
                calendar.setTime(startDate);
            } else {
                // With no date on this box, the picker starts from a fresh Calendar at the current
                // time.
                calendar = Calendar.getInstance();
            }

            showTimePicker(); // 显示日期选择器

            new Analytics.AnalyticsBuilder(getContext(), "100025", "SearchResultSortType", false)
                    .setEventName("搜索结果点击时间选择框")
                    .setPageType("搜索页")
                    .setAction("综合")
                    .build()
                    .send();

        } else if (view.getId() == R.id.tv_end_time) {
            // Same flow as the start box, but the confirmed date goes to endDate.
            isPickingStartTime = false;
            if (endDate != null) {
                calendar.setTime(endDate);
            } else {
                calendar = Calendar.getInstance();
            }
            showTimePicker(); // 显示日期选择器
            new Analytics.AnalyticsBuilder(getContext(), "100025", "SearchResultSortType", false)
                    .setEventName("搜索结果点击时间选择框")
                    .setPageType("搜索页")
                    .setAction("综合")
                    .build()
                    .send();

        }
    }

    /**
     * Order matters. ButterKnife.bind fills the view fields that restoreSearchContent writes to,
     * and the restored dates and channelId feed the child fragment's creation.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        restoreSearchContent();

        Bundle bundle = getArguments();
        mFragmentTitle.setText(bundle.getString(EXTRA_CHANNEL_NAME));

        childFragmentManager = getChildFragmentManager();
        tabSearchBar.setVisibility(View.GONE);
        // A fragment kept under the tag, for example after recreation, is reused. Nothing new is
        // created or replaced.
        if (childFragmentManager.findFragmentByTag(TAG_TIME_FRAGMENT) != null) {
            currentFragment = (DailyFragment) childFragmentManager.findFragmentByTag(TAG_TIME_FRAGMENT);
        } else {
            if ("综合".equals(bundle.getString(EXTRA_CHANNEL_NAME))) {
                tabSearchBar.setVisibility(View.VISIBLE);
                // The multi-result fragment gets a range only when both dates were restored.
                // Otherwise it gets empty strings, plus the restored channelId in both cases.
                if (startDate != null && endDate != null) {
                    currentFragment = (SearchMultipleResultFragment) SearchMultipleResultFragment.createWithDates(
                            bundle.getString(EXTRA_CHANNEL_NAME),
                            bundle.getString(EXTRA_KEYWORD),
                            1,
                            1,
                            dateFormat.format(startDate) + " 00:00:00",
                            dateFormat.format(endDate) + " 23:59:59",
                            channelId
                    );
                } else {
                    currentFragment = (SearchMultipleResultFragment) SearchMultipleResultFragment.createWithDates(
                            bundle.getString(EXTRA_CHANNEL_NAME),
                            bundle.getString(EXTRA_KEYWORD),
                            1,
                            1,
                            "",
                            "",
                            channelId
                            );
                }

            } else {
                // The single-list fragment is created with only the name, the keyword and two
                // fixed values of 1, without dates or channel.
                currentFragment = (SearchResultFragment) SearchResultFragment.createWithName(
                        bundle.getString(EXTRA_CHANNEL_NAME),
                        bundle.getString(EXTRA_KEYWORD),
                        1,
                        1
                );
            }
            childFragmentManager.beginTransaction()
                    .replace(R.id.more_container, currentFragment, TAG_TIME_FRAGMENT)
                    .commit();
        }
        // Shown in both paths, reused or new. commitAllowingStateLoss avoids the exception that
        // commit throws after state has been saved.
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.show(currentFragment);
        transaction.commitAllowingStateLoss();
        loadFilterData();
    }

    /**
     * Starts with the dropdown closed and collects usable channels from ChannelCache. It then adds
     * cities from CityCache, or from the network when that cache is empty. setupFilterList runs
     * only once the cities are known.
     */
    private void loadFilterData() { // 筛选初始化
        ivFilter.setSelected(false);
        rvFilter.setVisibility(ivFilter.isSelected() ? View.VISIBLE : View.GONE);

        SearchFilter category = new SearchFilter();

        // local
        List<ChannelBean> channels = ChannelCache.get().getAllChannels();
        category.options = new ArrayList<>();

        for (int i = 0; i < channels.size(); i++) {
            // Keeps only entries whose nav parameter does not contain "https" and whose nav type
            // is "channel" or "video".
            if (!channels.get(i).getNav_parameter().contains("https") && (channels.get(i).getNav_type().equals("channel") || channels.get(i).getNav_type().equals("video"))) {  // 跳过外部链接
                category.options.add(new SearchFilter.FilterOption(
                        1,
                        channels.get(i).getNav_parameter(),
                        channels.get(i).getName()
                ));
            }
        }

        // cities
        List<CityBean> cities = CityCache.get().getTopCity();

        if (cities != null && !cities.isEmpty()) {
            addCityChannels(category, cities);
        } else {
            loadCities(category);
        }
    }
    /**
     * Loads the stored search state into the fields and views. Dates appear in the Chinese day
     * format, and the filter label falls back to "筛选" when no channel name is stored.
     */
    private void restoreSearchContent() {
        this.searchContent = (SearchContentBean) ConfigStore.get().getObject("search_content");
        if (searchContent != null) {
            if (searchContent.getStartTime() != null) {
                startDate = searchContent.getStartTime();
                tvStartTime.setText(dateFormatChinese.format(startDate));
            }
            if (searchContent.getEndTime() != null) {
                endDate = searchContent.getEndTime();
                tvEndTime.setText(dateFormatChinese.format(endDate));
            }
            if (!TextUtils.isEmpty(searchContent.getChannel_id())) {
                channelId = searchContent.getChannel_id();
            }
            if (!TextUtils.isEmpty(searchContent.getChannel_name())) {
                channelName = searchContent.getChannel_name();
                tvFilter.setText(channelName);
            } else {
                tvFilter.setText("筛选");
            }
        } else {
            searchContent = new SearchContentBean();
            tvFilter.setText("筛选");
        }
    }
    /**
     * On success, the fetched areas build the grid and also refill CityCache, so the next load
     * reads the cache. A null result builds no grid at all.
     */
    private void loadCities(SearchFilter category) {
        new AreaListTask(new SimpleApiCallback<DataAreaList>() {
            @Override
            public void onSuccess(DataAreaList areaList) {
                if (areaList != null) {
                    addCityChannels(category, areaList.getAreas());
                    CityCache.get().saveNetCities(areaList.getAreas());
                }
            }

            @Override
            public void onError(String message, int code) {
                // On error, the grid is still built, just without a city section.
                addCityChannels(category, new ArrayList<>());
            }
        }).exe();
    }

    /**
     * Builds a fresh picker on every call. rangeStart and rangeEnd (the current time) are handed
     * to the builder along with the shared calendar.
     */
    @SuppressLint("RestrictedApi")
    private void showTimePicker() {
        Calendar rangeStart = Calendar.getInstance();
        // Calendar.set with year, month and day leaves the time-of-day fields at their current
        // values.
        rangeStart.set(2014, Calendar.JANUARY, 1);
        Calendar rangeEnd = Calendar.getInstance();
        Dialog timeDialog;
        timePickerView = new cn.com.pickerview.c.b(getContext(), new g_2() {
            @Override
            public void a(Date date, View v) {
                // Formatting and then re-parsing through the day-only pattern drops the time of
                // day, so the comparisons and stored dates below use midnight.
                String formattedDate = dateFormatChinese.format(date); // 选中的时间
                try {
                    if (isPickingStartTime) {
                        // A start later than the saved end is rejected with a toast and nothing is
                        // saved. A start on the same day as the end is allowed.
                        if (endDate != null && (endDate.getTime() < dateFormatChinese.parse(formattedDate).getTime())) {
                            ToastUtil.showTextToast(getContext(), "开始时间不能晚于结束时间");
                            return;
                        } else {
                            startDate = dateFormatChinese.parse(formattedDate);
                            searchContent.setStartTime(startDate);
                            ConfigStore.get().put("search_content", searchContent).commit();
                            tvStartTime.setText(formattedDate);
                        }

                    } else {
                        // The mirror check: an end earlier than the saved start is rejected. An
                        // end on the same day is allowed.
                        if (startDate != null && (startDate.getTime() > dateFormatChinese.parse(formattedDate).getTime())) {
                            ToastUtil.showTextToast(getContext(), "开始时间不能晚于结束时间");
                            return;
                        } else {
                            endDate = dateFormatChinese.parse(formattedDate);
                            searchContent.setEndTime(endDate);
                            ConfigStore.get().put("search_content", searchContent).commit();
                            tvEndTime.setText(formattedDate);
                        }


                    }
                } catch (ParseException e) {
                    // A parse failure skips the save but still falls through to the search check
                    // below.
                    e.printStackTrace();
                }
                // The search waits until both ends of the range are set, since doSearch formats
                // both dates.
                if (startDate != null && endDate != null) {
                    doSearch();
                }
            }
        }).F(new f_2() {
            @Override
            public void a(Date date) {
            }
        })
                .K(new boolean[]{true, true, true, false, false, false})
                .L(TypefaceCompat.findFromCache(getResources(), cn.torvavel.news.user.R.font.fzbiaoysk_zbjt, Typeface.NORMAL))
                .m(calendar)
                .y(rangeStart, rangeEnd)
                .f(true)
                .g(false)
                .G(getResources().getColor(R.color._ffffff))
                .j(getResources().getColor(cn.torvavel.news.user.R.color.tc_000000))
                .A(getResources().getColor(cn.torvavel.news.user.R.color.tc_000000))
                .C(getResources().getColor(cn.torvavel.news.user.R.color.tc_000000))
                .D(getResources().getColor(R.color._888888))
                .r(3)
                .c(true)
                .b();
        timeDialog = timePickerView.j();
        // When the builder produced a dialog, it is docked to the bottom at full width, with a
        // slide animation and a light dim.
        if (timeDialog != null) {

            // Full width with bottom gravity, and the side margins set to zero explicitly.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.k().setLayoutParams(params);

            Window dialogWindow = timeDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(cn.torvavel.news.user.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        timePickerView.x();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Shows fragToShow and, when fragToHide is non-null, hides it in the same transaction.
     */
    private void switchFragment(View view, Fragment fragToShow, Fragment fragToHide) {
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.show(fragToShow);
        if(fragToHide != null){
            transaction.hide(fragToHide);
        }
        transaction.commitAllowingStateLoss();
    }

}
