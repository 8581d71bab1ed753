/*
 * Lists local recommendations without looping. It chooses a holder for each RecommendBean by its
 * type and picture mode. Each holder receives the page name, the page id and the enabled flag
 * exposed through SwitchCallback. The flag is copied into each holder when it is built, so the
 * order of setChecked and holder creation decides what a row sees.
 */
package com.selrovel.daily.list.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.callback.SwitchCallback;
import cn.torvavel.news.biz.core.data.news.RecommendBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.holder.news.LocalRecommendCirclePicHolder;
import com.selrovel.daily.list.holder.news.LocalRecommendLongPicHolder;
import com.selrovel.daily.list.holder.news.LocalRecommendPicHolder;
import com.selrovel.daily.list.holder.news.LocalRecommendTextHolder;

import java.util.List;

public class LocalRecommendNewsAdapter extends BaseRecyclerAdapter<RecommendBean> implements SwitchCallback {
    private String pageName, pageId;

    public LocalRecommendNewsAdapter(List datas, String pageName, String pageId) {
        super(datas);
        this.pageName = pageName;
        this.pageId = pageId;
    }

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_PIC = 1;
    public static final int TYPE_CIRCLE_PIC = 2;
    public static final int TYPE_LONG_PIC = 3;
    public static final int TYPE_PIC_MODE_4 = 4;

    /**
     * Read only at holder creation, so setChecked changes rows built after the call, not those
     * already created.
     */
    boolean enabled = true;

    @Override
    public boolean isChecked() {
        return enabled;
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Reads datas directly, so position must lie inside the list. Unlike the looping variant,
        // nothing wraps it first.
        RecommendBean bean = datas.get(position);

        // Bean type 1 maps to TYPE_TEXT (0), and type 0 picks by pic_mode. Anything else returns
        // TYPE_PIC.
        if (bean.getType() == 1)
            return TYPE_TEXT;
        else if (bean.getType() == 0) {
            if (bean.getPic_mode() == 1) {
                return TYPE_PIC;
            } else if (bean.getPic_mode() == 2) {
                return TYPE_CIRCLE_PIC;
            } else if (bean.getPic_mode() == 3) {
                return TYPE_LONG_PIC;
            } else if (bean.getPic_mode() == 4) {
                return TYPE_PIC_MODE_4;
            }
        }
        return TYPE_PIC;
    }

    @Override
    public void setChecked(boolean hasBackground) {
        // Whatever the caller's argument means, it is stored in enabled, the flag every new holder
        // receives.
        this.enabled = hasBackground;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Text, circle-picture and long-picture types get their own holders. The picture type,
        // mode 4 and any unknown type share LocalRecommendPicHolder, with mode 1 or 4.
        if (viewType == TYPE_TEXT)
            return new LocalRecommendTextHolder(parent, pageName, pageId, enabled);
        else if (viewType == TYPE_PIC)
            return new LocalRecommendPicHolder(parent, pageName, pageId, 1, enabled);
        else if (viewType == TYPE_CIRCLE_PIC)
            return new LocalRecommendCirclePicHolder(parent, pageName, pageId, enabled);
        else if (viewType == TYPE_LONG_PIC)
            return new LocalRecommendLongPicHolder(parent, pageName, pageId, enabled);
        else if(viewType == TYPE_PIC_MODE_4){
            return new LocalRecommendPicHolder(parent, pageName, pageId, 4, enabled);
        }
        else
            return new LocalRecommendPicHolder(parent, pageName, pageId, 1, enabled);
    }
}
