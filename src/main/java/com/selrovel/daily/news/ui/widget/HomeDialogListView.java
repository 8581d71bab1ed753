/*
 * Shows the first element of a home-page dialog payload as a list card with an optional title, an
 * optional tag, a listen-all button and a vertical list of recommended articles.
 * setMainPageNavDialogBean stores the payload and then binds everything in one pass. The title,
 * list items and listen button each send an analytics event, then navigate or start playback, then
 * call onStateChanged(0) on the listener. Those click handlers read stateListener when they run,
 * so the listener can be set before or after the data. The audio list that setupListenButton
 * builds is kept in a field and is read later by playAllArticles.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.data.news.MainPageNavDialogBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.adapter.VerticalRecommendListAdapter;
import com.selrovel.daily.list.widget.VerticalRecommendListLayout;
import com.selrovel.daily.news.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页弹框列表视图
 */
public class HomeDialogListView extends FrameLayout {

    /**
     * bindView dereferences this without a null check, so it must be non-null, with non-null
     * bullet_result and elements, before bindView runs.
     */
    private MainPageNavDialogBean navDialogBean;
    /**
     * Receives onStateChanged(0) after each click that leaves the dialog: a title click, a list
     * item click or a listen click.
     */
    private PageChangeListener stateListener;

    private VerticalRecommendListLayout listLayout;
    private TextView tagView;
    private TextView listenView;
    private TextView titleView;
    private LinearLayout contentLayout;
    /**
     * Raw list filled by setupListenButton with only those ArticleBean entries that have a
     * non-empty audio URL; it stays null if that method never assigns it.
     */
    private List articles;


    public HomeDialogListView(Context context) {
        super(context);
    }

    public HomeDialogListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeDialogListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 播放所有可用的音频文章
     */
    private void playAllArticles() {
        // The unchecked assignment holds because filterAudioArticles only ever adds ArticleBean
        // instances.
        List<ArticleBean> audioArticles = articles;
        if (audioArticles == null || audioArticles.isEmpty()) {
            return;
        }
        // playList must come before playAt(0), so that index 0 refers to this new queue and not to
        // whatever was queued before.
        AudioPlaybackManager.getInstance().playList(audioArticles);
        AudioPlaybackManager.getInstance().playAt(0);
        AudioPlaybackManager.getInstance().playAndNotify();
    }


    private void bindView() {
        // Passing this as the root attaches the inflated children directly to this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.module_news_dialog_home_list, this);
        listLayout = findViewById(R.id.list_layout);
        listLayout.setDashDivide(true);
        tagView = findViewById(R.id.tv_dialog_tag);
        listenView = findViewById(R.id.tv_listen);
        titleView = findViewById(R.id.tv_headtitle);
        contentLayout = findViewById(R.id.ll_content);
        // Only element 0 is ever shown. If it is missing or has no recommend widget, the method
        // returns before any text, adapter or click handler is set, so the views keep their layout
        // defaults.
        if (navDialogBean.bullet_result.elements.isEmpty() || navDialogBean.bullet_result.elements.get(0).getRecommend_widget() == null) {
            return;
        }
        // The title is made visible only when it is non-empty. Otherwise it keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(navDialogBean.bullet_result.elements.get(0).getRecommend_widget().getTitle())) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(navDialogBean.bullet_result.elements.get(0).getRecommend_widget().getTitle());
            titleView.setOnClickListener(view -> {
                Analytics.create(DensityUtils.getContext(), "210014", "弹框", false)
                        .eventDetail("点击标题进入内容推荐位详情页")
                        .widgetId(navDialogBean.bullet_result.elements.get(0).getRecommend_widget().getId())
                        .widgetTitle(navDialogBean.bullet_result.elements.get(0).getRecommend_widget().getTitle())
                        .build().send();
                // A title click opens the first element's URL as a whole, not any single article.
                Nav.fromContext(getContext()).to(navDialogBean.bullet_result.elements.get(0).getUrl());
                if (stateListener != null)
                    stateListener.onStateChanged(0);
            });
        }
        // This must run after the title's visibility is decided, because setupListenButton picks
        // the title padding based on that visibility.
        setupListenButton();
        tagView.setText(navDialogBean.bullet_result.elements.get(0).getRecommend_widget().getTag());
        tagView.setVisibility(TextUtils.isEmpty(navDialogBean.bullet_result.elements.get(0).getRecommend_widget().getTag()) ? GONE : VISIBLE);
        VerticalRecommendListAdapter adapter = new VerticalRecommendListAdapter(navDialogBean.bullet_result.elements.get(0).getRecommend_widget().getArticles());
        // The adapter shows this placeholder, with an icon and "暂无内容", when the widget's article
        // list has no items.
        adapter.setEmptyView(new EmptyPageHolder(listLayout, EmptyPageHolder.Builder.create().resId(R.mipmap.zjnews_news_empty_icon).content("暂无内容")).itemView);
        adapter.showSubtitle = true;
        listLayout.bindAdapter(adapter);

