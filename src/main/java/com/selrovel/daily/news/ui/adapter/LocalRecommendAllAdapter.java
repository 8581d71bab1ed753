/*
 * Chooses a holder for each recommendation by its type and pic_mode. It implements SwitchCallback
 * by storing the checked state in the enabled field, which starts as true.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.callback.SwitchCallback;
import cn.torvavel.news.biz.core.data.news.RecommendBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.holder.news.LocalRecommendCirclePicHolder;
import com.selrovel.daily.list.holder.news.LocalRecommendPicHolder;
import com.selrovel.daily.list.holder.news.LocalRecommendTextHolder;

import java.util.List;

public class LocalRecommendAllAdapter extends BaseRecyclerAdapter<RecommendBean> implements SwitchCallback {


    public LocalRecommendAllAdapter(List<RecommendBean> data) {
        super(data);
    }

    @Override
    public boolean isChecked() {
        return enabled;
    }

    @Override
    public int getAbsItemViewType(int position) {
        // type 1 maps to 0 (text); type 0 maps to its pic_mode when that is 1, 2 or 4; anything
        // else maps to 1, for example type 0 with pic_mode 3.
        RecommendBean data = datas.get(position);

        if(data.getType() == 1){
            return 0;
        }else if(data.getType() == 0){
            if(data.getPic_mode() == 1)
                return 1;
            else if(data.getPic_mode() == 2)
                return 2;
            else if(data.getPic_mode() == 4)
                return 4;
        }

        return 1;
    }

    @Override
    public void setChecked(boolean checked) {
        enabled = checked;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 4 share a holder class that is told which mode to draw, and unknown types
        // fall back to mode 1.
        if (viewType == 0) {
            return new LocalRecommendTextHolder(parent);
        } else if (viewType == 1) {
            return new LocalRecommendPicHolder(parent,1);
        } else if (viewType == 2) {
            return new LocalRecommendCirclePicHolder(parent);
        }else if (viewType == 4) {
            return new LocalRecommendPicHolder(parent,4);
        } else {
            return new LocalRecommendPicHolder(parent,1);
        }
    }

    /**
     * Only read and written through isChecked and setChecked in this class.
     */
    boolean enabled = true;
}
