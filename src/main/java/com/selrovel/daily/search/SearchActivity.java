/*
 * Search screen that switches between a home view and a results view inside one activity. The home
 * view is a scroll view with hot words fetched from the server and up to ten recent searches kept
 * in HistorySearchDao. A search starts from the keyboard's search action, a hot-word row or a
 * recent-word chip. Each of these sets keyword, logs an analytics event, saves the word to
 * history, and rebuilds the tabbed ViewPager over the fixed channel list for that keyword.
 * Clearing the input returns to the home view. History reads and writes run on the io scheduler
 * and share the lazily created historyStore, and results come back to the main thread.
 */
package com.selrovel.daily.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.db.bean.HistorySearchBean;
import com.selrovel.daily.search.adapter.HotSearchAdapter;
import com.selrovel.daily.search.adapter.SearchTypeAdapter;
import com.selrovel.daily.search.bean.HotWordBean;
import com.selrovel.daily.search.bean.HotWordResponse;
import com.selrovel.daily.search.request.HotWordRequest;

import app.db.dao.HistorySearchDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 描述 搜索
 */
public class SearchActivity extends DailyActivity implements TextView.OnEditorActionListener, OnItemClickListener {

    /**
     * The same cap limits the recent chips shown and the history rows kept after each save. For
     * example, 12 stored rows are trimmed to the newest 10, and the 2 oldest are deleted.
     */
    public static final int MAX_SHOW_COUNT = 10;