        // The list's top margin is dropped only when the first list item is plain text news. All
        // other item types keep the margin from the layout.
        if (navDialogBean.bullet_result.elements.get(0).getRecommend_widget().getArticles() != null && !navDialogBean.bullet_result.elements.get(0).getRecommend_widget().getArticles().isEmpty() && adapter.getAbsItemViewType(0) == VerticalRecommendListAdapter.TYPE_NEWS_TEXT) {
            ((LayoutParams) listLayout.getLayoutParams()).topMargin = 0;
        }
        listLayout.setOnItemClickListener((view, position) -> {

            ArticleBean module = adapter.getData(position);
            // The recommend tag defaults to an empty string when the tapped item has no nested
            // recommend widget.
            String tag = "";
            if (module.getRecommend_widget() != null) {
                tag = module.getRecommend_widget().getTag();
            }

            List<ArticleBean> list = navDialogBean.bullet_result.elements;
            if (list != null && !list.isEmpty()) {
                navDialogBean.bullet_result.elements.get(0).getList_title();
                navDialogBean.bullet_result.elements.get(0).getId();
            }

            String mlfId = String.valueOf(module.getMlf_id());
            Analytics.create(getContext(), "200007", "AppContentClick", false)
                    .recommendTag(tag)
                    .eventDetail("推荐位内容点击")
                    .objectId(String.valueOf(module.getMlf_id()))//mlfid
                    .objectName(module.getDoc_title())//标题
                    .objectType(ObjectType.C01)
                    .classifyId(module.getChannel_id())//频道id
                    .classifyName(module.getChannel_name())//频道名称
                    .pageType("弹框")
                    .mlfId(mlfId)
                    .contentId(String.valueOf(module.getId()))//内容id
                    .contentTitle(module.getDoc_title())
                    .channelId(module.getChannel_id())
                    .channelName(module.getChannel_name())//频道名称
                    .objectShortType("C01")
                    .url(module.getUrl())
                    .linkUrl(module.getUrl())
                    .columnId(module.getColumn_id())
                    .newsId(String.valueOf(module.getId()))
                    .build()
                    .send();
            // Whichever item was tapped, the destination is the first element's URL. The bundle
            // tells it which item by sending the tapped position as jumpId and the element id as
            // id.
            Bundle bundle = new Bundle();
            bundle.putInt("jumpId", position);
            bundle.putString("id", navDialogBean.bullet_result.elements.get(0).getId());
            Nav.fromContext(getContext()).setExtras(bundle).to(navDialogBean.bullet_result.elements.get(0).getUrl());
            if (stateListener != null)
                stateListener.onStateChanged(0);
        });
    }

    private void setupListenButton() {
        // The button is hidden first, so it stays hidden whenever no audio article is found.
        listenView.setVisibility(GONE);
        boolean showAudioButton = false;
        if (navDialogBean.bullet_result != null && !navDialogBean.bullet_result.elements.isEmpty()) {
            // 过滤出所有可用的音频文章
            articles = filterAudioArticles(navDialogBean.bullet_result.elements.get(0).getRecommend_widget().getArticles());
            showAudioButton = !articles.isEmpty();
        }
        // 根据是否有音频文章设置标题padding
        if (titleView.getVisibility() == VISIBLE) {
            // The title's top padding is 0 when the listen button is shown and 15dp otherwise. The
            // other sides are always 15dp.
            titleView.setPadding(DensityUtils.dp2px(15),
                    showAudioButton ? DensityUtils.dp2px(0) : DensityUtils.dp2px(15),
                    DensityUtils.dp2px(15), DensityUtils.dp2px(15));
        }

        // 如果有音频文章，显示按钮并设置点击事件
        if (showAudioButton) {
            listenView.setVisibility(VISIBLE);
            listenView.setOnClickListener(view -> {
                //新闻列表一键收听点击事件
                Analytics.create(DensityUtils.getContext(), "A0041", "弹框", false)
                        .eventDetail("点击一键收听")
                        .widgetId(navDialogBean.bullet_result.elements.get(0).getRecommend_widget().getId())
                        .widgetTitle(navDialogBean.bullet_result.elements.get(0).getRecommend_widget().getTitle())
                        .build().send();
                playAllArticles();
                if (stateListener != null) {
                    stateListener.onStateChanged(0); // 关闭弹框
                }
            });
        }
    }

    /**
     * 过滤出所有可用的音频文章
     */
    public List<ArticleBean> filterAudioArticles(List list) {
        List<ArticleBean> audioArticles = new ArrayList<>();
        if (list == null) {
            return audioArticles;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ArticleBean) {
                ArticleBean article = (ArticleBean) list.get(i);
                if (!TextUtils.isEmpty(article.getAudio_url())) {
                    audioArticles.add(article);
                }
            }
        }
        return audioArticles;
    }

    /**
     * Replaces the listener that the click handlers read when they fire. Clicks that have already
     * happened are not repeated.
     */
    public void setHomeDialogStateListener(PageChangeListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * 设置需要展示的数据
     */
    public void setMainPageNavDialogBean(MainPageNavDialogBean data) {
        this.navDialogBean = data;
        bindView();
    }
}
