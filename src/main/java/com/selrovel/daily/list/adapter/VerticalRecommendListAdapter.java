/*
 * RecyclerView adapter for the article list of a vertical recommend widget. Only the first row may
 * use a large layout chosen by doc_type; every later row, and a first row with no image, uses the
 * text layout. The view type picked in getAbsItemViewType selects the holder class in
 * onAbsCreateViewHolder, and each holder takes the current showSubtitle setting when it is
 * created.
 */
package com.selrovel.daily.list.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.holder.RecommendVideoLargeImageHolder;
import com.selrovel.daily.list.holder.SuperNewsHolder;
import com.selrovel.daily.list.holder.recommend.RecommendAtlasLargeImageHolder;
import com.selrovel.daily.list.holder.recommend.RecommendNewsTextHolder;
import com.selrovel.daily.list.holder.recommend.RecommendNewsTextImageHolder;
import com.selrovel.daily.list.holder.recommend.RecommendSpecialLargeImageHolder;

import java.util.List;

public class VerticalRecommendListAdapter extends BaseRecyclerAdapter<ArticleBean> {

    /**
     * View-type ids passed from getAbsItemViewType to onAbsCreateViewHolder.
     */
    public static final int TYPE_NEWS_TEXT_IMAGE = 1;
    public static final int TYPE_NEWS_TEXT = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_ATLAS = 4;
    public static final int TYPE_SPECIAL = 5;

    /**
     * Read only when a holder is created, so a change affects only holders created after it.
     */
    public boolean showSubtitle = false;
    boolean pending;


    public VerticalRecommendListAdapter(List<ArticleBean> datas) {
        super(datas);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Rows after the first skip the doc_type check. Example: position 2 is always
        // TYPE_NEWS_TEXT, whatever its article.
        if (position > 0) {//position大于0时都只显示单独类型为图文无图的样式
            return TYPE_NEWS_TEXT;
        }

        ArticleBean articleBean = getData(position);
        // A first item with no image at index 0 falls back to text, because the large layouts
        // below need an image.
        if (TextUtils.isEmpty(articleBean.urlByIndex(0))) {//微件第一条数据为无图时
            return TYPE_NEWS_TEXT;
        }

        // Example: a first item with an image and doc_type 9 gives TYPE_VIDEO, doc_type 5 gives
        // TYPE_SPECIAL, and any other doc_type such as 3 gives TYPE_ATLAS.
        if (articleBean.getDoc_type() == 8
                || articleBean.getDoc_type() == 9
                || articleBean.getDoc_type() == 11) {//视频
            return TYPE_VIDEO;
        } else if (articleBean.getDoc_type() == 5) {//专题
            return TYPE_SPECIAL;
        } else {//图集
            return TYPE_ATLAS;
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Every branch, including the fallback, passes showSubtitle to the new holder through
        // setSelected.
        switch (viewType) {
            case TYPE_ATLAS:
                RecommendAtlasLargeImageHolder atlasHolder = new RecommendAtlasLargeImageHolder(parent);
                atlasHolder.setSelected(showSubtitle);
                return atlasHolder;
            case TYPE_NEWS_TEXT:
                SuperNewsHolder textHolder = new RecommendNewsTextHolder(parent);
                textHolder.setSelected(showSubtitle);
                return textHolder;
            case TYPE_NEWS_TEXT_IMAGE:
                SuperNewsHolder imageHolder = new RecommendNewsTextImageHolder(parent);
                imageHolder.setSelected(showSubtitle);
                return imageHolder;
            case TYPE_SPECIAL:
                SuperNewsHolder superNewsHolder = new RecommendSpecialLargeImageHolder(parent);
                superNewsHolder.setSelected(showSubtitle);
                return superNewsHolder;
            case TYPE_VIDEO:
                RecommendVideoLargeImageHolder largeImageHolder = new RecommendVideoLargeImageHolder(parent);
                // The video holder receives the adapter's whole data list, not only its own item.
                largeImageHolder.setVideoList(this.datas);
                largeImageHolder.setSelected(showSubtitle);
                return largeImageHolder;
            default:
                SuperNewsHolder defaultHolder = new RecommendNewsTextHolder(parent);
                defaultHolder.setSelected(showSubtitle);
                return defaultHolder;
        }
    }

}
