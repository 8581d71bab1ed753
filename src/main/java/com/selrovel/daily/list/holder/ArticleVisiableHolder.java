/*
 * Base holder for article rows that decides, before normal binding, whether a row should take up
 * any space. setData collapses the item view to zero width and height in two cases: the article is
 * marked invisible and the hosting activity has not asked to ignore that flag, or a recommendation
 * widget has nothing to show. Otherwise it restores the size captured at construction. While the
 * view is attached, it also re-runs bindView whenever the text size changes, registering a
 * listener on attach and dropping it on recycle.
 */
package com.selrovel.daily.list.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

/**
 * 数据可见性控制
 */

public abstract class ArticleVisiableHolder extends BaseRecyclerViewHolder<ArticleBean> {

    private Context context;
    private TextSizeHelper textSizeHelper;
    //保存条目原始宽高，隐藏后可以恢复
    private int[] originalSize = new int[2];
    public boolean isRobotNewsPage = false;

    /**
     * Reads the layout params at once, so itemView must already have them here. The captured width
     * and height are what setData restores after a collapse.
     */
    public ArticleVisiableHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        originalSize[0] = itemView.getLayoutParams().width;
        originalSize[1] = itemView.getLayoutParams().height;
    }

    public ArticleVisiableHolder(@NonNull ViewGroup parent, int itemLayoutId) {
        super(parent, itemLayoutId);
        context = itemView.getContext();
        originalSize[0] = itemView.getLayoutParams().width;
        originalSize[1] = itemView.getLayoutParams().height;
    }

    /**
     * 是否忽略不可见设置（读取 Intent 中的 ignore_invisible_articles）
     */
    private boolean shouldIgnoreInvisible() {

        boolean status = false;
        // Only a DailyActivity context is checked. Any other context, or an intent without extras,
        // leaves the flag false, so invisible articles stay hidden.
        if (context != null && context instanceof DailyActivity) {

            DailyActivity dailyActivity = (DailyActivity) context;
            if (dailyActivity.getIntent() != null && dailyActivity.getIntent().getExtras() != null) {
                status = dailyActivity.getIntent().getExtras().getBoolean("ignore_invisible_articles", false);
            }

        }

        return status;
    }

    /**
     * 推荐组件是否为空数据
     */
    protected boolean isEmptyRecommend(ArticleBean rec) {

        boolean status = false;
        // Only doc_type -1 is examined. Every other type counts as not empty.
        switch (rec.getDoc_type()) {
            //推荐组件
            case -1:
                // A missing widget is treated as not empty, so the row keeps its size.
                if (rec.getRecommend_widget() == null) {
                    status = false;
                    break;
                }
                // Ref types 0 and 2 are judged by the article list and type 1 by the column list;
                // any other ref type stays not empty. For example, ref_type 1 with an empty column
                // list collapses the row.
                if ((rec.getRecommend_widget().getRef_type() == 0 || rec.getRecommend_widget().getRef_type() == 2)) {
                    status = rec.getRecommend_widget().getArticles() == null || rec.getRecommend_widget().getArticles().isEmpty();
                } else if (rec.getRecommend_widget().getRef_type() == 1) {
                    status = rec.getRecommend_widget().getColumns() == null || rec.getRecommend_widget().getColumns().isEmpty();
                }
                break;
        }


        return status;
    }

    public void onBindEmpty() {

    }

    @Override
    public void setData(ArticleBean rec) {

        if (rec == null) return;

        boolean invisiable =
                // isVisible 数据不可见
                !rec.isVisible() &&
                        // shouldIgnoreInvisible 忽略不可见文章
                        !shouldIgnoreInvisible();

        boolean empty = isEmptyRecommend(rec);

        // The size is set on every bind because holders are reused. A row collapsed for one
        // article must get its saved size back when it is bound to a visible one.
        if (invisiable || empty) {

            itemView.getLayoutParams().width = 0;
            itemView.getLayoutParams().height = 0;
        } else {

            itemView.getLayoutParams().width = originalSize[0];
            itemView.getLayoutParams().height = originalSize[1];
        }
        // Layout params are adjusted before the parent's setData runs, so the row size is already
        // decided when binding continues.
        super.setData(rec);
    }

    @Override
    public void onViewAttachedToWindow() {

        super.onViewAttachedToWindow();
        // 监听文字大小变化，重新绑定
        if (textSizeHelper != null) textSizeHelper.unregister();
        textSizeHelper = new TextSizeHelper(new TextSizeHelper.TextSizeListener() {
            @Override
            public void onTextSizeChanged() {
                bindView();
            }
        }, itemView);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Unregisters and clears the helper so a recycled holder no longer reacts to text size
        // changes until it is attached again.
        if (textSizeHelper != null) textSizeHelper.unregister();
        textSizeHelper = null;
    }
}
