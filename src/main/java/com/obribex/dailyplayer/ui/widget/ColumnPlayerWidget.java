/*
 * Shows the column an article belongs to, as an overlay row with avatar, name and a subscribe
 * button. setData stores the article, chooses the row's visibility, loads the round avatar and
 * sets up the subscribe button. It also makes the whole row send a click event and then open the
 * column page. Tapping subscribe sends a subscribe request for the article's column; on success
 * the button is hidden and a subscribe event is sent. setData must run before
 * updateSubscribeButton or any click, because those read the stored article without a null check.
 */
package com.obribex.dailyplayer.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.R2;
import com.obribex.dailyplayer.api.ColumnSubscribeRequest;
import com.obribex.dailyplayer.bean.SubscribeResponse;
import com.selrovel.core.common.glide.ImageLoader;

/**
 * 短视频播放层  - 栏目
 */
public class ColumnPlayerWidget extends LinearLayout {
    /**
     * Set by setData and read again at click time, so every click uses the most recently bound
     * article.
     */
    private ArticleBean article;

    @BindView(R2.id.iv_column_avatar)
    ImageView ivColumnAvatar;
    @BindView(R2.id.iv_subscribe)
    TextView ivSubscribe;
    @BindView(R2.id.tv_column_name)
    TextView tvColumnName;

    /**
     * Each constructor inflates and binds the layout, so the bound fields are ready once
     * construction ends.
     */
    public ColumnPlayerWidget(Context context) {
        super(context);
        initView(context);
    }

    public ColumnPlayerWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ColumnPlayerWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void subscribe(final ArticleBean bean) {
        // The onSuccess of SubscribeCallback runs first. The override then hides the button, so it
        // cannot be tapped again.
        ColumnSubscribeRequest request = new ColumnSubscribeRequest(new ColumnTitleView.SubscribeCallback(getContext(), false) {
            @Override
            public void onSuccess(SubscribeResponse response) {
                super.onSuccess(response);


                ivSubscribe.setVisibility(View.GONE);
                // The event takes its fields from bean, the article captured when the tap
                // happened, not from any later setData.
                final Analytics.AnalyticsBuilder analytics = Analytics.create(ColumnPlayerWidget.this.getContext(),
                        "A0014",
                        "竖屏全屏播放页",
                        false);
                analytics.setEventName("订阅号订阅").setMlfId(bean.getMlf_id() + "").setArticleId(String.valueOf(bean.getId())).setArticleTitle(bean.getDoc_title()).setUrl(bean.getUrl()).setChannelId(bean.getChannel_id()).setChannelName(bean.getChannel_name()).setColumnId(bean.getColumn_id()).setColumnName(bean.getColumn_name())
                        .setObjectType("C90")
                        .build()
                        .send();
            }

        });
        request.setTag(ColumnPlayerWidget.this);
        request.exe(bean.getColumn_id(), true);


    }

    private void initView(Context context) {
        View columnView = LayoutInflater.from(context).inflate(R.layout.module_player_column_widget, this, true);
        // Binds the annotated fields to the inflated child views; those fields stay null until
        // this runs.
        ButterKnife.bind(this, columnView);
    }

    /**
     * 是否显示订阅按钮
     */
    public void updateSubscribeButton(boolean isSubscribed) {
        // Hides the button for a column that is already subscribed, and also when the column has
        // no logo, the same rule setData applies.
        if (isSubscribed || TextUtils.isEmpty(article.getColumn_logo())) {
            ivSubscribe.setVisibility(View.GONE);
        } else {
            ivSubscribe.setVisibility(View.VISIBLE);
            // Each call sets a new listener that replaces the previous one.
            ivSubscribe.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    subscribe(article);
                }
            });
        }
    }

    public void setData(ArticleBean bean) {
        this.article = bean;
        // The row is hidden only when the article has no column url and its doc category is not 2;
        // category 2 stays visible even without a url.
        if (TextUtils.isEmpty(article.getColumn_url()) && article.getDoc_category() != 2) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }

        String avatar = article.getColumn_logo();
        String columnName = article.getColumn_name();

        // Runs even when the logo is empty; in that case the rule below keeps the subscribe button
        // hidden.
        ImageLoader.with(ivColumnAvatar).load(avatar).circleCrop().into(ivColumnAvatar);

        tvColumnName.setText(columnName);

        if (article.isColumn_subscribed() || TextUtils.isEmpty(avatar)) {
            ivSubscribe.setVisibility(View.GONE);
        } else {
            ivSubscribe.setVisibility(View.VISIBLE);
            ivSubscribe.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    subscribe(article);
                }
            });
        }

        // A tap anywhere on the row reports the event and then navigates to the stored article's
        // column url.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final ArticleBean bean = article;
                Analytics.create(getContext(),
                        "800031",
                        "竖屏全屏播放页",
                        false)
                        .actionName("点击进入栏目详情页")
                        .mlfId(bean.getMlf_id() + "")
                        .articleId(String.valueOf(bean.getId()))
                        .docTitle(bean.getDoc_title())
                        .url(bean.getUrl())
                        .channelId(bean.getChannel_id())
                        .channelName(bean.getChannel_name())
                        .columnId(bean.getColumn_id())
                        .columnName(bean.getColumn_name())
                        .contentType("C90")
                        .build()
                        .send();
                // The event is sent before navigating, so it is recorded even if the navigation
                // leaves this screen.
                Nav.fromContext(getContext())
                        .to(bean.getColumn_url());
            }
        });
    }
}
