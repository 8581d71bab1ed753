/*
 * Shows one article as a card. newInstance stores only an index, and onActivityCreated uses it to
 * pick the article from the shared ArticleCache list. onCreateView inflates the layout, binds
 * views both with ButterKnife and with findViewById, and makes the card open the article. Once the
 * article is found its doc type is cached, then initView sizes the image area and fills the title,
 * summary, picture, live or video badges, read count, date, author, source and column. Title tags
 * are drawn as rounded spans built by createTagSpan.
 */
package com.selrovel.daily.news.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.utils.ArticleCache;
import cn.torvavel.news.biz.core.utils.DisplayUtils;
import cn.torvavel.news.biz.core.widget.span.RoundedBackgroundSpan;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.TimeUtils2;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.list.utils.TextViewUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.bean.type.DocType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SeeWordFragment extends DailyFragment {

    private CardView cardView;
    @BindView(R.id.container)
    RatioFrameLayout container;
    private ImageView imageView;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    private TextView titleView;
    private TextView contentView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private TextView readCountView;
    /**
     * Stays null when the index is out of range or the cache is empty; initView then only resizes
     * the container.
     */
    private ArticleBean article;

    @BindView(R.id.tv_live_status)
    TextView tvLiveStatus;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.fl_type)
    FrameLayout flType;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_source)
    TextView tvSource;
    TextView peopleView;
    @BindView(R.id.tv_column)
    TextView tvColumn;

    /**
     * Copied from the article by loadDocType; stays 0 when there is no article.
     */
    private int docType;

    /**
     * The index refers to ArticleCache's list as it is when onActivityCreated runs, not when the
     * fragment is made.
     */
    public static SeeWordFragment newInstance(int index) {
        SeeWordFragment fragment = new SeeWordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Requires article to be non-null.
     */
    private void loadDocType() {
        docType = article.getDoc_type();
    }

    /**
     * On a non-video article, the audio, video and gallery tags show an icon beside a plain title.
     * Any other non-empty tag, including those three on a video article, is prefixed to the title
     * and styled as a span. No tag gives a plain title.
     */
    private void bindTitle(ArticleBean article) {

        String tag = article.getList_tag();

        if ("音频".equals(tag) && docType != DocType.VIDEO) {
            flType.setVisibility(View.VISIBLE);
            ivType.setImageResource(R.mipmap.zjnews_homepage_listpage_audio_tag);
            titleView.setText(article.getList_title());
            return;
        }
        if ("视频".equals(tag) && docType != DocType.VIDEO) {
            flType.setVisibility(View.VISIBLE);
            ivType.setImageResource(R.mipmap.zjnews_homepage_listpage_play_tag);
            titleView.setText(article.getList_title());
            return;
        }
        if ("图集".equals(tag) && docType != DocType.VIDEO) {
            flType.setVisibility(View.VISIBLE);
            ivType.setImageResource(R.mipmap.module_news_ic_tag_atlas);
            titleView.setText(article.getList_title());
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            titleView.setText(article.getList_title());
        } else {
            // For example, a two-character tag before the title "News" gives six characters, with
            // the span covering 0 to 2.
            SpannableString spannableString = new SpannableString((TextUtils.isEmpty(tag) ? "" : tag) + article.getList_title());
            if (!TextUtils.isEmpty(tag))
                spannableString.setSpan(createTagSpan(tag), 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(spannableString);
        }
        new SpannableString(new StringBuilder());
    }

    private void initView() {

        ViewGroup.LayoutParams params = container.getLayoutParams();
        // Height is screen width × 444 / 360, multiplied first so the integer division drops at
        // most one pixel. For example, a 1080 px wide screen gives 1080 × 444 / 360 = 1332 px.
        params.height = DisplayUtils.getScreenWidthPx(getContext()) * 444 / 360;
        container.setLayoutParams(params);

        if (article != null) {
            bindTitle(article);
            contentView.setText(article.getSummary());
            // Only the first list picture is shown; with no pictures, an empty URL is handed to
            // the loader.
            String url = article.getList_pics() == null || article.getList_pics().isEmpty() ? "" : article.getList_pics().get(0);
            ImageLoader.with(getContext()).load(url).apply(ImageOptions.defaultOptions()).into(imageView);
            if (TextUtils.isEmpty(article.getArticle_pic())) {
                tvTime.setVisibility(View.GONE);
                rlPlay.setVisibility(View.GONE);

            }
            if (TextUtils.isEmpty(article.getColumn_name())) {
                tvColumn.setVisibility(View.GONE);
            } else {
                tvColumn.setText(article.getColumn_name());
                tvColumn.setVisibility(View.VISIBLE);
            }

            // Live articles replace the read count with the live row. live_type 0 picks the
            // picture icon and any other value the live icon. live_status 2, 1 and 0 set the
            // preview, live and playback labels with their backgrounds, and for a preview the
            // notice takes the place of the count. Any other status leaves the label unchanged but
            // still shows the row.
            if (docType == DocType.LIVE) {
                readCountView.setVisibility(View.GONE);
                if (article.getLive_type() == 0) {
                    ivLive.setImageResource(R.mipmap.zjnews_live_listpage_picture_icon);
                } else {
                    ivLive.setImageResource(R.mipmap.zjnews_live_listpage_live_icon);
                }
                if (article.getLive_status() == 2) {
                    String notice = TextUtils.isEmpty(article.live_notice) ? "" : article.live_notice;
                    tvLiveStatus.setText("预告");
                    tvLiveStatus.setBackgroundResource(R.drawable.module_news_list_live_small_pic_preview_tag);
                    peopleView.setText(notice);
                    TextViewUtils.format(peopleView);
                } else if (article.getLive_status() == 1) {
                    tvLiveStatus.setText("  直播中");
                    tvLiveStatus.setBackgroundResource(R.drawable.module_news_list_live_small_pic_living_tag);
                    peopleView.setText(article.getRead_count_general());
                    TextViewUtils.format(peopleView);
                } else if (article.getLive_status() == 0) {
                    tvLiveStatus.setText("回放");
                    tvLiveStatus.setBackgroundResource(R.drawable.module_news_list_live_small_pic_playback_tag);
                    peopleView.setText(article.getRead_count_general());
                    TextViewUtils.format(peopleView);
                }
                llLive.setVisibility(View.VISIBLE);
            } else {
                readCountView.setVisibility(View.VISIBLE);
                llLive.setVisibility(View.GONE);
            }

            // The play badge and duration appear only for video docs, whatever visibility was set
            // above. The duration is formatted even when it is hidden.
            rlPlay.setVisibility(docType == DocType.VIDEO ? View.VISIBLE : View.GONE);
            tvTime.setVisibility(docType == DocType.VIDEO ? View.VISIBLE : View.GONE);
            String videoDuration = TimeUtils2.formatDuration(article.getVideo_duration());
            tvTime.setText(videoDuration);
            //阅读量
            readCountView.setText(article.getRead_count_general());
            TextViewUtils.format(readCountView);

            // published_at is treated as epoch milliseconds and formatted with the default locale
            // and time zone.
            String date = new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(article.getPublished_at()));
            tvPublishTime.setText(date);
            tvPublishTime.setMinWidth(tvPublishTime.getMeasuredWidth());
            if (!TextUtils.isEmpty(article.getAuthor())) {
                tvAuthor.setText(article.getAuthor());
                tvAuthor.setVisibility(View.VISIBLE);
            } else {
                tvAuthor.setVisibility(View.GONE);
            }
            // The source text is set even when it is empty; only the visibility depends on it.
            tvSource.setVisibility(TextUtils.isEmpty(article.getSource()) ? View.GONE : View.VISIBLE);
            tvSource.setText(article.getSource());

        }

    }

    @NonNull
    protected CharacterStyle createTagSpan(String tag) {
        Context context = titleView.getContext();
        boolean isGuangGao = "广告".equals(tag);
        int textColor = ContextCompat.getColor(context, isGuangGao ? R.color._2a9fdd : R.color._f44b50_8e3636);
        int bgColor = ContextCompat.getColor(context, R.color._CCFFFFFF);
        int borderColor = ContextCompat.getColor(context, isGuangGao ? R.color._B7E4FC : R.color._FCD2D2);
        return new RoundedBackgroundSpan(new RoundedBackgroundSpan.Builder(context)
                .setPaddingLeft(7).setPaddingTop(2).setPaddingRight(7).setPaddingBottom(2).setMarginRight(6)
                .setTextSize(10).setTextColor(textColor).setBackgroundColor(bgColor)
                .setStrokeColor(borderColor).setStrokeWidth(0.5f));
    }


    /**
     * Expects article to be set. Navigation is started before the click is reported.
     */
    public void openDetail() {
        Nav.fromContext(getContext())
                .to(article.getUrl());
        ArticleAnalytics.reportArticleClick(getContext(), "卡片集详情页", article);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments nothing is resolved and initView is never called, so the card keeps
        // its layout defaults.
        if (null != getArguments()) {
            int index = getArguments().getInt("index");
            List<ArticleBean> articles = ArticleCache.getInstance().getArticles();
            // A negative index, a null list or an index past the end leaves article null.
            if (index >= 0 && articles != null && articles.size() > index) {
                article = articles.get(index);
            }

            if (article != null) {
                loadDocType();
            }
            // Runs even without an article, which relies on the views already bound in
            // onCreateView.
            initView();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.module_news_fragment_see_word, container, false);
        ButterKnife.bind(this, v);
        // These views carry no @BindView, so they are looked up by hand; the annotated fields are
        // filled by the bind calls.
        cardView = (CardView) v.findViewById(R.id.card_view);
        imageView = (ImageView) v.findViewById(R.id.image);
        titleView = (TextView) v.findViewById(R.id.title);
        contentView = (TextView) v.findViewById(R.id.content);
        readCountView = (TextView) v.findViewById(R.id.read_count);
        peopleView = (TextView) v.findViewById(R.id.tv_people);
        ButterKnife.bind(this, v);
        // Any tap on the card opens the article's URL.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail();
            }
        });

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
