/*
 * Drives the column detail screen: it reads the column id and back-button flag from its arguments,
 * embeds an ArticleFragment as a child for the column's articles, and asks a
 * SubscriptionDetailPresenter to load the column. showDetail fills the header, keeps the detail
 * bean and forwards the same data to the article presenter. That kept bean is the shared state for
 * the subscribe toggle, the promote request and sharing, each of which does nothing until a detail
 * has arrived. Both presenters are released when the view is destroyed.
 */
package com.selrovel.daily.subscription.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.model.ColumnResponse;
import cn.torvavel.news.biz.core.model.DetailResponse;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.ui.widget.CircleImageView;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.subscription.article.ArticleContract;
import com.selrovel.daily.subscription.article.ArticleFragment;
import com.selrovel.daily.subscription.article.ArticleModelImpl;
import com.selrovel.daily.subscription.article.ArticlePresenterImpl;
import com.selrovel.daily.subscription.constant.SubscriptionConstants;
import com.selrovel.daily.subscription.detail.task.PromoteRequest;
import com.selrovel.daily.subscription.detail.task.PromoteResponse;

import lib.core.api.callback.ResultCallback;

/**
 * 栏目详情
 */
public class SubscriptionDetailFragment extends DailyFragment implements SubscriptionDetailContract.DetailView {

