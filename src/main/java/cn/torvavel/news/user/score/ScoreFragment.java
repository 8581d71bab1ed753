/*
 * Shows the user's score screen: the total score, a list of score rows that route elsewhere when
 * tapped, and a popup calendar of daily scores. A presenter is handed in through onResult and
 * started in onActivityCreated, and it answers through the ScoreView callbacks. showScoreDetail
 * builds the list and adapter, refreshScoreDetail later updates that same list in place, and
 * onDayScoreLoaded stores sorted day scores for the calendar button. The account and app feature
 * come from the hosting activity's intent and are used when routing taps and after a referral code
 * is entered. Views are bound in onCreateView and unbound in onDestroyView, where pending requests
 * are also cancelled.
 */
package cn.torvavel.news.user.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;
import cn.torvavel.news.user.base.UserCenterResponse;
import cn.torvavel.news.user.score.ScoreContract.ScorePresenter;
import cn.torvavel.news.user.score.ScoreContract.ScoreView;

import com.selrovel.core.domain.AccountBean;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ScoreFragment extends Fragment implements ScoreView, View.OnClickListener {

    /**
     * Request codes passed when opening the login and referral-code screens; onActivityResult acts
     * only on REQUEST_CODE_ADD_FRIEND.
     */
    public static final int REQUEST_CODE_LOGIN = 1111;
    public static final int REQUEST_CODE_ADD_FRIEND = 1112;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound views.
     */
    private Unbinder unbinder;
    /**
     * Assigned through onResult, which the presenter calls from its constructor; it must be set
     * before onActivityCreated calls dispatch.
     */
    private ScorePresenter presenter;
    /**
     * The same list object the adapter was built with, so refreshScoreDetail can clear and refill
     * it and then notify the adapter.
     */
    private List<ScoreResponse.DataBean.ScoreListBean> scoreList;
    private ScoreResponse.DataBean.ScoreDetailBean scoreDetail;
    /**
     * Read from the activity intent and null when that extra is absent; the invite and
     * referral-code taps then go to the login screen.
     */
    private AccountBean account;
    private ScoreAdapter adapter;
    private View rootView;
    @BindView(R2.id.score_total_score)
    TextView mTotalScoreView;
    @BindView(R2.id.score_gain_no_score_notice)
    View mNoScoreNotice;
    @BindView(R2.id.score_recycle)
    RecyclerView mRecyclerView;
    @BindView(R2.id.score_calendar_anchor)
    View mCalendarAnchorView;
    @BindView(R2.id.score_container)
    View mScoreContainer;
    /**
     * Switches the score container between loading, content and error states; created in
     * onCreateView after binding, because it needs the bound container and its parent.
     */
    LoadViewHolder loadViewHolder;

    // Puts the already earned score in front of the score list.
    private ScoreResponse.DataBean addHaveScoreItem(ScoreResponse.DataBean dataBean) {
        // Returns null when the response, its detail or its have_score entry is missing, and both
        // callers then leave the screen unchanged.
        if (dataBean == null

                || dataBean.score_detail == null

                || dataBean.score_detail.have_score == null) {
            return null;
        }

        // A zero earned score makes visible the notice that links to the main launcher screen.
        if (dataBean.score_detail.have_score.score == 0) {
            mNoScoreNotice.setVisibility(View.VISIBLE);
        }
        // The earned score becomes a plain row with total_score 0 and is inserted into the
        // response's own list, so the caller's dataBean is changed as well. For example, rows
        // [taskA, taskB] with have_score 30 become [earned 30, taskA, taskB].
        ScoreResponse.DataBean.ScoreListBean scoreBean = new ScoreResponse.DataBean.ScoreListBean();
        scoreBean.name = dataBean.score_detail.have_score.name;
        scoreBean.score = dataBean.score_detail.have_score.score;
        scoreBean.total_score = 0;

        dataBean.score_list.add(0, scoreBean);
        return dataBean;

    }

    /**
     * Filled by onDayScoreLoaded and read by showScoreCalendar; it stays null until the day-score
     * request succeeds with a non-empty list.
     */
    private List<DayScoreResponse.DayScore> dayScores;
    /**
     * Kept so that a tap while the popup is already showing does not open a second one.
     */
    private ScoreCalendar scoreCalendar;

    @Override
    public void attachRequest(CompatRequest request) {
        // Binds the score-detail request to the load holder; the presenter calls this at the end
        // of dispatch.
        loadViewHolder.bindRequest(request);
    }

    @Override
    public void showScoreDetail(ScoreResponse.DataBean dataBean) {
        // Each call creates a new adapter and layout manager, unlike refreshScoreDetail, which
        // reuses them.
        ScoreResponse.DataBean dataBeanWrap = addHaveScoreItem(dataBean);
        if (dataBeanWrap == null) {
            return;
        }
        scoreList = dataBeanWrap.score_list;
        scoreDetail = dataBeanWrap.score_detail;
        mTotalScoreView.setText(String.valueOf(scoreDetail.total_score));
        adapter = new ScoreAdapter(scoreList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ScoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Uri.Builder builder = new Uri.Builder();
                // Position -1 opens the main launcher route and also finishes the hosting activity
                // when the view's context is one.
                if (position == -1) {
                    builder.authority(getString(R.string.data_host))
                            .scheme(getString(R.string.data_scheme))
                            .path("/launcher/main");
                    Nav.fromContext(view.getContext())
                            .to(builder.build().toString());
                    if (view.getContext() instanceof Activity) {
                        ((Activity) view.getContext()).finish();
                    }
                } else {
                    // Other positions route by the row's schema. Substrings are tested in a fixed
                    // order, so the first match wins, and a row with an empty schema does nothing.
                    String path = scoreList.get(position).schema;
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    if (path.contains("/user/invite")) {
                        // Only a non-anonymous session with an account opens the recommend page,
                        // which gets the referral code, invitation count and nickname as query
                        // parameters; everyone else is sent to login.
                        if (account != null && !UserSessionManager.getInstance().isAnonymous()) {
                            builder.authority(getString(R.string.data_host))
                                    .scheme(getString(R.string.data_scheme))
                                    .appendQueryParameter("invitationCode", account.getRef_code())
                                    .appendQueryParameter("numberOfInvitations", String.valueOf(account.getInvitation_number()))
                                    .appendQueryParameter("nickName", account.getNick_name())
                                    .path("/recommend/friend");
                            Nav.fromContext(view.getContext())
                                    .toForResult(builder.build().toString(), 0);
                        } else {
                            builder.authority(getString(R.string.data_host))
                                    .scheme(getString(R.string.data_scheme))
                                    .path("/login/LoginActivity");
                            Nav.fromContext(view.getContext())
                                    .toForResult(builder.build().toString(), REQUEST_CODE_LOGIN);
                        }
                    } else if (path.contains("/user/modify")) {
                        // Passes the app feature read from the intent, which may be null, to the
                        // profile edit route.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("app_feature", appFeature);
                        builder.authority(getString(R.string.data_host))
                                .scheme(getString(R.string.data_scheme))
                                .path("/user/center/modify/info");
                        Nav.fromContext(view.getContext())
                                .setExtras(bundle)
                                .to(builder.build().toString());
                    } else if (path.contains("/invitation/code")) {
                        // Uses the same login check as the invite branch.
                        if (account != null && !UserSessionManager.getInstance().isAnonymous()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "填写邀请码");
                            bundle.putString("defaultHintValue", "邀请码");
                            builder.authority(getString(R.string.data_host))
                                    .scheme(getString(R.string.data_scheme))
                                    .path("/user/center/friend/refer");
                            // Started from the fragment rather than from the context, which pairs
                            // it with the REQUEST_CODE_ADD_FRIEND check in onActivityResult.
                            Nav.fromFragment(ScoreFragment.this)
                                    .setExtras(bundle)
                                    .toForResult(builder.build().toString(), REQUEST_CODE_ADD_FRIEND);
                        } else {
                            builder.authority(getString(R.string.data_host))
                                    .scheme(getString(R.string.data_scheme))
                                    .path("/login/LoginActivity");
                            Nav.fromContext(view.getContext())
                                    .toForResult(builder.build().toString(), REQUEST_CODE_LOGIN);
                        }
                    } else if (path.contains("/homepage/video")) {
                        // Video and press schemas are navigated to exactly as given, instead of
                        // being rebuilt from host and scheme.
                        Nav.fromContext(view.getContext()).to(path);
                    } else if (path.contains("/native/user/press")) {
                        Nav.fromContext(view.getContext()).to(path);
                    } else {
                        // Any other schema falls back to the main launcher route, without
                        // finishing the activity as position -1 does.
                        builder.authority(getString(R.string.data_host))
                                .scheme(getString(R.string.data_scheme))
                                .path("/launcher/main");
                        Nav.fromContext(view.getContext())
                                .to(builder.build().toString());
                    }
                }
            }
        });
    }

    @Override
    public void refreshScoreDetail(ScoreResponse.DataBean dataBean) {
        // Runs addHaveScoreItem again, so the refreshed list also starts with the earned-score
        // row.
        ScoreResponse.DataBean dataBeanWrap = addHaveScoreItem(dataBean);
        if (dataBeanWrap == null) {
            return;
        }
        // Refreshes are ignored until showScoreDetail has built the list and adapter.
        if (scoreList == null || adapter == null) {
            return;
        }
        scoreDetail = dataBeanWrap.score_detail;
        mTotalScoreView.setText(String.valueOf(scoreDetail.total_score));
        // Copies the new total into the intent's account and saves it through UserSessionManager,
        // so the stored account matches the screen.
        account.setTotal_score(scoreDetail.total_score);
        UserSessionManager.getInstance().saveAccount(account);
        // Clears and refills the shared list instead of replacing it, so the adapter keeps
        // pointing at the data it shows.
        scoreList.clear();
        scoreList.addAll(dataBeanWrap.score_list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResult(ScorePresenter presenter) {
        this.presenter = presenter;
    }

    public void showScoreCalendar() {
        // Day scores come from a separate request. A tap before that request succeeds, or after an
        // empty result, shows a toast instead of the calendar.
        if (dayScores == null || dayScores.size() == 0) {
            Toast.makeText(DensityUtils.getContext(), "获取数据失败!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (scoreCalendar != null && scoreCalendar.isShowing()) {
            return;
        }
        // Places the popup at the container's screen position and also passes its top y to
        // ScoreCalendar.
        int location[] = new int[2];
        mScoreContainer.getLocationOnScreen(location);
        scoreCalendar = new ScoreCalendar(getActivity(), dayScores, location[1]);
        scoreCalendar.showAtLocation(getView(), Gravity.TOP, location[0], location[1]);
    }

    @Override
    public void showLoading() {
        loadViewHolder.showLoading();
    }

    @Override
    public void hideLoading() {
        // Leaving the loading state shows the content; the presenter calls this only after score
        // detail succeeds.
        loadViewHolder.showContent();
    }

    @OnClick(R2.id.score_gain_no_score_notice)
    public void gotoGainScore() {
        // ClickGuard drops taps that follow the previous one too quickly, on top of the binding's
        // own debouncing.
        if (ClickGuard.isFastClick()) {
            return;
        }
        Uri.Builder builder = new Uri.Builder();
        builder.authority(getString(R.string.data_host))
                .scheme(getString(R.string.data_scheme))
                .path("/launcher/main");
        Nav.fromFragment(this).to(builder.build().toString());
    }

    @OnClick(R2.id.score_rule)
    public void gotoScoreRule() {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // The browser route receives its title and the rule page address as extras.
        Bundle bundle = new Bundle();
        bundle.putString("title", "积分规则");
        bundle.putString("data", "https://portal.example/page/scorerule.html");
        Uri.Builder builder = new Uri.Builder();
        builder.authority(getString(R.string.data_host))
                .scheme(getString(R.string.data_scheme))
                .path("/user/center/browser");
        Nav.fromFragment(this).setExtras(bundle).navigate(builder.build().toString());
    }

    @Override
    public void showError(String msg) {
        // The message is not used; the load holder gets a fixed error code instead.
        loadViewHolder.showError(400502);
    }

    TextView calendarButton;
    private UserCenterResponse.DataBean.AppFeatureBean appFeature;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts both score requests, so presenter must already have been set through onResult.
        presenter.dispatch();
        // Looked up in the activity's view tree, not in rootView, using the same id as the top bar
        // holder's calendar view; this fragment becomes its click listener.
        calendarButton = (TextView) getActivity().findViewById(R.id.score_calendar);
        calendarButton.setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // For example, March 15 gives "3月\n15". indexOf("15") is 3, so the 16dp span covers indices
        // 3 to 5, which is the day.
        String text = month + "月" + "\n" + day;
        SpannableString spannableString = new SpannableString(text);
        // The true flag makes the size 16dp rather than 16 pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(sizeSpan, text.indexOf(String.valueOf(day)), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        calendarButton.setText(spannableString);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the referral-code screen that carries data is handled.
        if (requestCode == REQUEST_CODE_ADD_FRIEND && resultCode == Activity.RESULT_OK && data != null) {
            String referCode = data.getStringExtra("refer_code");
            // Stores the returned code on the account read from the intent in onCreateView.
            account.setRef_user_code(referCode);
            // Cancels in-flight requests before refresh starts new ones with the same tags; in the
            // reverse order, the cancel would drop the new requests.
            presenter.run();
            presenter.refresh();
            // An optional follow-up route returned by the referral screen is opened after the
            // refresh has been started.
            String jumpUrl = data.getStringExtra("intent_invite_jump_url");
            if (!TextUtils.isEmpty(jumpUrl)) {
                Nav.fromContext(getContext()).to(jumpUrl);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.module_user_fragment_score, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Account and app feature come from the hosting activity's intent, not from fragment
        // arguments.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            account = (AccountBean) intent.getSerializableExtra("account");
            appFeature = (UserCenterResponse.DataBean.AppFeatureBean) intent.getSerializableExtra("app_feature");
        }
        // Must follow ButterKnife.bind, which is what sets mScoreContainer.
        loadViewHolder = new LoadViewHolder(mScoreContainer, (ViewGroup) mScoreContainer.getParent());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancels the tagged requests after unbinding, so their callbacks are not left to update
        // views the binding has just cleared.
        presenter.run();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDayScoreLoaded(DayScoreResponse.DataBean data) {
        // A null or empty list leaves dayScores as it was.
        if (data.have_score_list != null && data.have_score_list.size() > 0) {
            // No schedulers are set, so this chain runs on the calling thread and assigns
            // dayScores before the method returns.
            Observable.fromIterable(data.have_score_list)
                    .flatMap(new Function<HashMap<String, Integer>, ObservableSource<DayScoreResponse.DayScore>>() {
                        @Override
                        public ObservableSource<DayScoreResponse.DayScore> apply(@NonNull HashMap<String, Integer> source) throws Exception {
                            // Each map becomes one DayScore, with the key parsed as a long day and
                            // the value as its score. If a map holds several entries, the last one
                            // iterated wins; an empty map gives a DayScore with default fields.
                            Set<String> strings = source.keySet();
                            DayScoreResponse.DayScore dayScore = new DayScoreResponse.DayScore();
                            for (String string : strings) {
                                int score = source.get(string);
                                dayScore.day = Long.parseLong(string);
                                dayScore.score = score;
                            }
                            return Observable.just(dayScore);
                        }
                    })
                    .sorted(new Comparator<DayScoreResponse.DayScore>() {
                        @Override
                        public int compare(DayScoreResponse.DayScore o1, DayScoreResponse.DayScore o2) {
                            return Long.compare(o1.day, o2.day);
                        }
                    })
                    .toList()
                    .subscribe(new Consumer<List<DayScoreResponse.DayScore>>() {
                        @Override
                        public void accept(List<DayScoreResponse.DayScore> days) throws Exception {
                            dayScores = days;
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        showScoreCalendar();
        new Analytics.AnalyticsBuilder(getActivity(), "700007", "AppTabClick", false)
                .setPageType("我的积分页")
                .setEventName("“我的积分”→点击积分日历")
                .setStringB("积分日历")
                .build()
                .send();
    }
}
