/*
 * Shows a column as a horizontal card pager of its articles, with a header, a subscribe toggle and
 * a background image taken from the article on the current page. bindView fills the header and
 * subscribe state, sets the first background and passes the article list to bindArticles.
 * bindArticles attaches the adapter and a page callback that reloads the background on each page
 * change. Article taps come back through onItemClick from the adapter. Header and subscribe taps
 * go through onClick, which either opens the column's URL or starts a subscribe request, and every
 * background load is delivered to the one backgroundTarget, which sets the result on clRoot.
 */
package com.selrovel.daily.news.ui.holder;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.image.transform.BackgroundTransformation;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.ColumnBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.ApiCallback;

import com.obribex.dailyplayer.bean.SubscribeResponse;
import com.obribex.dailyplayer.short_video.vertical.LocalVerticalFullScreenActivity;
import com.obribex.dailyplayer.task.SubscribeTask;
import com.obribex.view.banner.OnBannerItemClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.utils.ClickUtils;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.utils.NewsJumpUtils;
import com.selrovel.daily.list.utils.TextStyleUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.adapter.CardAdapterViewPager2;
import com.selrovel.daily.news.ui.transform.HeaderTransformation;
import com.selrovel.daily.news.ui.transform.HorizontalStackTransformerWithRotationViewPager2;
import com.selrovel.daily.news.utils.ToastUtils;

import java.util.List;

/**
 * 栏目横向列表Holder
 */
