/*
 * Maps recommend beans in a plain list to four holder types, using each position directly as the
 * list index. The view type comes from the bean's type and pic mode, and onAbsCreateViewHolder
 * builds the matching holder, passing along sourcePage, sourceTag and the current enabled value.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.ViewGroup;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.news.bean.RecommendBean;
import com.selrovel.daily.news.ui.adapter.helper.EnabledState;
import com.selrovel.daily.news.ui.holder.LocalRecommendCirclePicHolder;
import com.selrovel.daily.news.ui.holder.LocalRecommendLongPicHolder;
import com.selrovel.daily.news.ui.holder.LocalRecommendPicHolder;
import com.selrovel.daily.news.ui.holder.LocalRecommendTextHolder;

import java.util.List;

public class LocalRecommendNewsAdapter extends BaseRecyclerAdapter<RecommendBean> implements EnabledState {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_PIC = 1;
    public static final int TYPE_CIRCLE_PIC = 2;
    public static final int TYPE_LONG_PIC = 3;
    private String sourcePage;
    private String sourceTag;
    /**
     * Copied into each holder as it is created, so a later setEnabled does not reach holders that
     * already exist.
     */
    boolean enabled = true;


    public LocalRecommendNewsAdapter(List list, String sourcePage, String sourceTag) {
        super(list);
        this.sourcePage = sourcePage;
        this.sourceTag = sourceTag;
    }

    @Override
    public int getAbsItemViewType(int position) {
        // No modulo is applied, so the position must lie within datas.
        RecommendBean bean = datas.get(position);
        // Type 1 gives TYPE_TEXT. Type 0 with pic mode 1, 2 or 3 gives PIC, CIRCLE_PIC or
        // LONG_PIC. Anything else, including type 0 with another pic mode, gives TYPE_PIC.
        if (bean.getType() == 1) {
            return TYPE_TEXT;
        } else if (bean.getType() == 0) {
            if (bean.getPic_mode() == 1) {
                return TYPE_PIC;
            } else if (bean.getPic_mode() == 2) {
                return TYPE_CIRCLE_PIC;
            } else if (bean.getPic_mode() == 3) {
                return TYPE_LONG_PIC;
            }
        }
        return TYPE_PIC;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TEXT) {
            return new LocalRecommendTextHolder(parent, sourcePage, sourceTag, enabled);
        } else if (viewType == TYPE_PIC) {
            return new LocalRecommendPicHolder(parent, sourcePage, sourceTag, enabled);
        } else if (viewType == TYPE_CIRCLE_PIC) {
            return new LocalRecommendCirclePicHolder(parent, sourcePage, sourceTag, enabled);
        } else if (viewType == TYPE_LONG_PIC) {
            return new LocalRecommendLongPicHolder(parent, sourcePage, sourceTag, enabled);
        } else {
            // Unknown view types get the picture holder.
            return new LocalRecommendPicHolder(parent, sourcePage, sourceTag, enabled);
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
