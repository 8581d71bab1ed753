/*
 * Backs a horizontal strip inside one recommend widget. ColumnBean items become one of two column
 * holders, picked by the widget's style_column, and every other item becomes an article holder.
 * The widget and the constructor flags are stored and handed to each holder when it is created.
 */
package com.selrovel.daily.list.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ColumnBean;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.holder.recommend.HorizontalArticleItemHolder;
import com.selrovel.daily.list.holder.recommend.HorizontalColumnBgHolder;
import com.selrovel.daily.list.holder.recommend.HorizontalColumnItemHolder;

import java.util.List;

/**
 * 栏目列表适配器
 */
public class NoLoopHorizontalRecommendListAdapter extends BaseRecyclerAdapter {
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_COLUMN = 2;
    public static final int TYPE_COLUMN_BG = 3;
    private String widgetId;

    private String widgetTitle;

    private RecommendWidgetBean recommendWidget;

    private boolean isFromBean;

    /**
     * showDivider and showTag are read only when an article holder is created, so they must be set
     * before the strip lays out.
     */
    public boolean showDivider = true;

    /**
     * Stays true unless the int constructor receives a value other than 1.
     */
    private boolean isSingleStyle = true;
    public boolean showTag = false;

    /**
     * @param datas 新闻列表数据
     */
    public NoLoopHorizontalRecommendListAdapter(List datas, RecommendWidgetBean recommendWidget) {
        super(datas);
        this.recommendWidget = recommendWidget;
        this.widgetId = recommendWidget.getId() + "";
        this.widgetTitle = recommendWidget.getTitle();
    }

    public NoLoopHorizontalRecommendListAdapter(List datas, RecommendWidgetBean recommendWidget, int recommend_widget_type) {
        super(datas);
        this.isSingleStyle = recommend_widget_type == 1;
        this.recommendWidget = recommendWidget;
        this.widgetId = recommendWidget.getId() + "";
        this.widgetTitle = recommendWidget.getTitle();
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Position is reduced modulo the data size, so a position beyond the list maps back onto
        // it; with 4 items, position 5 reads item 1.
        Object data = getData(position % getDataSize());
        if (data instanceof ColumnBean) {//栏目
            // A style_column of 0 gives the plain column item, and any other value gives the
            // background variant.
            if (recommendWidget.getStyle_column() == 0) {//无背景图
                return TYPE_COLUMN;
            } else {
                return TYPE_COLUMN_BG;
            }
        }
        return TYPE_ARTICLE;
    }

    /**
     * Chains to the two-argument constructor, so isSingleStyle keeps its default of true.
     */
    public NoLoopHorizontalRecommendListAdapter(List datas, RecommendWidgetBean recommendWidget, boolean formBean) {
        this(datas, recommendWidget);
        this.isFromBean = formBean;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_COLUMN) {
            return new HorizontalColumnItemHolder(parent, isFromBean);
        }else if (viewType==TYPE_COLUMN_BG){
            return new HorizontalColumnBgHolder(parent, isFromBean);
        }
        return new HorizontalArticleItemHolder(parent, recommendWidget, isFromBean, isSingleStyle,showDivider,showTag);
    }
}
