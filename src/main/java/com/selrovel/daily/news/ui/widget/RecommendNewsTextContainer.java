/*
 * Shows a news title preceded by a small tag icon and opens the article when tapped. setData
 * stores the article and shows the title with a transparent placeholder icon. It then loads the
 * tag picture asynchronously and swaps it in, or drops the icon if the load fails. Because the
 * view may be rebound to another article before a load finishes, each callback compares its
 * captured bean with the current article and ignores stale results.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.db.dao.ReadNewsDao;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.biz.core.widget.span.CenteredImageSpan;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.fragment.NewsFragment;

/**
 * @describe 支持文字带图的列表
 */
public class RecommendNewsTextContainer extends FrameLayout {

    /**
     * Computed once when the class loads as the screen width minus 50dp. It serves both as the
     * title's layout width and as the wrap width in getLineCount, so the two agree.
     */
    public static final int titleWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(50f);
    @BindView(R2.id.tv)
    TextView      mTvTitle;
    /**
     * Kept across setData calls. After one successful load, a newly bound article first shows the
     * previous article's icon until its own picture arrives.
     */
    private Drawable titleIcon;
    //显示的行数
    private int     maxLines;
    private ArticleBean article;

    public RecommendNewsTextContainer(Context context) {
        this(context, null);
    }

    public RecommendNewsTextContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendNewsTextContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RecommendNewsTextContainer);
        // Defaults to two lines when the attribute is absent.
        maxLines = array.getInteger(R.styleable.RecommendNewsTextContainer_maxLines, 2);
        array.recycle();
        initViews(context);
    }

    /**
     * The title gets two leading spaces. The first is replaced by a 14dp square image span, and
     * the second leaves a gap before the text.
     */
    private void setTitleWithIcon(Drawable drawable) {
        String title = "  " + article.getList_title();
        SpannableString spannableString = new SpannableString(title);
        drawable.setBounds(0, 0, DensityUtils.dp2px(14f), DensityUtils.dp2px(14f));
        spannableString.setSpan(new CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTitle.setText(spannableString);
    }

    private void openNewsFromView(View view, ArticleBean bean) {
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        if (fragment instanceof NewsFragment) {
            NewsFragment newsFragment = (NewsFragment) fragment;
            ArticleAnalytics.reportArticleClickByPage(view.getContext(), newsFragment.isHomePage(), bean);
        }
    }

    private void initViews(Context context) {
        ButterKnife.bind(RecommendNewsTextContainer.this, LayoutInflater.from(context).inflate(R.layout.module_list_item_news_text_recommend, this, true));
        mTvTitle.getLayoutParams().width = titleWidth;
        mTvTitle.setMaxLines(maxLines);
    }

    /**
     * Lays out the plain title, without the icon prefix, wrapped at titleWidth with the title's
     * paint, and is not limited by maxLines. Returns 0 before any article is bound.
     */
    public int getLineCount() {
        if (article == null) {
            return 0;
        }
        return new StaticLayout
                (article.getList_title(),
                        mTvTitle.getPaint(),
                        titleWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        1.0F,
                        0.0F,
                        false).getLineCount();
    }

    /**
     * Navigation goes through the attached fragment when there is one, otherwise from the view's
     * context. The read-record removal and the fallback report use the article field at click
     * time, not the bean passed in. A NewsFragment is reported by openNewsFromView with its
     * home-page flag; any other case is reported here with false, so each click sends one report.
     */
    protected void bindClick(final View target, final ArticleBean bean) {
        target.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = BaseFragment.findAttachFragmentByView(v);
                if (fragment == null) {
                    NewsNavigator.openDetail(v.getContext(), bean);
                } else {
                    NewsNavigator.openFromFragment(fragment, bean);
                }
                target.setSelected(true);
                ReadNewsDao.deleteRecord(article.getId());
                openNewsFromView(v, bean);
                if (!(fragment instanceof NewsFragment)) {
                    ArticleAnalytics.reportArticleClickByPage(getContext(), false, article);
                }
            }
        });
    }

    public void setData(final ArticleBean bean) {
        article = bean;
        if (titleIcon == null) {
            // ColorDrawable(0) is fully transparent, so the span reserves the icon's space before
            // any picture loads.
            titleIcon = new ColorDrawable(0);
        }
        setTitleWithIcon(titleIcon);

        // The selected state reflects whether a read record exists for this article.
        mTvTitle.setSelected(ReadNewsDao.hasRecord(article.getId()));

        ImageLoader.with(getContext()).load(article.getTag_pic_url()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (bean != article) {
                    return;
                }
                titleIcon = resource;
                setTitleWithIcon(titleIcon);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (bean != article) {
                    return;
                }
                mTvTitle.setText(article.getList_title());
            }
        });
        bindClick(mTvTitle, bean);
    }
}
