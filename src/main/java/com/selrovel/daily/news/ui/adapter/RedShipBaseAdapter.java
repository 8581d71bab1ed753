/*
 * Chooses between a text row and an image-text row for each entry in a list of ArticleBean.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.holder.news.RedShipImageTextHolder;
import com.selrovel.daily.list.holder.news.RedShipTextHolder;

import java.util.List;

public class RedShipBaseAdapter extends BaseRecyclerAdapter<ArticleBean> {

    private static final int TYPE_TEXT = 1;
    private static final int TYPE_IMAGE_TEXT = 2;

    public RedShipBaseAdapter(List<ArticleBean> datas) {
        super(datas);
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object data = getData(position);
        if(data instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) data;
            // Style 2 with at least one picture gives the image-text row; any other article gives
            // the text row, and a non-article entry gets type 0.
            if(articleBean.getList_style() == 2 && articleBean.getList_pics().size() > 0) {
                return TYPE_IMAGE_TEXT;
            } else {
                return TYPE_TEXT;
            }
        }
        return 0;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_TEXT) {
            return new RedShipTextHolder(parent);
        } else if(viewType == TYPE_IMAGE_TEXT) {
            return new RedShipImageTextHolder(parent);
        }

        // Type 0 and any unknown type fall back to the text row.
        return new RedShipTextHolder(parent);
    }
}