    private HotWordViewHolder hotViewHolder;
    private LatelyViewHolder latelyViewHolder;
    private List<HotWordBean> hotWords;

    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.iv_cross)
    ImageView mIvCross;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    CompatViewPager mViewPager;
    @BindView(R.id.space_line)
    View baseLine;
    //无数据
    @BindView(R.id.tv_no_result_search)
    TextView mTvNoResult;
    @BindView(R.id.sv_content_search)
    NestedScrollView mScrollView;
    private SearchReceiver receiver;
    /**
     * 保存的栏目
     */
    private List<ChannelBean> channels = new ArrayList<>();
    /**
     * Tab适配器
     */
    private SearchTypeAdapter typeAdapter;
    private PageChangeListener pageListener;
    /**
     * Holds the last submitted keyword, which setupChannelTabs passes into each new
     * SearchTypeAdapter. The cross button sets it back to null.
     */
    private String keyword;
    /**
     * 当前选中的频道
     */
    ChannelBean currentChannel;
    /**
     * 当前频道 Tab 所在位置
     */
    int currentTabIndex = 0;
    /**
     * Created lazily by whichever history pipeline runs first, on an io thread.
     */
    private HistorySearchDao historyStore;
    private List<HistorySearchBean> historyList;
    private LoadViewHolder loadViewHolder;

    private Analytics analytics;

    /**
     * Click handler for the recent-search chips: it fills the input, moves the cursor to the end
     * and searches with isLately set to true.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof TextView) {
                mEtInput.setText(((TextView) v).getText());
                mEtInput.setSelection(mEtInput.getText().length());
                keyword = mEtInput.getText().toString();
                performSearch(mEtInput.getText().toString(),false,true);
                DensityUtils.hideSoftInput(mEtInput);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_search_activity_search);
        ButterKnife.bind(this);
        pageListener = new PageChangeListener();
        // The stored "search_content" value is removed on entry, just as the cross button removes
        // it.
        ConfigStore.getInstance().remove("search_content");
        // Channels must be filled before any search, because performSearch builds the tabs from
        // this list.
        loadChannels();
        initView();
        receiver = new SearchReceiver();
        // The receiver is registered under the action "go_author" and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getBaseContext()).registerReceiver(receiver, new IntentFilter("go_author"));
    }

    class SearchReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (typeAdapter != null && mViewPager != null && typeAdapter.getCount() > 6) {
                // With the list built in loadChannels, position 7 is the "作者" tab.
                mViewPager.setCurrentItem(7);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getBaseContext()).unregisterReceiver(receiver);
            receiver = null;
        }
        // When the screen closes, the shared SearchStateHolder tab index is set back to 1.
        SearchStateHolder.getInstance().setTabIndex(1);
    }

    // 加载所有频道
    private void loadChannels() {
        // The list is cleared first, so calling this again never duplicates tabs. List order, not
        // id, sets the tab order: ids 1, 2, 3, 10, 4, 8, 9, 5 map to positions 0 to 7.
        channels.clear();
        channels.add(new ChannelBean(1L, "综合", true, true, "normal", "", 1, false, null, null, false, null, 0, null));
        channels.add(new ChannelBean(2L, "视频", true, true, "normal", "", 2, false, null, null, false, null, 0, null));
        channels.add(new ChannelBean(3L, "直播", true, true, "live", "", 3, false, null, null, false, null, 0, null));
        channels.add(new ChannelBean(10L, "专题", true, true, "normal", "", 10, false, null, null, false, null, 0, null));
        channels.add(new ChannelBean(4L, "图片", true, true, "normal", "", 4, false, null, null, false, null, 0, null));
        channels.add(new ChannelBean(8L, "起航号", true, true, "sail", "", 8, false, null, null, false, null, 0, null));
        channels.add(new ChannelBean(9L, "订阅号", true, true, "column", "", 9, false, null, null, false, null, 0, null));
        channels.add(new ChannelBean(5L, "作者", true, true, "author", "", 5, false, null, null, false, null, 0, null));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action on the input field is handled. The text is trimmed, so
        // a keyword made only of spaces counts as empty.
        if (v == mEtInput && actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = mEtInput.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                // Returning true for an empty keyword consumes the action, so nothing is searched.
                return true;
            }
            performSearch(keyword, false, false);
            return false;
        }
        return false;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Hot-word rows are handled here. The text comes from the row's tv_content and is searched
        // with isHot set to true.
        TextView view = v.findViewById(R.id.tv_content);
        mEtInput.setText(view.getText());
        mEtInput.setSelection(mEtInput.getText().length());
        keyword = mEtInput.getText().toString();
        performSearch(mEtInput.getText().toString(),true,false);
        DensityUtils.hideSoftInput(mEtInput);
    }

    private void trackSearch(String keyword, boolean isHot, boolean isLately) {
        // isHot takes precedence over isLately. A keyboard search passes false and false and so
        // logs "点击搜索", while a chip click logs "最近搜索词点击".
        String eventName = isHot
                ? "热搜词点击"
                : isLately ? "最近搜索词点击" : "点击搜索";
        new Analytics.AnalyticsBuilder(this, "A0013", "Search", false)
                .setEventName(eventName)
                .setPageType("搜索页")
                .setSearchWord(keyword)
                .setIsHotWord(isHot)
                .setIsLatelyWord(isLately)
                .build()
                .send();
    }


    private void performSearch(String keyword, boolean isHot, boolean isLately) {
        // The steps run in this order: log the event, start the asynchronous history save, then
        // switch from the home view to the results view and rebuild the tabs.
        trackSearch(keyword, isHot, isLately);
        //保存最近搜索的关键字
        this.saveAndLoadHistory(keyword);
        baseLine.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
        mTvNoResult.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        mTabLayout.setVisibility(View.VISIBLE);
        // Clearing before adding keeps repeated searches from stacking several pageListener
        // instances.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(pageListener);
        setupChannelTabs(channels);
    }

    private class HotWordViewHolder {

        View tabHotView;

        RecyclerView recyclerView;

        public HotWordViewHolder(View container) {
            // The hot section header is found through the activity, while the list is found inside
            // the container passed in.
            tabHotView = findViewById(R.id.tab_hot);
            recyclerView = container.findViewById(R.id.rv_hot_search);
            recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
            // Hot words are requested once, when the holder is built, and the request is tagged
            // with the container's context. A null response leaves the section as it was.
            new HotWordRequest(new EmptyLoadCallback<HotWordResponse>() {
                @Override
                public void onSuccess(HotWordResponse hotWordResponse) {
                    if (hotWordResponse != null) {
                        hotWords = hotWordResponse.hot_word_list;
                        showHotWords(hotWordResponse.hot_word_list);
                    }
                }
            }).setTag(container.getContext()).exe();
        }

        public void showHotWords(List<HotWordBean> words) {
            // A null or empty list hides the whole hot-word section.
            if (words == null || words.isEmpty()) {
                tabHotView.setVisibility(View.GONE);
                return;
            }
            tabHotView.setVisibility(View.VISIBLE);

            int itemCount = Math.min(words.size(), MAX_SHOW_COUNT);
            recyclerView.addItemDecoration(new ListSpaceDivider(0.5, Color.parseColor("#fff0f0f0"), 0, 0, true, false, false));
            HotSearchAdapter adapter = new HotSearchAdapter(words);
            // Row clicks go to the activity's onItemClick, which searches with isHot set to true.
            adapter.setOnItemClickListener(SearchActivity.this);
            recyclerView.setAdapter(adapter);
        }


    }

    private class LatelyViewHolder implements View.OnClickListener {
        View tabLatelyView;
        FlexboxLayout flexLayout;

        public LatelyViewHolder(View container) {
            tabLatelyView = findViewById(R.id.tab_lately);
            flexLayout = container.findViewById(R.id.flex_lately);
            findViewById(R.id.tv_delete).setOnClickListener(this);
            // History is loaded as soon as the holder exists, so recent searches appear before any
            // new search.
            loadHistory();
        }

        private void loadHistory() {
            Observable.create(new ObservableOnSubscribe<List<HistorySearchBean>>() {
                @Override
                public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<HistorySearchBean>> emitter) throws Exception {
                    if (historyStore == null) historyStore = new HistorySearchDao();
                    List<HistorySearchBean> queryList = historyStore.loadAll();
                    historyList = queryList;
                    // Rows are sorted by createTime, newest first. For example, times 100, 300 and
                    // 200 become 300, 200 and 100.
                    Collections.sort(queryList, new Comparator<HistorySearchBean>() {
                        @Override
                        public int compare(HistorySearchBean o1, HistorySearchBean o2) {
                            return Long.compare(o2.getCreateTime(), o1.getCreateTime());
                        }
                    });
                    emitter.onNext(queryList);
                    emitter.onComplete();
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<HistorySearchBean>>() {
                @Override
                public void accept(List<HistorySearchBean> list) throws Exception {
                    showHistory(list);
                }
            });
        }

        /**
         * Rebuilds the chips from scratch for the first MAX_SHOW_COUNT entries of a list that is
         * already sorted newest first. A null or empty list hides the section.
         */
        public void showHistory(List<HistorySearchBean> latelyList) {
            if (latelyList == null || latelyList.isEmpty()) {
                tabLatelyView.setVisibility(View.GONE);
                return;
            }
            tabLatelyView.setVisibility(View.VISIBLE);

            // Old chips are removed first, because this runs after every search as well as at
            // start-up.
            flexLayout.removeAllViews();
            int itemCount = Math.min(latelyList.size(), MAX_SHOW_COUNT);
            for (int i = 0; i < itemCount; i++) {
                View itemView = createFlexItemView(flexLayout);
                itemView.setSelected(false);
                TextView view = itemView.findViewById(R.id.tv_content);
                view.setOnClickListener(itemClickListener);
                view.setText(latelyList.get(i).getContent());
                flexLayout.addView(itemView);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_delete) {
                // The UI is cleared at once, and then every stored row is deleted on an io thread.
                // The result of the delete is not observed.
                flexLayout.removeAllViews();
                tabLatelyView.setVisibility(View.GONE);
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Object> emitter) throws Exception {
                        if (historyStore == null) historyStore = new HistorySearchDao();
                        historyStore.deleteAll();
                        emitter.onComplete();
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
            }
        }
    }

    private View createFlexItemView(ViewGroup container) {
        // The view is inflated with attachToRoot set to false, so it gets the container's layout
        // params and the caller adds it itself.
        return getLayoutInflater().inflate(R.layout.module_search_item_flexbox, container, false);
    }


    private void initView() {
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If a load view holder is present, its content is shown and the reference is
                // dropped, so this happens at most once per holder.
                if(loadViewHolder != null){
                    loadViewHolder.showContent();
                    loadViewHolder = null;
                }
                mIvCross.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                // The text size is 14 when there is text and 11 when the field is empty.
                mEtInput.setTextSize(s.length() > 0 ? 14 : 11);
                if (s.length() == 0) {
                    // Empty input, including the empty text set by the cross button, returns the
                    // screen to the home view.
                    showSearchHome();
                    RequestManager.getInstance().cancel(this);
                }
            }
        });
        mEtInput.setOnEditorActionListener(this);
        // Both holders look up their views inside mScrollView. Building them starts the hot-word
        // request and the history load.
        hotViewHolder = new HotWordViewHolder(mScrollView);
        latelyViewHolder = new LatelyViewHolder(mScrollView);

        // The soft keyboard is opened 500 ms after setup rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DensityUtils.showSoftInput(mEtInput);
            }
        }, 500);
    }

    /**
     * 设置频道Tab
     */
    private void setupChannelTabs(List<ChannelBean> channels) {
        // Any exception while building the tabs is printed and swallowed, so the tabs and pager
        // stay as they were.
        try {
            // 检查
            if (channels == null || channels.isEmpty()) {
                return;
            }
            // 初始化适配器
            typeAdapter = new SearchTypeAdapter(getSupportFragmentManager(), channels, keyword);
            // 关联视图
            mViewPager.setAdapter(typeAdapter);
            // 设置Tab
            mTabLayout.setViewPager(mViewPager);
            // 恢复上次选中的Tab
            if (currentTabIndex < typeAdapter.getCount()) {
                // onPageSelected is called directly only when setCurrentItem does not change the
                // page. Because position equals currentTabIndex here, the refer name is empty.
                boolean pageChanges = mViewPager.getCurrentItem() != currentTabIndex;
                mViewPager.setCurrentItem(currentTabIndex);
                if (!pageChanges) {
                    pageListener.onPageSelected(currentTabIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The keyword is inserted only if it is non-empty. The full history is then reloaded, sorted
     * newest first and trimmed to MAX_SHOW_COUNT in both the list and the store, and the result is
     * sent to the recent-search holder on the main thread.
     */
    private void saveAndLoadHistory(String keyword) {
        Observable.create(new ObservableOnSubscribe<List<HistorySearchBean>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<HistorySearchBean>> emitter) throws Exception {
                if (historyStore == null) {
                    historyStore = new HistorySearchDao();
                }
                if (!TextUtils.isEmpty(keyword)) {
                    historyStore.insert(new HistorySearchBean(keyword, System.currentTimeMillis()));
                }
                List<HistorySearchBean> queryList = historyStore.loadAll();
                historyList = queryList;
                Collections.sort(queryList, new Comparator<HistorySearchBean>() {
                    @Override
                    public int compare(HistorySearchBean o1, HistorySearchBean o2) {
                        return Long.compare(o2.getCreateTime(), o1.getCreateTime());
                    }
                });
                if (queryList.size() > MAX_SHOW_COUNT) {
                    List<HistorySearchBean> needRemoveList = new ArrayList<>();
                    // Because the list is sorted newest first, removing from the end drops the
                    // oldest rows. With 11 rows, one row is removed and then deleted from the
                    // store.
                    while (queryList.size() > MAX_SHOW_COUNT) {
                        needRemoveList.add(queryList.remove(queryList.size() - 1));
                    }
                    historyStore.deleteList(needRemoveList);
                }
                emitter.onNext(queryList);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<HistorySearchBean>>() {
            @Override
            public void accept(List<HistorySearchBean> list) throws Exception {
                latelyViewHolder.showHistory(list);
            }
        });
    }

    /**
     * Shows the home scroll view and hides the results pager, the tabs and the no-result label.
     */
    private void showSearchHome() {
        mScrollView.setVisibility(View.VISIBLE);
        mTvNoResult.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_cross, R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_cross) {
            // Setting the text to null fires afterTextChanged with empty text, which brings back
            // the home view.
            mEtInput.setText(null);
            keyword = null;
            baseLine.setVisibility(View.GONE);
            ConfigStore.getInstance().remove("search_content");
        } else if (view.getId() == R.id.tv_cancel) {
            DensityUtils.hideSoftInput(mEtInput);
            finish();
        }
    }

    /**
     * Logs an analytics event for each tab switch and records the selected position in
     * currentTabIndex, which setupChannelTabs uses on the next search.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentChannel = typeAdapter.getChannel(position);
            // A position without a channel returns early, so currentTabIndex keeps its old value.
            if (currentChannel == null) return;

            String parameter = "";
            // A refer name is sent only when leaving a different tab that is still valid.
            // Otherwise it stays empty.
            if (currentTabIndex >= 0 && currentTabIndex != position && currentTabIndex < typeAdapter.getCount()) {
                ChannelBean beforeChannel = typeAdapter.getChannel(currentTabIndex);
                parameter = beforeChannel.getNav_parameter();
                parameter = beforeChannel.getName();
            }

            new Analytics.AnalyticsBuilder(SearchActivity.this, "100027", "ClassNavigationSwitch", false)
                    .setEventName("搜索结果分类标签点击")
                    .setPageType("搜索页")
                    .setAction(channels.get(position).getName())
                    .setReferClassName(parameter)
                    .setClassName(channels.get(position).getName())
                    .build()
                    .send();

            // 记录当前Tab位置
            currentTabIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    public boolean isShowTopBar() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page-stay event built in onResume is submitted here, so each resume and pause pair
        // reports one stay.
        if (this.analytics != null) analytics.submitLegacy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new page-stay analytics object is created on every resume, replacing the one from the
        // last visit.
        analytics = Analytics.create(this, "APS0002", "搜索页", true)
                .setEventName("页面停留时长")
                .build();
    }
}