public class JColumnListHolder extends BaseRecyclerViewHolder<ColumnBean> implements OnBannerItemClickListener {

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    /**
     * Created once in the constructor and reused for every bind; only its article list is
     * replaced.
     */
    private CardAdapterViewPager2 adapter;
    /**
     * Kept so the next bindArticles can unregister the previous callback before adding a new one.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Shared target for every background load: the loaded drawable becomes clRoot's background,
     * and because onLoadCleared does nothing, the last background stays in place when a load is
     * cleared.
     */
    private final CustomTarget<Drawable> backgroundTarget = new CustomTarget<Drawable>() {
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            clRoot.setBackground(resource);
        }
    };

    @BindView(R.id.tv_subhead)
    TextView tvSubhead;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;

    @BindView(R.id.tv_check_main)
    TextView tvCheckMain;
    @BindView(R.id.iv_dosubscribe)
    ImageView ivDosubscribe;
    @BindView(R.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R.id.cl_subhead)
    ConstraintLayout clSubhead;

    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;

    /**
     * The data list argument is not stored; articles come from the bound ColumnBean in
     * bindArticles. Views are bound first because the lines below use viewPager.
     */
    public JColumnListHolder(@NonNull ViewGroup parent, List<ArticleBean> data) {
        super(parent, R.layout.module_news_recommend_column_horizontal_list_holder);
        ButterKnife.bind(this, itemView);
        // View.setNestedScrollingEnabled needs API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewPager.setNestedScrollingEnabled(false);
        }
        // Not attached here; bindArticles attaches it once the articles are known.
        adapter = new CardAdapterViewPager2();
        viewPager.setPageTransformer(new HorizontalStackTransformerWithRotationViewPager2(viewPager));
    }


    /**
     * Articles are bound first so the pager and its page callback exist before the header is
     * filled. The first background comes from the first article's first picture, or from the
     * placeholder when the list is empty, the first entry is null or it has no picture.
     */
    @Override
    public void bindView() {
        bindArticles(data.getArticles());
        tvHeaderTitle.setText(data.getName());
        tvSubhead.setText(data.getDescription());
        // Passes the negation of the subscribed flag: a subscribed column yields false, which
        // selects llSubscribe, hides ivDosubscribe and shows tvCheckMain; an unsubscribed column
        // yields the reverse.
        updateSubscribeState(!data.isSubscribed());
        if (!data.getArticles().isEmpty() && data.getArticles().get(0) != null && data.getArticles().get(0).getFirstPic() != null) {
            loadBackground(data.getArticles().get(0).getFirstPic());
        } else {
            loadBackground("");
        }
        final HeaderTransformation transformation = new HeaderTransformation(itemView.getContext());

        // Falls back to a local mipmap when the header image fails to load.
        ImageLoader.with(ivHeader).load(data.getPic_url()).error(R.mipmap.module_news_ph_zhe_recommend_small).transform(transformation).into(ivHeader);

        TextStyleUtils.apply(tvSubhead);
        TextStyleUtils.apply(tvHeaderTitle);
    }


    /**
     * Logs a click event, then routes the tap. Doc types 9 and 11 that ask for the vertical page
     * open LocalVerticalFullScreenActivity with the whole list, so it can page through it; every
     * other article goes to the detail page. position is used directly as an index into
     * data.getArticles().
     */
    @Override
    public void onItemClick(View view, int position) {
        Analytics.create(itemView.getContext(), "200007", "列表页", false)
                .setEventName("新闻列表点击")
                .setObjectID(data.getId())
                .setObjectName(data.getName())
                .setColumnID(data.getId())
                .setColumnName(data.getName())
                .setPageType("C01")
                .build()
                .send();
        if ((data.getArticles().get(position).getDoc_type() == 9 || data.getArticles().get(position).getDoc_type() == 11) && data.getArticles().get(position).shouldJumpToVerticalPage()) {
            LocalVerticalFullScreenActivity.start(view.getContext(), data.getArticles().get(position), data.getArticles());
        } else {
            NewsJumpUtils.jumpToDetail(view.getContext(), data.getArticles().get(position));
        }
    }

    /**
     * On ll_subscribe, a column that is already subscribed opens its detail page instead of
     * subscribing again; the header title and subhead always open the detail page.
     */
    @OnClick({R.id.ll_subscribe, R.id.cl_subhead, R.id.tv_header_title})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_subscribe) {
            if (data.isSubscribed()) {
                openColumnDetail(view);
            } else {
                subscribe();
            }
        } else if (id == R.id.tv_header_title || id == R.id.cl_subhead) {
            openColumnDetail(view);
        }
    }

    /**
     * Returns early when ClickUtils reports a fast repeat click, so a burst of taps logs once and
     * navigates once; otherwise it logs and navigates to the column's URL.
     */
    private void openColumnDetail(View view) {
        if (ClickUtils.isFastClick()) return;
        Analytics.create(this.itemView.getContext(), "500003", "列表页", false)
                .setEventName("点击进入栏目详情页")
                .setObjectID(data.getId())
                .setObjectName(data.getName())
                .setColumnID(data.getId())
                .setColumnName(data.getName())
                .setPageType("C90")
                .build()
                .send();
        Nav.with(view.getContext()).to(data.getUrl());
    }

    private void subscribe() {
        // Acts only while llSubscribe is unselected, the state updateSubscribeState leaves for an
        // unsubscribed column, so a second request is not sent once the success callback has
        // selected it.
        if (!llSubscribe.isSelected()) {
            Analytics.create(this.itemView.getContext(), "A0014", "列表页", false)
                    .setEventName("订阅号订阅")
                    .setObjectID(data.getId())
                    .setObjectName(data.getName())
                    .setColumnID(data.getId())
                    .setColumnName(data.getName())
                    .setPageType("C90")
                    .build()
                    .send();
            // Captures the bean bound now, because the holder may be bound to another column by
            // the time the response arrives.
            final ColumnBean bean = data;
            new SubscribeTask(new ApiCallback<SubscribeResponse>() {
                @Override
                public void onSuccess(SubscribeResponse subscribeResponse) {
                    // The bean is marked subscribed in any case, but the views change only if the
                    // holder still shows that same bean, so a recycled holder does not show
                    // another column's state.
                    bean.setSubscribed(true);
                    if (bean == data) {
                        updateSubscribeState(false);
                    }
                }

                @Override
                public void onError(String msg, int errorCode) {
                    super.onError(msg, errorCode);
                    // Views are left as they were, so llSubscribe stays unselected and a later tap
                    // sends the request again.
                    ToastUtils.show(itemView.getContext(), "订阅失败");
                }
            }).setTag(this).exe(data.getId(), true);
        }
    }

    /**
     * true leaves llSubscribe unselected, shows ivDosubscribe and hides tvCheckMain; false does
     * the opposite and selects llSubscribe, which subscribe() reads as its guard.
     */
    private void updateSubscribeState(boolean isSubscribed) {
        llSubscribe.setSelected(!isSubscribed);
        ivDosubscribe.setVisibility(isSubscribed ? View.VISIBLE : View.GONE);
        tvCheckMain.setVisibility(isSubscribed ? View.GONE : View.VISIBLE);
    }

    public void bindArticles(List<ArticleBean> articles) {
        adapter.articles = articles;
        // Re-attaching the adapter on each bind makes the pager reload from the new list.
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one attached.
        viewPager.setOffscreenPageLimit(3);
        // Starts at ten times the list size, a multiple of the size, so position % size maps back
        // to the first article: with 4 articles the pager opens at 40, and 40 % 4 = 0.
        viewPager.setCurrentItem(articles.size() * 10, false);
        adapter.setClickListener(this);

        // Without this, each rebind would add another callback, and one page change would start
        // several background loads.
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (adapter != null) {
                    // The same modulo maps a pager position to an article index: position 43 with
                    // 4 articles is article 3.
                    int posion = position % adapter.articles.size();
                    if (adapter.getArticle(posion) != null) {
                        String url = adapter.getArticle(posion).getFirstPic();
                        // An article with no picture URL falls back to the placeholder through
                        // loadBackground("").
                        if (!TextUtils.isEmpty(url)) {
                            loadBackground(url);
                        } else {
                            loadBackground("");
                        }
                    }
                }

            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

    }

    /**
     * A null or empty path loads the local placeholder drawable and any other path loads that URL;
     * both use DiskCacheStrategy.a and BackgroundTransformation and end in backgroundTarget.
     */
    private void loadBackground(String path) {
        if (TextUtils.isEmpty(path)) {
            ImageLoader.with(clRoot).load(R.drawable.place_holder_zhe_big).diskCacheStrategy(DiskCacheStrategy.a).transform(new BackgroundTransformation(clRoot.getContext())).into(backgroundTarget);
        } else {
            ImageLoader.with(clRoot).load(path).diskCacheStrategy(DiskCacheStrategy.a).transform(new BackgroundTransformation(clRoot.getContext())).into(backgroundTarget);
        }

    }
}
