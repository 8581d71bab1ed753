/*
 * Bottom bar view that fetches one bullet article and shows it with an optional cover and a title,
 * staying hidden until there is something new to show. Construction reads whether to fetch,
 * inflates and binds the layout, then loadData hides the bar and requests the bullet. When a reply
 * has elements, its id is compared numerically with the last shown id kept in preferences, so each
 * bullet shows only if newer; showBullet then reveals the bar and binds the first element. Clicks
 * on the cover, title or container notify the optional listener, log analytics, run the click
 * task, open the article and hide the bar. Every visibility change asks sibling widgets in the
 * host activity to refresh their layout.
 */
package com.torvavel.news.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.PointResponseWrapper;
import cn.torvavel.news.biz.core.util.SailData;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torvavel.news.launcher.R;
import com.torvavel.news.launcher.R2;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.prefs.PrefsManager;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.daily.list.callback.TitleCallBack;
import com.selrovel.daily.list.utils.NewsJumpUtils;
import com.selrovel.daily.news.task.BulletClickTask;
import com.selrovel.daily.news.ui.widget.SmallRedPacketContainer;
import com.selrovel.daily.news.ui.widget.WidgetAddView;

/**
 * 描述:底部条
 */
public class BottomNewsWidget extends FrameLayout {

    @BindView(R2.id.iv_cover)
    ImageView ivCover;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    LauncherSpanTextView tvTitle;
    @BindView(R2.id.iv_live)
    ImageView ivLive;
    @BindView(R2.id.ll_container)
    LinearLayout linearLayout;
    /**
     * Stays false when the view is built without attributes, so a code-created widget never
     * fetches; when attributes exist it defaults to true.
     */
    boolean getNetData;
    /**
     * Set in onNext before the newness check and later passed to the click task when an article is
     * opened.
     */
    public String bulletId;
    OnViewClickListener viewClickListener;

    public BottomNewsWidget(Context context) {
        this(context, null);
    }

