/*
 * Shows a one-off bottom pop-up with a single news article. When enabled, it subscribes to a point
 * request on construction and keeps the view gone unless the response has articles and a bullet id
 * newer than the one stored in ConfigStore. It stores the new id before binding the first article,
 * its cover, the title and the click handlers. Every click path notifies the optional listener,
 * and opening an article also sends an analytics event, runs OpenBulletTask and hides the widget.
 * Each visibility change asks the sibling widget and red packet views to refit their bottom
 * spacing.
 */
package com.selrovel.daily.news.ui.widget;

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
import cn.torvavel.news.biz.core.task.OpenBulletTask;
import cn.torvavel.news.biz.core.utils.ActivityUtils;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.callback.FloorHeaderActionListener;
import com.selrovel.daily.list.widget.LauncherSpanTextView;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.bean.type.DocType;

import io.reactivex.observers.DisposableObserver;

/**
 * 底部弹框新闻
 */

public class BottomNewsWidget extends FrameLayout {
    public BottomNewsWidget(Context context) {
        this(context, null);
    }

    public BottomNewsWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNewsWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When the view is created from code with null attrs, netDataEnabled keeps its default of
        // false and no request is made. From XML, the attribute defaults to true.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BottomNewsWidget);
            netDataEnabled = array.getBoolean(R.styleable.BottomNewsWidget_boolean_getNetData, true);
            array.recycle();
        }
        initView(context);
        loadBulletNews();
    }

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    LauncherSpanTextView tvTitle;
    @BindView(R.id.ll)
    LinearLayout linearLayout;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    /**
     * This holds the id from the latest response that had articles, and openArticle passes it to
     * OpenBulletTask.
     */
    public String bulletId;
    ViewClickListener clickListener;
    boolean netDataEnabled;
    private DisposableObserver<PointResponseWrapper> pointObserver;


    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_launcher_bottom_news, this, true);
        ButterKnife.bind(this, view);
    }

    private void loadBulletNews() {
        // The widget starts hidden and only turns visible once a newer bullet arrives.
        setVisibility(GONE);
        if (netDataEnabled) {
            pointObserver = ToolbarManager.getInstance().requestPoint().subscribeWith(new DisposableObserver<PointResponseWrapper>() {
                @Override
                public void onNext(PointResponseWrapper t) {
                    // A null response, a missing bullet result, or an empty or null element list
                    // is ignored, and the widget stays hidden.
                    if(hasElements(t)){
                        bulletId = t.getBullet_result().getId();
                        if (!isIdNewer(getLastShowedId(), bulletId)) {
                            return;
                        }
                        // The id is saved before showing, so the same bullet is skipped on later
                        // requests while the stored value remains.
                        setShowedNewsId(bulletId);
                        showBulletNews(t);
                    }
                }

                @Override
                public void onError(Throwable e) {

                    // On failure the widget stays or becomes hidden, and the error is not passed
                    // on.
                    setVisibility(GONE);
                }

                private boolean hasElements(PointResponseWrapper t) {
                    return t!=null && t.getBullet_result()!=null&& t.getBullet_result().getElements()!=null&& !t.getBullet_result().getElements().isEmpty();
                }

                @Override
                public void onComplete() {

                }
            });
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing stops the subscription so that no callback touches the views after detach.
        if (pointObserver != null) {
            pointObserver.dispose();
        }
    }

    /**
     * This returns false only when both ids are non-empty, parse as ints and last >= latest. For
     * example, "12" against "12" is false and "12" against "13" is true. An empty stored id, or
     * text that fails to parse, counts as newer.
     */
    public static boolean isIdNewer(String last, String latest) {
        try {
            if (!TextUtils.isEmpty(last) && !TextUtils.isEmpty(latest) && Integer.parseInt(last) >= Integer.parseInt(latest)) {
                return false;
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    public void showBulletNews(PointResponseWrapper t) {
        setVisibility(VISIBLE);
        // Only the first element is shown, and the pop-up becomes visible before its content is
        // bound.
        bindArticle(t.getBullet_result().getList_pic_show(), t.getBullet_result().getElements().get(0));
    }

    private void bindArticle(final int listPicShow, final ArticleBean article) {
        if (article == null) return;
        int horizontalWidth = getCoverWidth(article);
        String horizontalUrl = getCoverUrl(article);
        // When the article carries a non-empty recommended list with a non-null first entry, that
        // entry's cover replaces the article's own. The title and click target stay with the
        // article.
        if (article.getRecommend_widget() != null && article.getRecommend_widget().getArticles() != null && !article.getRecommend_widget().getArticles().isEmpty()) {
            ArticleBean recommendedArticle = article.getRecommend_widget().getArticles().get(0);
            if (recommendedArticle != null) {
                horizontalWidth = getCoverWidth(recommendedArticle);
                horizontalUrl = getCoverUrl(recommendedArticle);
            }
        }
        // A cover is shown only when listPicShow is 1. In that case it gets the chosen width and a
        // fixed height of 50 dp.
        if (listPicShow == 1) {
            ivCover.setVisibility(VISIBLE);
            ViewGroup.LayoutParams lp = ivCover.getLayoutParams();
            lp.width = horizontalWidth;
            lp.height = DensityUtils.dpToPx(50.0F);
            ivCover.setLayoutParams(lp);
            ImageLoader.with(ivCover).load(horizontalUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // On a failed load, the small placeholder is set through post. Returning false
                    // lets the loader carry on with its own failure handling.
                    ivCover.post(new Runnable() {
                        @Override
                        public void run() {
                            Drawable drawable = getResources().getDrawable(R.mipmap.news_place_holder_zhe_small);
                            ivCover.setImageDrawable(drawable);
                        }
                    });
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    return false;
                }
            }).into(ivCover);
        } else {
            // Without a cover, a LIVE article shows the live icon instead.
            ivCover.setVisibility(GONE);
            if (article.getDoc_type() == DocType.LIVE) {
                ivLive.setVisibility(VISIBLE);
            }
        }
        tvTitle.setText(article.getList_title());
        if (article.getDoc_type() == DocType.LIVE) {
            tvTitle.setJumpInfo("", true);
        }
        // Closing notifies the listener and hides the widget without opening the article.
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onClick(v);
                setVisibility(GONE);
            }
        });
        ivCover.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onClick(v);
                openArticle(article);
            }
        });
        // On the title, the more and share actions open the article, while the comment and back
        // actions do nothing.
        tvTitle.setTitleCallBack(new FloorHeaderActionListener() {
            @Override
            public void onCommentClick(View v) {

            }

            @Override
            public void onBackClick(View v) {

            }

            @Override
            public void onMoreClick(View v) {
                if (clickListener != null)
                    clickListener.onClick(v);
                openArticle(article);
            }

            @Override
            public void onShareClick(View v) {
                if (clickListener != null)
                    clickListener.onClick(v);
                openArticle(article);
            }
        });
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onClick(v);
                openArticle(article);
            }
        });
    }

    public void openArticle(ArticleBean article) {
        // The analytics event is sent before the detail page opens. It carries the article's mlf
        // id, id, title and url, with a fixed page type and object type.
        Analytics.create(getContext(), "200007", "新闻列表点击", false).setPageType("弹框")
                .setMlfId("" + article.getMlf_id()).setArticleId("" + article.getId())
                .setTitle(article.getList_title()).setUrl(article.getUrl()).setObjectType("C01")
                .build().send();
        new OpenBulletTask(null).exe(bulletId);
        NewsNavigator.openDetail(getContext(), article);
        setVisibility(View.GONE);
    }

    public String getCoverUrl(ArticleBean bean) {
        // A SPECIAL article uses its first subject picture, or an empty url when it has no subject
        // pictures. Every other type uses its first image url.
        return bean.getDoc_type() == DocType.SPECIAL ? (bean.getWeb_subject_list_pics() != null) ? bean.getFirstSubjectPic() : "" : bean.urlByIndex(0);
    }

    public int getCoverWidth(ArticleBean bean) {
        int width = DensityUtils.dpToPx(75.0F);
        // LIVE and VIDEO covers are 89 dp wide, and all other types are 75 dp.
        return (bean.getDoc_type() == DocType.LIVE || bean.getDoc_type() == DocType.VIDEO) ? DensityUtils.dpToPx(89.0F) : width;
    }

    public String getLastShowedId() {
        // This method and setShowedNewsId share the key "bottom_news_id", and the default is
        // empty, which isIdNewer treats as older than any id.
        return ConfigStore.getInstance().get("bottom_news_id", "");
    }

    public void setOnViewClickListener(ViewClickListener listener) {
        this.clickListener = listener;
    }

    public interface ViewClickListener {
        void onClick(View v);
    }

    public void setShowedNewsId(String id) {
        ConfigStore.getInstance().put("bottom_news_id", id).commit();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        Activity activity = ActivityUtils.getActivity(getContext());
        if (activity != null && activity.findViewById(R.id.widget_view) != null) {
            WidgetAddView widgetAddView = (WidgetAddView) activity.findViewById(R.id.widget_view);
            widgetAddView.updateBottomMargin();
        }
        if (activity != null && activity.findViewById(R.id.small_red_packet_container) != null) {
            SmallRedPacketContainer container = (SmallRedPacketContainer) activity.findViewById(R.id.small_red_packet_container);
            container.adjustBottomPadding();
        }
    }
}
