/*
 * Shows a ranking screen. onCreate sends a rank request, and RankDataCallback.onSuccess uses the
 * response to build one ViewPager page per rank type and one radio button per category. It picks
 * the starting category from the intent's category_id query parameter. The chosen category and
 * date range live in the shared params object, which goes out through a BehaviorSubject to
 * observers registered with subscribeParams. Category switches and date picks both rebuild params
 * from the time label's text. If the intent also carries an id, a detail request opens a
 * full-screen popup that either casts a vote or shares the entry.
 */
package com.selrovel.daily.sail_list.rank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.model.PromoteResponse;
import cn.torvavel.news.biz.core.data.model.RankParams;
import cn.torvavel.news.biz.core.data.model.RankResponse;
import cn.torvavel.news.biz.core.data.model.RankTimeDividerSail;
import cn.torvavel.news.biz.core.data.model.RankTimeSail;
import cn.torvavel.news.biz.core.data.model.SailDetailResponse;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.utils.StatusBarUtils;
import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.ui.widget.ShadowLayout;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.StringUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.sail_list.rank.adapter.RankDateAdapter;
import com.selrovel.daily.sail_list.rank.promote.PromoteRequest;
import com.selrovel.daily.sail_list.widget.RankTopBarHolder;

import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 起航榜榜单Activity
 *
 */