    public BottomNewsWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNewsWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomNewsWidget);
            getNetData = a.getBoolean(R.styleable.BottomNewsWidget_boolean_getNetData, true);
            a.recycle();
        }
        initView(context);
        // Runs after initView because binding a result needs the inflated child views.
        loadData();
    }

    /**
     * pic_show of 1 shows a cover image; any other value hides it. The cover URL and width come
     * from the first recommended article when one exists, otherwise from the article itself, while
     * title and clicks always use the article.
     */
    private void bindArticle(int pic_show, final ArticleBean article) {
        if (article == null) {
            return;
        }

        int width = getCoverWidth(article);
        String cover = getCoverUrl(article);
        if (article.getRecommend_widget() != null && article.getRecommend_widget().getArticles() != null) {
            if (!article.getRecommend_widget().getArticles().isEmpty()) {
                ArticleBean articleBean = article.getRecommend_widget().getArticles().get(0);
                if (articleBean != null) {
                    width = getCoverWidth(articleBean);
                    cover = getCoverUrl(articleBean);
                }
            }
        }
        // The cover is 50dp tall and 75dp wide, or 89dp for doc types 8 and 9, e.g. a type 8
        // article shows an 89×50dp cover.
        if (pic_show == 1) {
            ivCover.setVisibility(VISIBLE);
            ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = UIUtils.dip2px(50);
            ivCover.setLayoutParams(layoutParams);
            GlideApp.with(ivCover)
                    .load(cover)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The placeholder is posted to the view's queue so it is set on the UI
                            // thread; returning false leaves Glide's own failure handling in
                            // place.
                            ivCover.post(new Runnable() {
                                @Override
                                public void run() {
                                    Drawable drawable = getResources().getDrawable(R.drawable.launcher_place_holder_zhe_small);
                                    ivCover.setImageDrawable(drawable);
                                }
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(ivCover)
            ;
        } else {
            ivCover.setVisibility(GONE);
            // Without a cover, doc type 8 articles show the live icon instead.
            if (article.getDoc_type() == 8) {
                ivLive.setVisibility(VISIBLE);
            }
        }
        String listTitle = article.getList_title();
        tvTitle.setText(listTitle);
        if (article.getDoc_type() == 8) {
            tvTitle.setLiveTag("", true);
        }
        // Closing only notifies the listener and hides the bar; unlike the other click targets it
        // never opens the article.
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.onClick(v);
                }
                BottomNewsWidget.this.setVisibility(GONE);
            }
        });
        ivCover.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.onClick(v);
                }
                openArticle(article);
            }
        });
        tvTitle.setTitleCallBack(new TitleCallBack() {
            @Override
            public void onTagClick(View v) {

            }

            @Override
            public void onLabelClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.onClick(v);
                }
                openArticle(article);
            }

            @Override
            public void onMoreClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.onClick(v);
                }
                openArticle(article);
            }
        });
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.onClick(v);
                }
                openArticle(article);
            }
        });
    }

    private void loadData() {
        setVisibility(GONE);
        // With fetching disabled the bar stays hidden, because setVisibility(GONE) runs first.
        if (!getNetData) return;
        BulletRepository.getInstance().requestBullet().c(new io.reactivex.observers.a<PointResponseWrapper>() {
            // Checks each level of the reply for null, so a reply missing any part, or holding an
            // empty element list, is ignored.
            private boolean hasElements(PointResponseWrapper model) {
                return model != null &&
                        model.getBullet_result() != null &&
                        model.getBullet_result().getElements() != null &&
                        !model.getBullet_result().getElements().isEmpty();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Any request error keeps the bar hidden.
                setVisibility(GONE);
            }

            @Override
            public void onNext(PointResponseWrapper pointResponseWrapper) {
                if (hasElements(pointResponseWrapper)) {
                    bulletId = pointResponseWrapper.getBullet_result().getId();
                    // A bullet no newer than the stored id is dropped; a newer one is recorded
                    // before it is shown, so it shows at most once.
                    if (!isNewerId(getLastShowedId(), bulletId)) return;
                    setShowedNewsId(bulletId);
                    showBullet(pointResponseWrapper);
                }
            }

        });
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_launcher_bottom_news, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Returns true when either id is empty or either fails to parse as an int; otherwise true only
     * if newId is numerically greater. E.g. "12" to "15" gives true, "15" to "15" gives false,
     * "abc" to "3" gives true.
     */
    public static boolean isNewerId(String oldId, String newId) {
        boolean result = true;

        try {
            if (TextUtils.isEmpty(oldId) || TextUtils.isEmpty(newId)) return true;
            result = Integer.parseInt(oldId) < Integer.parseInt(newId);
        } catch (Exception e) {
            // Parsing throws before the assignment, so result still holds its initial true here.
            return result;
        }
        return result;
    }

    public void openArticle(ArticleBean article) {
        // Logs the click with the article's ids, title and URL before navigating.
        Analytics.create(getContext(), "200007", "新闻列表点击", false).pageType("弹框").objectId("" + article.getMlf_id()).articleId("" + article.getId())
                .objectName(article.getList_title()).url(article.getUrl()).objectType("C01").build().send();
        // Reports the click using the bullet id stored by onNext.
        new BulletClickTask(null).exe(bulletId);
        NewsJumpUtils.jumpToDetail(getContext(), article);
        setVisibility(GONE);
    }

    public String getCoverUrl(ArticleBean articleBean) {
        // Doc type 5 uses the first subject picture, or an empty string when the subject picture
        // list is null; other types use the first list image URL.
        if (articleBean.getDoc_type() == 5) {
            return articleBean.getWeb_subject_list_pics() != null ? articleBean.getFirstSubjectPic() : "";
        } else {
            return articleBean.urlByIndex(0);
        }
    }

    public int getCoverWidth(ArticleBean articleBean) {
        int dim = UIUtils.dip2px(75);

        if (articleBean.getDoc_type() == 8 || articleBean.getDoc_type() == 9) {
            dim = UIUtils.dip2px(89);
        }
        return dim;
    }

    public void showBullet(PointResponseWrapper pointResponseWrapper) {
        // Made visible before binding; the first element exists because onNext checked the list is
        // non-empty.
        setVisibility(VISIBLE);
        bindArticle(pointResponseWrapper.getBullet_result().getList_pic_show(),
                pointResponseWrapper.getBullet_result().getElements().get(0));
    }

    public String getLastShowedId() {
        // An empty default makes isNewerId return true, so the first bullet ever received is
        // shown.
        return PrefsManager.getInstance().getString("bottom_news_id", "");
    }

    public void setOnViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void setShowedNewsId(String bulletId) {
        // Committed right away so the id survives even if the process ends before the next check.
        PrefsManager.getInstance().putString("bottom_news_id", bulletId).commit();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        Activity act = SailData.getActivity(getContext());
        if (act != null) {
            if (act.findViewById(R.id.widget_view) != null) {
                ((WidgetAddView) act.findViewById(R.id.widget_view)).refreshLayout();
            }
        }
        //处理与红包的布局问题
        if (act != null) {
            if (act.findViewById(R.id.small_red_packet_container) != null) {
                ((SmallRedPacketContainer) act.findViewById(R.id.small_red_packet_container)).refreshLayout();
            }
        }
    }

    /**
     * Lets the host react to any tap on the bar, including close, before the widget acts on it.
     */
    public interface OnViewClickListener {
        void onClick(View view);
    }
}
