/*
 * Drives a looping horizontal recommendation widget whose items are either articles or columns.
 * Each position is wrapped onto the data and typed by the item's class. Columns are split further
 * by the widget's column style. The chosen holder receives the background flag, and article
 * holders also get the widget plus its compact, title and more settings.
 */
package com.selrovel.daily.list.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ColumnBean;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.holder.recommend.HorizontalArticleItemHolder;
import com.selrovel.daily.list.holder.recommend.HorizontalColumnBgHolder;
import com.selrovel.daily.list.holder.recommend.HorizontalColumnItemHolder;

import java.util.List;

/**
 * description: 横向recommend Adapter
 */
public class LoopHorizontalRecommendListAdapter extends LoopAdapter {

    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_COLUMN = 2;
    public static final int TYPE_COLUMN_BG = 3;

    private RecommendWidgetBean widget;

    /**
     * Stays true unless the int constructor receives a value other than 1.
     */
    private boolean compact = true;//默认是紧凑风格
    /**
     * Public and read only when a holder is created, so set them before the article rows are
     * built.
     */
    public boolean showTitle = true;
    public boolean showMore = false;
    private String widgetId;
    private String widgetTitle;
    private boolean hasBackground;

    public LoopHorizontalRecommendListAdapter(List datas, RecommendWidgetBean widget) {
        super(datas);
        this.widget = widget;
        this.widgetId = "" + widget.getId();
        this.widgetTitle = widget.getTitle();
    }

    /**
     * @param hasBackground 是否有背景
     */
    public LoopHorizontalRecommendListAdapter(List datas, RecommendWidgetBean widget, boolean hasBackground) {
        this(datas, widget);
        this.hasBackground = hasBackground;
    }

    /**
     * @param compact 紧凑风格
     */
    public LoopHorizontalRecommendListAdapter(List datas, RecommendWidgetBean widget, int compact) {
        // Sets compact from an int, where 1 means compact. This constructor leaves hasBackground
        // at false.
        super(datas);
        this.compact = compact == 1;
        this.widget = widget;
        this.widgetId = "" + widget.getId();
        this.widgetTitle = widget.getTitle();
    }

    @Override
    public int getAbsItemViewType(int position) {
        position = position % getDataSize();
        Object data = getData(position);
        if (data instanceof ColumnBean) {
            // Column style 0 gives the rectangular holder, and any other value gives the
            // background holder.
            if (widget.getStyle_column() == 0) {//矩形栏目
                return TYPE_COLUMN;
            } else {//背景栏目
                return TYPE_COLUMN_BG;
            }
        }
        // Anything that is not a ColumnBean is shown as an article.
        return TYPE_ARTICLE;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_COLUMN) {
            return new HorizontalColumnItemHolder(parent, hasBackground);
        }
        if (viewType == TYPE_COLUMN_BG) {
            return new HorizontalColumnBgHolder(parent, hasBackground);
        }
        return new HorizontalArticleItemHolder(parent, widget, hasBackground, compact, showTitle, showMore);
    }

}