public class RankActivity extends DailyActivity implements
    RadioGroup.OnCheckedChangeListener,
    View.OnClickListener,
    RankTopBarHolder.RankTopBarListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * A BehaviorSubject replays the last emitted params to each new subscriber, so an observer
     * that subscribes after a category or date change still gets the current selection. It is
     * created in onCreate before the rank request starts, so it exists before anything can emit.
     */
    private io.reactivex.subjects.BehaviorSubject<RankParams> paramsSubject;

    private ViewGroup container;
    private RankTopBarHolder        topBarHolder;
    private RadioGroup              typeGroup;
    private SlidingTabLayout        tabLayout;
    private ViewPager               viewPager;
    private PopupWindow             datePopup;
    /**
     * Stays null until RankDataCallback.onSuccess creates it. onCheckedChanged, the date click
     * listener and onSearch all write into this one object and then emit or read it.
     */
    private RankParams              params;
    /**
     * Null until the rank request succeeds; onClick and onSearch check it before use.
     */
    private RankResponse            rankResponse;
    private TextView                timeText;
    private AppBarLayout            appBar;

    /**
     * Builds the popup rows from the category's rank_dates. A range becomes a RankTimeSail
     * labelled "begin" when both dates are equal, else "begin-end", and the row whose label
     * matches the time label is marked selected. A RankTimeDividerSail follows every fourth date
     * row, so 9 ranges give rows 1–4, divider, 5–8, divider, 9, for 11 rows in all.
     */
    private void initDatePicker(View popupWindowView, RankResponse.RankCategorysBean bean) {
        ListView listView = popupWindowView.findViewById(R.id.rank_date_picker_listView);
        listView.setDivider(null);

        List<Object> dataList = new ArrayList<>();

        int count = 0;
        for (RankResponse.RankCategorysBean.RankDatesBean itemBean : bean.rank_dates) {
            RankTimeSail beanTimeSail = new RankTimeSail();
            String begin = itemBean.begin_date;
            String end = itemBean.end_date;
            // The hyphen joins the two dates here and is the same separator updateParamsDates
            // splits on. The same format is built in onCheckedChanged and setupCategories, so the
            // label text matches a row in this list.
            beanTimeSail.time = TextUtils.equals(begin, end) ? begin : begin + "-" + end;
            if (TextUtils.equals(beanTimeSail.time, timeText.getText())) {
                beanTimeSail.isSelected = true;
            }
            dataList.add(beanTimeSail);
            count++;
            if (count % 4 == 0) {
                dataList.add(new RankTimeDividerSail());
            }
        }

        listView.setAdapter(new RankDateAdapter(dataList));
        // The listener indexes the same dataList the adapter displays, so the clicked position
        // maps straight to a list entry.
        listView.setOnItemClickListener(new TimeItemClickListener(dataList, this));
    }

    /**
     * Applies a picked date range. It copies the row label into the time label and rebuilds params
     * dates from that label. It then records the label on the checked category's bean as
     * currentTime, emits params, closes the popup and logs the pick.
     */
    private class TimeItemClickListener implements AdapterView.OnItemClickListener {
        private final List<Object> dataList;
        private final Context context;

        public TimeItemClickListener(List<Object> dataList, Context context) {
            this.dataList = dataList;
            this.context = context;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            RankTimeSail item = (RankTimeSail) dataList.get(position);
            timeText.setText(item.time);
            View checkedRadioButton = typeGroup.findViewById(typeGroup.getCheckedRadioButtonId());
            RankResponse.RankCategorysBean bean = (RankResponse.RankCategorysBean) checkedRadioButton.getTag();
            // updateParamsDates reads timeText, so the label has to be set first or params would
            // keep the previous range.
            updateParamsDates();
            bean.currentTime = timeText.getText().toString();
            paramsSubject.onNext(params);
            datePopup.dismiss();
            new Analytics.AnalyticsBuilder(context, "200034", "", false)
                .setEventName("点击时间选择框")
                .setPageType("所有排名页面")
                .setAction(bean.currentTime)
                .build()
                .send();
        }
    }

    /**
     * Turns the time label back into params dates by splitting on "-". A single piece "A" gives
     * begin_date = end_date = "A", while "A-B" gives begin_date "A" and end_date "B". Only the
     * first two pieces are read.
     */
    private void updateParamsDates() {
        String time = timeText.getText().toString();
        String[] split = time.split("-");
        if (split.length == 1) {
            params.begin_date = split[0];
            params.end_date = split[0];
        } else {
            params.begin_date = split[0];
            params.end_date = split[1];
        }
    }

    /**
     * Looks up the views and wires the listeners. The app bar reports offsets to onOffsetChanged
     * and the radio group reports to onCheckedChanged. The date container routes to onClick, and
     * the rule button opens a fixed rule page and logs the click.
     */
    private void initViews() {
        container = findViewById(R.id.rank_container);

        appBar = findViewById(R.id.app_bar);
        appBar.addOnOffsetChangedListener(this);

        typeGroup = findViewById(R.id.rank_type_group);
        typeGroup.setOnCheckedChangeListener(this);

        tabLayout = findViewById(R.id.rank_tab);

        viewPager = findViewById(R.id.rank_view_pager);

        timeText = findViewById(R.id.rank_time);
        findViewById(R.id.rank_date_container).setOnClickListener(this);

        findViewById(R.id.sail_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Nav.fromContext(v.getContext()).toUrl("https://news.example/page/rankrule.html?zjxw_control=1000");
                new Analytics.AnalyticsBuilder(v.getContext(), "200036", "", false)
                    .setEventName("点击打榜规则")
                    .setPageType("所有排名页面")
                    .build()
                    .send();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // paramsSubject is created before initViews and the request, because the callbacks that
        // run later emit into it.
        setContentView(R.layout.activity_rank);
        paramsSubject = io.reactivex.subjects.BehaviorSubject.create();
        initViews();
        // The result arrives in RankDataCallback, which builds the categories, pages and params.
        new RankRequest(new RankDataCallback())
            .setTag(this)
            .bindLoadViewHolder(replaceLoad(container))
            .exe();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // The holder reports share and search taps back through this activity. Its share and
        // search views are made visible only once the rank data has loaded.
        topBarHolder = new RankTopBarHolder(parent, this, "起航号排行榜");
        topBarHolder.setListener(this);
        return topBarHolder.getView();
    }

    /**
     * Subscribes to changes of the selected rank parameters.
     */
    public io.reactivex.disposables.Disposable subscribeParams(Consumer<RankParams> observer) {
        // Delivery is switched to the main thread, so observers may touch views. The caller owns
        // the returned Disposable and is responsible for disposing it.
        return paramsSubject
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    /**
     * Runs when a category radio button is checked, including the programmatic setChecked in
     * setupCategories. The category bean comes from the button's tag, which setupCategories set.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View radioButton = group.findViewById(checkedId);
        RankResponse.RankCategorysBean bean = (RankResponse.RankCategorysBean) radioButton.getTag();
        new Analytics.AnalyticsBuilder(this, "200031", "", false)
            .setEventName("点击榜单类型")
            .setPageType("所有排名页面")
            .setAction(bean.name)
            .build()
            .send();
        if (bean == null)
            return;

        // Switching category always resets the time to the category's first date range.
        RankResponse.RankCategorysBean.RankDatesBean rankDatesBean = (bean.rank_dates == null || bean.rank_dates.isEmpty())
                ? null : bean.rank_dates.get(0);

        // A category with no dates falls back to a blank RankDatesBean, so the label is built from
        // that bean's unset fields.
        if (rankDatesBean == null) {
            rankDatesBean = new RankResponse.RankCategorysBean.RankDatesBean();
        }

        String begin_date = rankDatesBean.begin_date;
        String end_date   = rankDatesBean.end_date;

        String time = TextUtils.equals(begin_date, end_date) ? begin_date : begin_date + "-" + end_date;
        timeText.setText(time);

        // The label is set first because updateParamsDates parses it. category_id is then written,
        // and params is emitted once with both the new dates and the new category.
        updateParamsDates();
        params.category_id = bean.id;
        paramsSubject.onNext(params);
    }

    /**
     * Opens the date picker for the checked category. It does nothing until rank data has loaded,
     * or if the checked button carries no bean. The popup view is rebuilt on each tap, so its
     * selected row reflects the current label.
     */
    @Override
    public void onClick(View v) {
        if (rankResponse == null)
            return;
        View checkedButton = typeGroup.findViewById(typeGroup.getCheckedRadioButtonId());
        RankResponse.RankCategorysBean bean = (RankResponse.RankCategorysBean) checkedButton.getTag();
        if (bean == null)
            return;

        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.rank_date_picker_layout, container, false);
        popupWindowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the popup's background area closes it.
                datePopup.dismiss();
            }
        });
        initDatePicker(popupWindowView, bean);

        // The popup drops below the top bar. Its height is the screen height minus the bar's
        // bottom edge in window coordinates, plus the status bar height. For example, a display of
        // 1920, a bar bottom of 200 and a status bar of 60 give a height of 1780.
        Rect rect = new Rect();
        topBarHolder.getView().getGlobalVisibleRect(rect);
        int statusBar = DensityUtils.getStatusBarHeight(this);

        int display = getResources().getDisplayMetrics().heightPixels;
        int popupHeight     = display - rect.bottom + statusBar;
        datePopup = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, true);
        datePopup.setOutsideTouchable(true);
        // A PopupWindow needs a background drawable for its outside-touch setting to dismiss it.
        datePopup.setBackgroundDrawable(new ColorDrawable());
        datePopup.setFocusable(true);
        datePopup.showAsDropDown(this.topBarHolder.getView());
    }

    /**
     * When the app bar is fully collapsed, the top bar's timeView shows a copy of the time label;
     * otherwise it is hidden. With a total scroll range of 300, an offset of -300 shows it and
     * -120 hides it. The text is copied only when an offset callback arrives.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            topBarHolder.timeView.setVisibility(View.VISIBLE);
            topBarHolder.timeView.setText(timeText.getText());
        } else {
            topBarHolder.timeView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the share payload for the whole ranking. It uses the response's share_url, or a fixed
     * site URL when that is empty, along with the card_url and the launcher icon as the picture.
     * It then logs the share.
     */
    @Override
    public void onShare() {
        OutSizeAnalyticsBean analyticsBean = OutSizeAnalyticsBean.getInstance().setPageType("所有排名页面");
        UmengShareBean shareBean = UmengShareBean.getInstance()
            .setSingle(false)
            .setTitle("我正在为喜欢的起航号拉票助力，快来和我一起为它加油！")
            .setAnalyticsBean(analyticsBean)
            .setCardPageType("卡片详情页")
            .setTextContent("点击查看起航号影响力排行榜")
            .setTargetUrl(TextUtils.isEmpty(rankResponse.share_url) ? "https://news.example/" : rankResponse.share_url)
            .setShareType("栏目")
            .setNewsCard(false)
            .setCardUrl(rankResponse.card_url);

        shareBean.setPicId(R.mipmap.ic_launcher);
        ShareHelper.newInstance().share(shareBean);
        new Analytics.AnalyticsBuilder(this, "800018", "", false)
            .setEventName("点击分享")
            .setPageType("所有排名页面")
            .build()
            .send();
    }

    /**
     * Needs loaded data with at least one rank type. The current pager index picks the rank type,
     * because RankPagerAdapter creates its pages in rank_types order. The category id travels
     * under the key "rank_time", together with the type id and both dates, to the search path.
     */
    @Override
    public void onSearch() {
        if (rankResponse != null) {
            List<RankResponse.RankTypesBean> rankTypes = rankResponse.rank_types;
            if (rankTypes != null && rankTypes.size() > 0) {
                Bundle bundle = new Bundle();
                params.type_id = rankResponse.rank_types.get(viewPager.getCurrentItem()).id;
                bundle.putInt("rank_time", params.category_id);
                bundle.putInt("type_id", params.type_id);
                bundle.putString("begin_date", params.begin_date);
                bundle.putString("end_date", params.end_date);
                Nav.fromContext(this).setExtras(bundle).toPath("/sail/search");
            }
        }
    }

    /**
     * Handles the first rank response by building the pages, the category buttons and the initial
     * selection.
     */
    private class RankDataCallback extends EmptyLoadCallback<RankResponse> {

        /**
         * Reads category_id from the intent's data URI. A missing or non-numeric value leaves -1,
         * which matches no id and so selects the first button. One radio button is added per
         * category, in response order, with its bean as the tag.
         */
        private void setupCategories(final RankResponse response) {
            Uri data = getIntent().getData();
            String categoryIdStr = data.getQueryParameter("category_id");
            int categoryId = -1;
            if (!TextUtils.isEmpty(categoryIdStr)) {
                try {
                    categoryId = Integer.parseInt(categoryIdStr);
                } catch (NumberFormatException ignore) {
                }
            }

            int childIndex = 0;
            for (int i = 0; i < response.rank_categorys.size(); i++) {
                RankResponse.RankCategorysBean typeBean = response.rank_categorys.get(i);
                RadioButton button = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.rank__type_item, typeGroup, false);
                button.setText(typeBean.name);
                button.setTag(typeBean);
                typeGroup.addView(button, i);
                // If several categories share the requested id, the last one wins. If none match,
                // index 0 stays selected.
                if (categoryId == typeBean.id) {
                    childIndex = i;
                }
            }
            RadioButton childAt = (RadioButton) typeGroup.getChildAt(childIndex);
            // Checking the button fires onCheckedChanged. That sets the label, fills params and
            // emits the first selection.
            childAt.setChecked(true);

            RankResponse.RankCategorysBean childBeanAt = response.rank_categorys.get(childIndex);
            RankResponse.RankCategorysBean.RankDatesBean rankDatesBean = (childBeanAt.rank_dates == null || childBeanAt.rank_dates.isEmpty())
                    ? null : childBeanAt.rank_dates.get(0);

            if (rankDatesBean == null) {
                rankDatesBean = new RankResponse.RankCategorysBean.RankDatesBean();
            }

            String begin_date = rankDatesBean.begin_date;
            String end_date   = rankDatesBean.end_date;

            // This repeats the label that onCheckedChanged has just set from the same first date
            // range, so the result is unchanged.
            String time = TextUtils.equals(begin_date, end_date) ? begin_date : begin_date + "-" + end_date;
            timeText.setText(time);
        }


        /**
         * A null response is replaced by an empty RankResponse. When there is exactly one rank
         * type, its name becomes the title, the tab strip is hidden and the app bar shrinks to
         * 47dp. Otherwise the tabs stay and follow the pager.
         */
        @Override
        public void onSuccess(RankResponse response) {
            if (response == null) {
                response = new RankResponse();
            }
            rankResponse = response;
            topBarHolder.shareView.setVisibility(View.VISIBLE);
            topBarHolder.searchView.setVisibility(View.VISIBLE);

            if (response.rank_types.size() == 1) {
                topBarHolder.setTitle(response.rank_types.get(0).name);
                tabLayout.setVisibility(View.GONE);

                ViewGroup.LayoutParams layoutParams = appBar.getLayoutParams();
                int height = DensityUtils.dp2px(47.0F);
                layoutParams.height              = height;
                appBar.setLayoutParams(layoutParams);
            }

            RankPagerAdapter pagerAdapter = new RankPagerAdapter(getSupportFragmentManager(), response);
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new PageChangeListener(getActivity(), pagerAdapter));
            tabLayout.setViewPager(viewPager);
            // params must exist before setupCategories, because the setChecked call there runs
            // onCheckedChanged, which writes into params.
            params = new RankParams();
            setupCategories(response);
            // The detail popup is requested only after the categories and the initial params are
            // set up.
            loadDetailFromIntent();
        }

    }

    /**
     * Only logs page selections, sending each selected page's title as the action.
     */
    private static class PageChangeListener implements ViewPager.OnPageChangeListener {

        private Context         context;
        private RankPagerAdapter adapter;

        public PageChangeListener(Context context, RankPagerAdapter adapter) {
            this.context = context;
            this.adapter = adapter;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            String pageTitle = adapter.getPageTitle(position).toString();
            new Analytics.AnalyticsBuilder(context, "200033", "", false)
                .setEventName("榜单分类切换")
                .setPageType("所有排名页面")
                .setAction(pageTitle)
                .build()
                .send();
        }
    }

    /**
     * Creates one page per rank type, but only when at least one category exists. Each page is a
     * RankContainerFragment for that type id, given every category id in response order. Fragments
     * are cached by type name through soft references and rebuilt once the reference has been
     * cleared.
     */
    static class RankPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Integer> categoryIds = new ArrayList<>();

        private Map<String, SoftReference<Fragment>> fragmentCache = new HashMap<>();

        private RankResponse categoriesResponse;

        public RankPagerAdapter(FragmentManager supportFragmentManager, RankResponse response) {
            super(supportFragmentManager);
            categoriesResponse = response;
            if (categoriesResponse != null && categoriesResponse.rank_categorys != null && categoriesResponse.rank_categorys.size() != 0) {
                for (RankResponse.RankCategorysBean bean : categoriesResponse.rank_categorys) {
                    categoryIds.add(bean.id);
                }
            }
        }

        @Override
        public int getCount() {
            // For example, 2 categories and 3 types give 3 pages, while 0 categories give 0 pages
            // whatever the number of types.
            return categoriesResponse == null || categoriesResponse.rank_categorys == null || categoriesResponse.rank_categorys.size() == 0 ? 0 :
                categoriesResponse.rank_types == null ? 0 : categoriesResponse.rank_types.size();
        }

        @Override
        public Fragment getItem(int position) {
            RankResponse.RankTypesBean typesBean = categoriesResponse.rank_types.get(position);
            // The cache key is the type name, so two types with the same name share one cached
            // fragment.
            SoftReference<Fragment> fragmentSoftReference = fragmentCache.get(typesBean.name);
            if (fragmentSoftReference == null || fragmentSoftReference.get() == null) {
                RankContainerFragment fragment = RankContainerFragment.newInstance(typesBean.id, categoryIds);
                fragmentCache.put(typesBean.name, new SoftReference<Fragment>(fragment));
                return fragment;
            } else {
                return fragmentSoftReference.get();
            }

        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (categoriesResponse == null) {
                return "";
            }
            return categoriesResponse.rank_types == null ? "" : categoriesResponse.rank_types.get(position).name;
        }
    }

    /**
     * Reads "id" from the intent's data URI. If it is present and parses as a long, the detail
     * request runs with column_id set to that value. A non-numeric id only prints the stack trace,
     * and no popup is shown.
     */
    private void loadDetailFromIntent() {
        Uri uri = getIntent().getData();
        String id = uri.getQueryParameter("id");
        if (!TextUtils.isEmpty(id)) {
            try {
                long idL = Long.parseLong(id);
                new GetRequest2<SailDetailResponse>(new SailDetailResponseApiCallback(this, container)) {
                    @Override
                    public void onSetupParams(Object... args) {
                        // args[0] is the idL passed to exe below.
                        put("column_id", args[0]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/redboat_rank/get_detail";
                    }
                }.exe(idL);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the detail popup for one entry. onSuccess inflates the share layout and, for an entry
     * already voted on (rank_hited), restyles the action button as a share action. It then binds
     * the views and shows the popup. The popup field is set in showPopup, and the dismiss handlers
     * read it only when clicked, which happens after it is shown.
     */
    private static class SailDetailResponseApiCallback extends EmptyLoadCallback<SailDetailResponse> {
        private Context context;
        private ViewGroup container;
        private PopupWindow popup;

        public SailDetailResponseApiCallback(Context context, ViewGroup container) {
            this.context = context;
            this.container = container;
        }

        /**
         * Wires the popup's content. A background tap dismisses it and the action button gets
         * RankActionClickListener. The picture is center-cropped with a placeholder thumbnail, and
         * the name and hit count are shown, the count followed by "人气".
         */
        private void bindShareView(SailDetailResponse response, View view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                }
            });
            final View actionView = view.findViewById(R.id.share_sail_action);
            actionView.setOnClickListener(new RankActionClickListener(response));
            ImageView image = view.findViewById(R.id.share_sail_icon);
            ImageLoader.with(image)
                .load(response.detail.pic_url)
                .thumbnail(ImageLoader.with(image).load(R.drawable.place_holder_zhe_small).centerCrop())
                .centerCrop()
                .into(image);
            TextView title = view.findViewById(R.id.share_sail_name);
            title.setText(response.detail.name);
            TextView score = view.findViewById(R.id.share_sail_hot);
            score.setText(response.detail.hit_rank_count + "人气");
        }

        /**
         * If the entry is already voted on, tapping the button shares it. Otherwise it sends a
         * PromoteRequest for the entry id; on success it shows the server's toast and broadcasts
         * the id with delta_count.
         */
        private class RankActionClickListener implements View.OnClickListener {
            private final SailDetailResponse response;

            public RankActionClickListener(SailDetailResponse response) {
                this.response = response;
            }

            @Override
            public void onClick(final View view) {
                popup.dismiss();
                SailDetailResponse.DetailBean bean = this.response.detail;
                if (bean.rank_hited) {
                    shareRank(bean);
                } else {
                    new PromoteRequest(new EmptyLoadCallback<PromoteResponse>() {
                        @Override
                        public void onSuccess(PromoteResponse response) {
                            ToastUtil.showTextToast(view.getContext(), response.toast);
                            // The qualified RankActionClickListener.this.response is needed
                            // because the callback's own parameter, also named response, hides the
                            // field.
                            sendHitBroadcast(view.getContext(), RankActionClickListener.this.response.detail.id, response.delta_count);
                        }
                    }).exe(response.detail.id);
                }
            }

            /**
             * Builds a share payload for one entry. The title and text are formatted with the
             * entry name, and the text is null when the description is empty. The target URL falls
             * back to a fixed site URL when rank_share_url is empty, and the image comes from
             * pic_url when one is set.
             */
            private void shareRank(SailDetailResponse.DetailBean bean) {
                String title = String.format("我正在为起航号“%s”拉赞助力，快来和我一起为它加油！", bean.name);

                String text = TextUtils.isEmpty(bean.description) ? null : String.format("点击查看起航号“%s”榜上排名", bean.name);

                OutSizeAnalyticsBean analyticsBean = OutSizeAnalyticsBean.getInstance().setPageType("所有排名页面");
                UmengShareBean shareBean = UmengShareBean.getInstance()
                    .setSingle(false)
                    .setAnalyticsBean(analyticsBean)
                    .setCardPageType("卡片详情页")
                    .setTitle(title)
                    .setTextContent(text)
                    .setTargetUrl(TextUtils.isEmpty(bean.rank_share_url) ? "https://news.example/" : bean.rank_share_url)
                    .setShareType("栏目")
                    .setNewsCard(false)
                    .setCardUrl(bean.rank_card_url);

                if (!StringUtils.isEmpty(bean.pic_url)) {
                    shareBean.setImgUri(bean.pic_url);
                } else {
                    shareBean.setPicId(R.mipmap.ic_launcher);
                }
                shareBean.setPicId(R.mipmap.ic_launcher);
                ShareHelper.newInstance().share(shareBean);
            }
        }

        @Override
        public void onSuccess(SailDetailResponse response) {
            final View view = LayoutInflater.from(context).inflate(R.layout.view_share_sail_layout, container, false);
            if (response.detail.rank_hited) {
                final ShadowLayout shadowLayout = view.findViewById(R.id.share_sail_action_container);
                shadowLayout.setShadowColor(context.getResources().getColor(R.color._63239ad1));
                TextView actionView = view.findViewById(R.id.share_sail_action);
                actionView.setText("拉票");
                actionView.setBackgroundResource(R.drawable.show_share_share_background);
            }
            bindShareView(response, view);
            showPopup(view);
        }

        private void showPopup(View view) {
            // The popup covers the full display width and height. With clipping turned off it may
            // extend past the screen bounds. It is anchored at (0, 0) of the container's window.
            popup = new PopupWindow(view, context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels, true);

            popup.setOutsideTouchable(true);
            popup.setBackgroundDrawable(new ColorDrawable());
            popup.setFocusable(true);
            popup.setClippingEnabled(false);

            popup.showAtLocation(container, Gravity.NO_GRAVITY, 0, 0);
        }

        /**
         * Status 53003 shows the server's message as given; any other status shows a generic
         * failure text.
         */
        @Override
        public void onError(String message, int status) {
            if (status == 53003) {
                ToastUtil.showTextToast(context, message);
            } else {
                ToastUtil.showTextToast(context, "打榜失败");
            }
        }

        /**
         * Sends a local, in-process broadcast with the action "hit_rank_success", carrying the
         * entry id and the score change as extras.
         */
        public void sendHitBroadcast(Context context, long id, int score) {
            Intent intent = new Intent("hit_rank_success");
            intent.putExtra("id", id);
            intent.putExtra("score", score);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
