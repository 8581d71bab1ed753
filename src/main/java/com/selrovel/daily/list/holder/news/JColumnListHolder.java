/*
 * Shows one column as a list row: a header with name, description and picture, a subscribe area,
 * and a ViewPager2 of article cards whose selected page sets the row background from that
 * article's first picture. bindView binds the articles first, which resets the pager and its page
 * callback, then fills the texts, subscribe state and initial background from mData. Clicks on the
 * header or subscribe area either start a subscribe request or open the column's URL, and card
 * clicks open the tapped article; each of these sends an analytics event first. Every background
 * image goes through one shared target that sets it on the root layout.
 */
package com.selrovel.daily.list.holder.news;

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
import cn.torvavel.news.biz.core.callback.VerticalFullScreenJump;
import cn.torvavel.news.biz.core.image.transform.BackgroundTransform;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.ColumnBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.ToastErrorCallback;
import cn.torvavel.news.biz.core.utils.ToastUtils;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.biz.core.widget.transform.CornerTransform;
import cn.torvavel.news.biz.core.widget.transform.HorizontalStackTransformerWithRotationViewPager2;

import com.obribex.dailyplayer.api.ColumnSubscribeRequest;
import com.obribex.dailyplayer.bean.SubscribeResponse;
import com.obribex.view.banner.BannerItemClickListener;
import com.bumptech.glide.request.transition.Transition;
import com.common.clicks.ClickThrottle;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.adapter.CardAdapterViewPager2;
import com.selrovel.daily.list.utils.TextViewUtils;

import java.util.List;