    /**
     * Argument key for whether the back controls are shown.
     */
    private static final String SHOW_BACK = "show_back";

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.main)
    CoordinatorLayout main;
    @BindView(R2.id.appbar)
    AppBarLayout appbar;
    @BindView(R2.id.toolbar_detail_back)
    ImageView toolbarDetailBack;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar_rel)
    RelativeLayout toolbarRel;
    @BindView(R2.id.detail_column_imageView)
    CircleImageView mImageView;
    @BindView(R2.id.detail_column_title)
    TextView mTitleView;
    @BindView(R2.id.detail_column_description)
    TextView mDescriptionView;
    @BindView(R2.id.subscribe_container)
    ImageView mSubscribeContainer;
    @BindView(R2.id.detail_column_header_imageView)
    ImageView mHeaderImageView;
    @BindView(R2.id.detail_empty_error_container)
    View mEmptyErrorContainer;
    @BindView(R2.id.toobar_icon)
    ImageView mToolbarIcon;
    @BindView(R2.id.toolbar_detail_sub)
    ImageView mToolbarSub;
    @BindView(R2.id.detail_column_num)
    TextView mArticleNumView;
    @BindView(R2.id.detail_column_mark)
    TextView mTypeTagView;
    @BindView(R2.id.rank_hit_count)
    TextView mHitCountView;
    @BindView(R2.id.rank_action)
    TextView mActionView;
    @BindView(R2.id.rank_score)
    TextView mScoreView;
    @BindView(R2.id.rank_action_container)
    View mActionViewContainer;
    @BindView(R2.id.detail_loading_container)
    ViewGroup mLoadingContainer;
    @BindView(R2.id.loading_temp)
    View mLoadingTemp;
    @BindView(R2.id.detail_back)
    View detail_back;
    @BindView(R2.id.ll_rightBar)
    View ll_rightBar;

    /**
     * Unbinding in onDestroyView nulls the bound view fields, which the null checks below rely on.
     */
    private Unbinder unbinder;
    private SubscriptionDetailContract.DetailPresenter presenter;
    private ArticleContract.ArticlePresenter articlePresenter;
    private LoadViewHolder loadViewHolder;
    /**
     * Null until showDetail receives a detail; its subscribed flag is what both subscribe icons
     * display.
     */
    private DetailResponse.DataBean.DetailBean detail;
    private String columnId;

    public static SubscriptionDetailFragment newInstance(String id, boolean showBack) {
        SubscriptionDetailFragment fragment = new SubscriptionDetailFragment();
        Bundle args = new Bundle();
        args.putString(SubscriptionConstants.SubscribeParams.ID_PARAM, id);
        args.putBoolean(SHOW_BACK, showBack);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment exactly as newInstance does.
     */
    public static SubscriptionDetailFragment create(String id, boolean showBack) {
        return newInstance(id, showBack);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subscription_fragment_detail_column, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the id is null and the back controls stay hidden.
        columnId = getArguments() != null ? getArguments().getString(SubscriptionConstants.SubscribeParams.ID_PARAM) : null;
        boolean showBack = getArguments() != null && getArguments().getBoolean(SHOW_BACK);
        detail_back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        toolbarDetailBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        mEmptyErrorContainer.setVisibility(View.GONE);

        // After recreation the child fragment is restored by the manager, so it is looked up first
        // and added only when absent, avoiding two article lists in one container.
        ArticleFragment articleFragment = (ArticleFragment) getChildFragmentManager().findFragmentById(R.id.container);
        if (articleFragment == null) {
            articleFragment = new ArticleFragment();
            // Committed now rather than queued, so the child is attached before this method goes
            // on.
            getChildFragmentManager().beginTransaction().add(R.id.container, articleFragment).commitNowAllowingStateLoss();
        }
        articlePresenter = new ArticlePresenterImpl(articleFragment, new ArticleModelImpl());

        // The new presenter is not kept here; presenter.execute below needs the field that only
        // onResult sets, so the presenter must hand itself back while it is constructed.
        new SubscriptionDetailPresenter(this, new SubscriptionDetailModel());
        // columnId may be null here when no id argument was given.
        presenter.execute(columnId);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.release();
        }
        if (articlePresenter != null) {
            articlePresenter.release();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResult(SubscriptionDetailContract.DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDetail(DetailResponse result) {
        // mTitleView is null once the view is unbound, so results arriving after onDestroyView are
        // dropped.
        if (result == null || result.data == null || mTitleView == null) {
            return;
        }
        detail = result.data.detail;
        if (detail != null) {
            mTitleView.setText(detail.name);
            toolbarTitle.setText(detail.name);
            mDescriptionView.setText(detail.description);
            // Builds the count label: an article_count of 12 gives 12篇稿件.
            mArticleNumView.setText(detail.article_count + "篇稿件");
            // With no picture URL both images keep whatever they showed before.
            if (!TextUtils.isEmpty(detail.pic_url)) {
                ImageLoader.with(mImageView).load(detail.pic_url).into(mImageView);
                ImageLoader.with(mToolbarIcon).load(detail.pic_url).into(mToolbarIcon);
            }
            updateSubscribeState();
        }
        // Runs even when detail is null, so the article list still gets the response data.
        articlePresenter.convertDetail(result.data);
    }

    @Override
    public void onSubscribed() {
        updateSubscribeState();
    }

    private void updateSubscribeState() {
        // A missing detail shows the unsubscribed state; header and toolbar icons switch together
        // through their selected state.
        boolean subscribed = detail != null && detail.subscribed;
        mSubscribeContainer.setSelected(subscribed);
        mToolbarSub.setSelected(subscribed);
    }

    @Override
    public void onSubscribeSuccess(ColumnResponse.DataBean.ColumnBean bean) {
        updateSubscribeState();
        // The toast follows the bean's resulting subscribed flag: true announces a subscription,
        // false a cancellation.
        ToastUtil.show(getContext(), bean.subscribed ? "订阅成功" : "取消订阅成功");
    }

    @Override
    public void onSubscribeError(ColumnResponse.DataBean.ColumnBean bean, String msg) {
        updateSubscribeState();
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void showLoading() {
        if (loadViewHolder != null) {
            loadViewHolder.showContent();
            loadViewHolder = null;
        }
    }

    @Override
    public void hideLoading() {
        loadViewHolder = new LoadViewHolder(mLoadingTemp, mLoadingContainer);
        loadViewHolder.showLoading();
    }

    @Override
    public void showError(Throwable e) {
        // An RxException with a live holder shows its error code in the holder; any other failure,
        // or no holder, reveals the empty/error container instead.
        if (e instanceof RxException && loadViewHolder != null) {
            loadViewHolder.showError(((RxException) e).errCode);
        } else if (mEmptyErrorContainer != null) {
            mEmptyErrorContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public LoadViewHolder getLoadView() {
        return loadViewHolder;
    }

    /**
     * Leaves through the host activity's back handling; does nothing once detached.
     */
    void onBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    void submitSubscribe() {
        if (detail == null) {
            return;
        }
        // The local flag is flipped before the request, so the presenter receives the bean already
        // carrying the wanted state.
        detail.subscribed = !detail.subscribed;
        presenter.toggleSubscription(detail);
    }

    void onActionClick() {
        if (detail == null) {
            return;
        }
        // Requests a promotion for the current column by its id; the outcome only produces a
        // toast.
        new PromoteRequest(new ResultCallback<PromoteResponse>() {
            @Override
            public void onSuccess(PromoteResponse response) {
                // Only a non-empty toast text from the response is shown.
                if (response != null && !TextUtils.isEmpty(response.toast)) {
                    ToastUtil.show(getContext(), response.toast);
                }
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtil.show(getContext(), msg);
            }

            // Nothing is shown when the request is cancelled.
            @Override
            public void onCancel() {
            }
        }).setTag(this).exe(detail.id);
    }

    void onViewClicked(View view) {
        if (detail == null) {
            return;
        }
        // Shares the column's name, description and picture as title, text and image.
        ShareHelper.newInstance().share(new UmengShareBean()
                .setSingle(false)
                .setTitle(detail.name)
                .setTextContent(detail.description)
                .setImgUri(detail.pic_url));
    }
}
