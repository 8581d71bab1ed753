/*
 * Base class for player title bars. Each subclass supplies a layout that is inflated into this
 * RelativeLayout and bound with ButterKnife during construction. setData then hands it the player
 * builder and the article that builder carries.
 */
package com.obribex.dailyplayer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.manager.DailyPlayerManager;

public abstract class SuperTitleView extends RelativeLayout {

    protected DailyPlayerManager.Builder playerBuilder;
    protected ArticleBean article;

    public SuperTitleView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public SuperTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public SuperTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // getLayoutRes is called from this constructor, before subclass field initialisers run, so
        // implementations must return a constant and not read their own fields.
        View root = LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        ButterKnife.bind(this, root);
    }

    protected abstract int getLayoutRes();

    /**
     * Subclasses that override this must call super first, so article and playerBuilder are set
     * before they use them.
     */
    public void setData(DailyPlayerManager.Builder builder) {
        this.article = builder.getData();
        this.playerBuilder = builder;
    }

    public abstract void hide();

    public abstract void show();
}