public class JColumnListHolder extends BaseRecyclerViewHolder<ColumnBean> implements BannerItemClickListener {
    /**
     * Created once in the constructor and reused; each bindArticles swaps in the new article list
     * and reattaches the adapter.
     */
    private CardAdapterViewPager2 cardAdapter;
    /**
     * Kept so the next bindArticles can unregister it; without this, each rebind of a recycled
     * holder would add another callback to the same pager.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * One target shared by every background load, so a later load replaces the drawable an earlier
     * one put on clRoot.
     */
    private final com.bumptech.glide.request.target.CustomTarget<Drawable> backgroundTarget = new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            clRoot.setBackground(resource);
        }

        // Left empty: when the load is cleared the root keeps whatever background it already has.
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
    };

    @BindView(R2.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R2.id.tv_subhead)
    TextView tvSubhead;
    @BindView(R2.id.iv_header)
    ImageView ivHeader;
    @BindView(R2.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R2.id.tv_check_main)
    TextView tvCheckMain;
    @BindView(R2.id.iv_dosubscribe)
    ImageView ivDosubscribe;
    @BindView(R2.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R2.id.cl_subhead)
    ConstraintLayout clSubhead;
    @BindView(R2.id.cl_root)
    ConstraintLayout clRoot;

    public JColumnListHolder(@NonNull ViewGroup parent, List<ArticleBean> list) {
        super(parent, R.layout.module_news_recommend_column_horizontal_list_holder);
        ButterKnife.bind(this, itemView);
        // View.setNestedScrollingEnabled exists only from API 21, hence the version check; turning
        // it off keeps the pager out of its parents' nested scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewPager.setNestedScrollingEnabled(false);
        }
        cardAdapter = new CardAdapterViewPager2();
        // The transformer is set once here with the pager itself, not on every bind.
        viewPager.setPageTransformer(new HorizontalStackTransformerWithRotationViewPager2(viewPager));
    }

    /**
     * The generated binding routes clicks on these three views here through a debouncing listener.
     */
    @OnClick({R2.id.ll_subscribe, R2.id.cl_subhead, R2.id.tv_header_title})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_subscribe) {
            // An unsubscribed column starts a subscribe request; once subscribed, the same area
            // opens the column detail instead.
            if (!mData.isSubscribed()) {
                subscribe();
            } else {
                openColumnDetail(v);
            }
        } else if (id == R.id.cl_subhead || id == R.id.tv_header_title) {
            openColumnDetail(v);
        }
    }

    private void openColumnDetail(View v) {
        // Rapid repeat taps are dropped before any analytics or navigation happens.
        if (ClickThrottle.isFastClick())
            return;

        Analytics.create(itemView.getContext(), "500003", "列表页", false)
                .eventDetail("点击进入栏目详情页")
                .objectID(mData.getId())
                .objectName(mData.getName())
                .columnID(mData.getId())
                .columnName(mData.getName())
                .objectType("C90")
                .build()
                .send();
        Nav.fromContext(v.getContext()).toPath(mData.getUrl());
    }

    private void subscribe() {
        // The selected state is the guard: bindView and a successful request both leave a
        // subscribed column selected, so a tap while selected sends no request.
        if (!llSubscribe.isSelected()) {
            Analytics.create(itemView.getContext(), "A0014", "列表页", false)
                    .eventDetail("订阅号订阅")
                    .objectID(mData.getId())
                    .objectName(mData.getName())
                    .columnID(mData.getId())
                    .columnName(mData.getName())
                    .objectType("C90")
                    .build()
                    .send();

            // The request is tagged with this holder. On success, the bean switches to subscribed,
            // and so does the row while it still shows that column. On error, a toast is shown and
            // the row stays as it was.
            final ColumnBean bean = mData;
            new ColumnSubscribeRequest(new ToastErrorCallback<SubscribeResponse>() {
                @Override
                public void onSuccess(SubscribeResponse subscribeResponse) {
                    bean.setSubscribed(true);
                    if (bean == mData) {
                        setSubscribedState(false);
                    }
                }

                @Override
                public void onError(String msg, int code) {
                    super.onError(msg, code);
                    ToastUtils.showTextLong(itemView.getContext(), "订阅失败");
                }
            }).setTag(this).exe(mData.getId(), true);
        }
    }

    /**
     * Passing false selects llSubscribe, hides ivDosubscribe and shows tvCheckMain, which is how a
     * subscribed column looks. For that reason bindView passes the negation of isSubscribed and
     * the success callback passes false.
     */
    private void setSubscribedState(boolean subscribed) {
        llSubscribe.setSelected(!subscribed);
        ivDosubscribe.setVisibility(subscribed ? View.VISIBLE : View.GONE);
        tvCheckMain.setVisibility(subscribed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindView() {
        // The pager jumps to its start page before its callback is registered, so that jump loads
        // no background; the explicit load below covers the first article.
        bindArticles(mData.getArticles());
        tvHeaderTitle.setText(mData.getName());
        tvSubhead.setText(mData.getDescription());
        setSubscribedState(!mData.isSubscribed());
        // A null first article or a null first picture falls back to the placeholder through the
        // empty string.
        if ((mData.getArticles().get(0) != null) && mData.getArticles().get(0).getFirstPic() != null) {
            loadBackground(mData.getArticles().get(0).getFirstPic());
        } else {
            loadBackground("");
        }
        CornerTransform cornerTransform = new CornerTransform(itemView.getContext());
        ImageLoader.with(ivHeader)
                .load(mData.getPic_url()).error(R.mipmap.module_news_ph_zhe_recommend_small)
                .transform(cornerTransform).into(ivHeader);

        TextViewUtils.applyStyle(tvSubhead);
        TextViewUtils.applyStyle(tvHeaderTitle);
    }

    public void bindArticles(List<ArticleBean> articles) {
        cardAdapter.articles = articles;
        viewPager.setAdapter(cardAdapter);
        // Keeps up to three pages on each side of the current one created ahead of time.
        viewPager.setOffscreenPageLimit(3);//预加载

        // Starts at ten times the article count without animation. With 4 articles the pager opens
        // at position 40, which onPageSelected maps back to article 40 % 4 = 0.
        viewPager.setCurrentItem(articles.size() * 10, false);
        cardAdapter.setItemClickListener(this);


        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (cardAdapter != null) {
                    // Reduces the pager position to an article index; position 43 with 4 articles
                    // gives index 3.
                    position = position % cardAdapter.articles.size();
                    if (cardAdapter.getArticle(position) != null) {
                        String pic = cardAdapter.getArticle(position).getFirstPic();
                        // An article with no first picture resets the background to the
                        // placeholder instead of keeping the previous article's image.
                        if (!TextUtils.isEmpty(pic)) {
                            loadBackground(pic);
                        } else {
                            loadBackground("");
                        }
                    }
                }
            }

        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The analytics event is sent before navigation, whichever target is chosen below.
        Analytics.create(itemView.getContext(), "200007", "列表页", false)
                .eventDetail("新闻列表点击")
                .objectID(mData.getId())
                .objectName(mData.getName())
                .columnID(mData.getId())
                .columnName(mData.getName())
                .objectType("C01")
                .build()
                .send();
        // Document types 9 and 11 that ask for the vertical page open the full-screen vertical
        // activity with the whole article list; every other article opens the normal detail page.
        if ((mData.getArticles().get(position).getDoc_type() == 9 || mData.getArticles().get(position).getDoc_type() == 11) && mData.getArticles().get(position).shouldJumpToVerticalPage()){
            VerticalFullScreenJump.INSTANCE.startLocalVerticalFullScreenActivity(view.getContext(), mData.getArticles().get(position), mData.getArticles());
        }else {
            NewsNavigator.openDetail(view.getContext(), mData.getArticles().get(position));
        }
    }

    /**
     * A null or empty url loads the bundled placeholder drawable. Either way the image is
     * transformed, cached on disk in all forms and delivered to backgroundTarget.
     */
    private void loadBackground(String url) {
        if (TextUtils.isEmpty(url)) {
            ImageLoader.with(clRoot)
                    .load(R.drawable.place_holder_zhe_big)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .transform(new BackgroundTransform(clRoot.getContext()))
                    .into(backgroundTarget);
        } else {
            ImageLoader.with(clRoot)
                    .load(url)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .transform(new BackgroundTransform(clRoot.getContext()))
                    .into(backgroundTarget);
        }
    }
}
