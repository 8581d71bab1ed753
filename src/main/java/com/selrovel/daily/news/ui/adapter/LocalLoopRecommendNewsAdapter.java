/*
 * Picks one of four recommend holders for a looping list by mapping each item's type and pic mode
 * to a view type. Positions are folded by modulo the data size before lookup, so repeated
 * positions reuse the same beans. sourcePage, sourceTag and enabled are handed to each holder when
 * it is created.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.ViewGroup;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.adapter.LoopAdapter;
import com.selrovel.daily.news.bean.RecommendBean;
import com.selrovel.daily.news.ui.adapter.helper.EnabledState;
import com.selrovel.daily.news.ui.holder.LocalRecommendCirclePicHolder;
import com.selrovel.daily.news.ui.holder.LocalRecommendLongPicHolder;
import com.selrovel.daily.news.ui.holder.LocalRecommendPicHolder;
import com.selrovel.daily.news.ui.holder.LocalRecommendTextHolder;

import java.util.List;

public class LocalLoopRecommendNewsAdapter extends LoopAdapter implements EnabledState {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_PIC = 1;
    public static final int TYPE_CIRCLE_PIC = 2;
    public static final int TYPE_LONG_PIC = 3;
    private String sourcePage;
    private String sourceTag;
    /**
     * Read only at holder creation, so setEnabled affects holders made afterward. Existing holders
     * keep the value they were given.
     */
    boolean enabled = true;


    public LocalLoopRecommendNewsAdapter(List list, String sourcePage, String sourceTag) {
        super(list);
        this.sourcePage = sourcePage;
        this.sourceTag = sourceTag;
    }

    @Override
    public int getAbsItemViewType(int position) {
        // For example, with 4 beans, position 9 reads the bean at index 1.
        int repositon=position%getDataSize();
        Object data=getData(repositon);
        // Items that are not RecommendBean fall through to TYPE_PIC.
        if (data instanceof RecommendBean) {
            RecommendBean bean = (RecommendBean) data;
            // Type 1 is text. Type 0 uses pic mode 1, 2 or 3. Any other type or pic mode ends as
            // TYPE_PIC.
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
            // Unknown view types fall back to the picture holder.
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
