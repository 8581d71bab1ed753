/*
 * Feeds an endlessly looping strip of local recommendations, choosing a holder for each
 * RecommendBean by its type and picture mode. LoopAdapter reports a huge item count, so each
 * position is first wrapped onto the real data before its bean is read. The page name, the page id
 * and the loopEnabled switch (exposed through SwitchCallback) are passed to each holder when it is
 * created.
 */
package com.selrovel.daily.list.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.callback.SwitchCallback;
import cn.torvavel.news.biz.core.data.news.RecommendBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.holder.news.LocalRecommendCirclePicHolder;
import com.selrovel.daily.list.holder.news.LocalRecommendLongPicHolder;
import com.selrovel.daily.list.holder.news.LocalRecommendPicHolder;
import com.selrovel.daily.list.holder.news.LocalRecommendTextHolder;

import java.util.List;

public class LocalLoopRecommendNewsAdapter extends LoopAdapter implements SwitchCallback {

    private String pageName, pageId;

    public LocalLoopRecommendNewsAdapter(List datas, String pageName, String pageId) {
        super(datas);
        this.pageName = pageName;
        this.pageId = pageId;
    }

    /**
     * Holder kinds. The numbers are only keys shared between getAbsItemViewType and
     * onAbsCreateViewHolder.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_PIC = 1;
    public static final int TYPE_CIRCLE_PIC = 2;
    public static final int TYPE_LONG_PIC = 3;
    public static final int TYPE_PIC_MODE_4 = 4;

    /**
     * Read only when a holder is created, so setChecked affects holders made after the call, not
     * ones already on screen.
     */
    boolean loopEnabled = true;


    @Override
    public boolean isChecked() {
        return loopEnabled;
    }

    @Override
    public int getAbsItemViewType(int position) {
        int size = getDataSize();
        // Wraps the endless position onto the data: with 3 items, position 7 reads item 1.
        position = position % size;

        Object data = getData(position);
        // Bean type 1 is text, and type 0 picks by pic_mode 1 to 4. Anything else, including
        // non-RecommendBean data, returns TYPE_PIC.
        if (data instanceof RecommendBean) {
            if (((RecommendBean) data).getType() == 1) {
                return TYPE_TEXT;
            } else if (((RecommendBean) data).getType() == 0) {
                if (((RecommendBean) data).getPic_mode() == 1) {
                    return TYPE_PIC;
                } else if (((RecommendBean) data).getPic_mode() == 2) {
                    return TYPE_CIRCLE_PIC;
                } else if (((RecommendBean) data).getPic_mode() == 3) {
                    return TYPE_LONG_PIC;
                } else if (((RecommendBean) data).getPic_mode() == 4) {
                    return TYPE_PIC_MODE_4;
                }
            }
        }
        return TYPE_PIC;
    }

    @Override
    public void setChecked(boolean loop) {
        this.loopEnabled = loop;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_PIC, TYPE_PIC_MODE_4 and any unknown type all build LocalRecommendPicHolder,
        // differing only in the picture mode passed. TYPE_PIC and the fallback pass 1, and
        // TYPE_PIC_MODE_4 passes 4.
        if (viewType == TYPE_TEXT)
            return new LocalRecommendTextHolder(parent, pageName, pageId, loopEnabled);
        else if (viewType == TYPE_PIC)
            return new LocalRecommendPicHolder(parent, pageName, pageId, 1, loopEnabled);
        else if (viewType == TYPE_CIRCLE_PIC)
            return new LocalRecommendCirclePicHolder(parent, pageName, pageId, loopEnabled);
        else if (viewType == TYPE_LONG_PIC)
            return new LocalRecommendLongPicHolder(parent, pageName, pageId, loopEnabled);
        else if (viewType == TYPE_PIC_MODE_4)
            return new LocalRecommendPicHolder(parent, pageName, pageId, 4, loopEnabled);
        else
            return new LocalRecommendPicHolder(parent, pageName, pageId, 1, loopEnabled);
    }
}
