/*
 * Shows recommended words as one flat list: a news-tab marker, the words of type 1, an area-tab
 * marker, the remaining words, then a complete marker. Integer markers and ProposalWordBean
 * entries share the list, and each entry decides its own view type. Word holders report selection
 * changes through onSelectChanged, which refreshes the latest complete holder's button. A click on
 * that button hands the comma-joined ids of the selected words to OnCompleteListener.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.data.news.ProposalWordBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.holder.news.RecommendHolder;
import com.selrovel.daily.news.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendWordAdapter extends BaseRecyclerAdapter implements RecommendHolder.OnWordSelectListener {
    public static final Integer TYPE_NEWS_TAB = 1;
    public static final Integer TYPE_AREA_TAB = 2;
    public static final Integer TYPE_COMPLETE = 3;
    /**
     * Set each time a complete holder is created, so that selection changes can reach its button;
     * null until the complete row is first created.
     */
    private CompleteViewHolder completeViewHolder;
    private OnCompleteListener listener;

    /**
     * @param data 必须是可变list，构造时会从中移除 type 为 1 的条目
     */
    public RecommendWordAdapter(List<ProposalWordBean> data, OnCompleteListener listener) {
        super(null);
        this.listener = listener;
        List<Object> newData = new ArrayList<>();

        newData.add(TYPE_NEWS_TAB);

        if(data != null) {
            for (int i = 0; i < data.size(); i++) {
                ProposalWordBean bean  = data.get(i);
                // Removing from the caller's list moves the type-1 words out, and the decrement
                // rechecks the index that the next element shifted into. For [A(1), B(1), C(2)]
                // the list becomes [news tab, A, B, area tab, C, complete], and data keeps only C.
                if(bean.getType() == 1) {
                    newData.add(data.remove(i));
                    i--;
                }
            }

            newData.add(TYPE_AREA_TAB);
            newData.addAll(data);
        }

        newData.add(TYPE_COMPLETE);

        setData(newData);
    }

    private boolean hasSelectedWord() {
        // With no list the button stays enabled; otherwise it is enabled only when at least one
        // word is selected.
        if(datas == null) return true;
        for(Object o : datas) {
            if(o instanceof ProposalWordBean) {
                if(((ProposalWordBean) o).isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Joins the ids of selected words in list order, so ids 5 and 9 give "5,9"; with none selected
     * the result is empty.
     */
    private String getSelectedIds() {
        StringBuffer sb = new StringBuffer();
        if(datas != null) {
            for(Object o : datas) {
                if(o instanceof ProposalWordBean) {
                    if(((ProposalWordBean) o).isSelected()) {
                        if(sb.length() > 0) sb.append(",");
                        sb.append(((ProposalWordBean) o).getId());
                    }
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void onSelectChanged() {
        if(completeViewHolder != null) {
            completeViewHolder.updateButtonState();
        }

    }

    /**
     * 完成选择的按钮
     */
    public class CompleteViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.btn_complete)
        Button mBtnComplete;

        public CompleteViewHolder(ViewGroup parent) {
            super(inflate(R.layout.module_news_recommend_complete, parent, false));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView() {
            // Only the button reacts to clicks, not the row around it.
            itemView.setClickable(false);
            updateButtonState();
        }

        public void updateButtonState() {
            mBtnComplete.setEnabled(hasSelectedWord());
        }

        @OnClick(R.id.btn_complete)
        public void onViewClicked() {
            if(listener != null) {
                listener.onComplete(getSelectedIds());
            }
        }
    }

    @Override
    protected boolean isEmptyData() {
        // Three entries means only the news-tab, area-tab and complete markers are left, with no
        // words.
        return datas == null || datas.size() == 3;
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object obj = datas.get(position);
        // Markers are Integer objects, so equals matches them by value, and a word bean falls
        // through to the base type.
        if(TYPE_NEWS_TAB.equals(obj)) return TYPE_NEWS_TAB;
        if(TYPE_AREA_TAB.equals(obj)) return TYPE_AREA_TAB;
        if(TYPE_COMPLETE.equals(obj)) return TYPE_COMPLETE;
        return super.getAbsItemViewType(position);
    }

    public boolean isSpecialType(int viewType) {
        // Reads the entry at the given index and reports whether it is one of the three markers
        // rather than a word.
        Object obj = getData(viewType);

        return TYPE_COMPLETE.equals(obj) || TYPE_NEWS_TAB.equals(obj) || TYPE_AREA_TAB.equals(obj);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if(TYPE_NEWS_TAB.intValue() == viewType) {
            return new com.selrovel.daily.local.ui.holder.StaticViewHolder(parent, R.layout.module_news_recommend_tab_news);
        } else if(TYPE_AREA_TAB.intValue() == viewType) {
            return new com.selrovel.daily.local.ui.holder.StaticViewHolder(parent, R.layout.module_news_recommend_tab_area);
        } else if(TYPE_COMPLETE.intValue() == viewType) {
            // Stored as well as returned, so that onSelectChanged can update this holder's button.
            return completeViewHolder = new CompleteViewHolder(parent);
        } else {
            // ProposalWordBean item
            return new RecommendHolder(parent, this);
        }
    }

    public interface OnCompleteListener {
        void onComplete(String ids);
    }
}
