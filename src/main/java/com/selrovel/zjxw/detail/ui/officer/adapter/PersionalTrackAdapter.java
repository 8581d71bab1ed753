/*
 * Shows an officer's résumé entries as a list, one OfficalTrackHolder per entry. setResumes
 * replaces the adapter's data with the given entries in order, and flags each entry whose year
 * equals the year of the entry before it.
 */
package com.selrovel.zjxw.detail.ui.officer.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.data.news.OfficalDetailBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.zjxw.detail.ui.officer.holder.OfficalTrackHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 履历适配器
 */
public class PersionalTrackAdapter extends BaseRecyclerAdapter {

    public PersionalTrackAdapter() {
        super(new ArrayList());
    }

    /**
     * Clears the data, then copies the entries while setting each one's sameYear flag. The first
     * entry is false, and entry i+1 is true only when its year equals entry i's. For years 7, 7, 4
     * the flags are false, true, false. The flags are written onto the passed beans themselves.
     */
    public void setResumes(List<OfficalDetailBean.OfficerBean.ResumesBean> resumes) {
        datas.clear();
        if (resumes != null) {
            for (int i = 0; i < resumes.size(); i++) {
                OfficalDetailBean.OfficerBean.ResumesBean resumesBean = resumes.get(i);
                if (i == 0) {
                    resumesBean.setSameYear(false);
                }
                if (resumes.size() > 1) {
                    if (i < resumes.size() - 1) {
                        if (resumesBean.getYear() == resumes.get(i + 1).getYear()) {
                            resumes.get(i + 1).setSameYear(true);
                        } else {
                            resumes.get(i + 1).setSameYear(false);
                        }
                    }
                }
                datas.add(resumesBean);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type, whatever the viewType.
        return new OfficalTrackHolder(parent);
    }
}
