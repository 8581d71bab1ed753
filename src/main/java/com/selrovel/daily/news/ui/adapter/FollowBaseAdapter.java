/*
 * Decides how each entry of a followed-news list is drawn, and stops the shared video player when
 * its row leaves the screen. getAbsItemViewType looks at the entry's class to pick one of the
 * VIEW_TYPE constants; for articles it checks the recommend widget first and then the doc type.
 * onAbsCreateViewHolder turns that constant into a holder, handing over liveFlag, columnId and
 * columnName as they stand when the holder is built. getArticleItemSize counts only article
 * entries, so subclasses can send it as a paging offset.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.ColumnWidget;
import cn.torvavel.news.biz.core.data.DataRedShipListBean;
import cn.torvavel.news.biz.core.data.HotColumnWrapperBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;

import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.holder.HotColumnListHolder;
import com.selrovel.daily.list.holder.NewsActivityHolder;
import com.selrovel.daily.list.holder.NewsColumnHolder;
import com.selrovel.daily.list.holder.NewsLiveHolder;
import com.selrovel.daily.list.holder.NewsSpecialHolder;
import com.selrovel.daily.list.holder.NewsVideoHolder;
import com.selrovel.daily.list.holder.PeopleLookingHolder;
import com.selrovel.daily.list.holder.SeeWordHolder;
import com.selrovel.daily.news.bean.type.DocType;

import java.util.List;

public class FollowBaseAdapter extends BaseRecyclerAdapter {

    /**
     * The VIEW_TYPE values must match between getAbsItemViewType and onAbsCreateViewHolder; 0
     * stands for no specific type and ends up as the special holder.
     */
    public static final int VIEW_TYPE_ACTIVITY = 6;     // 活动样式
    public static final int VIEW_TYPE_SPECIAL = 7;      // 专题样式
    public static final int VIEW_TYPE_VIDEO = 8;        // 视频样式
    public static final int VIEW_TYPE_LIVE = 9;         // 直播样式
    public static final int VIEW_TYPE_COLUMN = 10;     // 栏目样式
    public static final int VIEW_TYPE_PEOPLE_LOOKING = 11;//大家都在看
    public static final int VIEW_TYPE_SEE_WORD = 12;
    public static final int VIEW_TYPE_HOT_COLUMN = 13;



    protected boolean autoPlayEnabled;
    /**
     * Read only when a column holder is built, so columnId and columnName must be set before the
     * list binds; holders already created keep the old values.
     */
    public String columnId;
    public String columnName;
    /**
     * Passed to every live holder when it is created.
     */
    protected boolean liveFlag;

    public FollowBaseAdapter(List list) {
        super(list);
    }

    /**
     * Only ref_type 2 selects a style (see-word); every other value returns 0, which tells the
     * caller to fall back to the doc type.
     */
    private int getRecommendType(RecommendWidgetBean widgetBean) {
        if (widgetBean.getRef_type() == 2)
            return VIEW_TYPE_SEE_WORD;

        return 0;
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Stays 0 for entries of any other class, and then maps to the special holder.
        Object oItem = getData(position);
        int type = 0;
        if (oItem instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) oItem;

            // The widget check comes first, so an article with a ref_type 2 widget shows as
            // see-word whatever its doc type.
            if (articleBean.getRecommend_widget() != null) {
                int recommendType = getRecommendType(articleBean.getRecommend_widget());
                if (recommendType != 0)
                    return recommendType;
            }

            switch (articleBean.getDoc_type()) {
                case DocType.SPECIAL:
                    type = VIEW_TYPE_SPECIAL;
                    break;
                case DocType.ACTIVITY:
                    type = VIEW_TYPE_ACTIVITY;
                    break;
                case DocType.LIVE:
                    type = VIEW_TYPE_LIVE;
                    break;
                case DocType.VIDEO:
                    type = VIEW_TYPE_VIDEO;
                    break;
                // Unrecognised doc types fall back to the special style.
                default:
                    type = VIEW_TYPE_SPECIAL;
            }
        } else if (oItem instanceof ColumnWidget) {
            type = VIEW_TYPE_COLUMN;
        } else if (oItem instanceof HotColumnWrapperBean){
            type = VIEW_TYPE_HOT_COLUMN;
        }else if (oItem instanceof java.util.List){
            // Only the first element is checked: a non-empty list whose head is a
            // DataRedShipListBean.ColumnWidget becomes people-looking, while an empty list keeps
            // type 0.
            List list = (List) oItem;
            if(list.size() > 0){
                if( list.get(0) instanceof  DataRedShipListBean.ColumnWidget){
                    type = VIEW_TYPE_PEOPLE_LOOKING;
                }
            }
        }
        return type;
    }

    /**
     * Counts ArticleBean entries only, skipping column widgets, wrappers and lists; for [article,
     * ColumnWidget, article] it returns 2, and a null datas gives 0.
     */
    public int getArticleItemSize() {
        int size = 0;
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i) instanceof ArticleBean) {
                    size++;
                }
            }
        }
        return size;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_SPECIAL:
                holder = new NewsSpecialHolder(parent);
                break;
            case VIEW_TYPE_LIVE:
                holder = new NewsLiveHolder(parent, liveFlag);
                break;
            case VIEW_TYPE_ACTIVITY:
                holder = new NewsActivityHolder(parent);
                break;
            case VIEW_TYPE_VIDEO:
                holder = new NewsVideoHolder(parent);
                break;
            case VIEW_TYPE_COLUMN:
                holder = new NewsColumnHolder(parent, columnId, columnName);
                break;
            case VIEW_TYPE_PEOPLE_LOOKING:
                holder = new PeopleLookingHolder(parent);
                break;
            case VIEW_TYPE_SEE_WORD:
                holder = new SeeWordHolder(parent);
                break;
            case VIEW_TYPE_HOT_COLUMN:
                holder = new HotColumnListHolder(parent);
                break;
            // Type 0 and any unknown value land here, so every entry still gets a holder.
            default:
                holder = new NewsSpecialHolder(parent);
                break;
        }
        return holder;
    }

    /**
     * Only the item view's direct children are checked. If one is the player's current play
     * container, playback is released and its controller views are removed, so the video does not
     * keep playing off screen. The loop returns after the first match.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        View itemView = holder.itemView;
        if (itemView instanceof ViewGroup) {
            ViewGroup itemGroup = (ViewGroup) itemView;
            //检查播放器
            for (int i = 0; i < itemGroup.getChildCount(); i++) {
                final View child = itemGroup.getChildAt(i);
                // The builder is null when no player has been set up, so it is checked before its
                // play container is read.
                if (DailyPlayerManager.getInstance().getBuilder() != null && child == DailyPlayerManager.getInstance().getBuilder().getPlayContainer()) {
                    DailyPlayerManager.getInstance().release();
                    DailyPlayerManager.getInstance().removeControllerViews(DailyPlayerManager.getInstance().getBuilder().getPlayContainer());
                    return;
                }
            }
        }
    }


}
