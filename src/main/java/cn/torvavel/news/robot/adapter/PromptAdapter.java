/*
 * Recycler adapter for the row of prompt tabs, which shows each tab's recommend_content text with
 * spacer views at both ends. Every view type gets a PromptHolder, and ButterKnife binds its fields
 * from the row layout.
 */
package cn.torvavel.news.robot.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.robot.R;
import cn.torvavel.news.robot.R2;
import cn.torvavel.news.robot.bean.PromptTabBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 *底部导航
 */
public class PromptAdapter extends BaseRecyclerAdapter {

    public PromptAdapter(List list) {
        super(list);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromptHolder(parent) ;
    }

    class PromptHolder extends BaseRecyclerViewHolder<PromptTabBean>{

        @BindView(R2.id.view_left)
        View leftView;

        @BindView(R2.id.bottomtab_content_tv)
        TextView contentTv;

        @BindView(R2.id.view_right)
        View rightView;

        public PromptHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.module_widget_holder_item_bottomtab);
            // Binding has to follow super, which provides itemView from the row layout.
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bindView() {
            // The left spacer shows only on the first row and the right spacer only on the last.
            // With three tabs, row 0 shows the left, row 2 shows the right and row 1 shows
            // neither; a single tab shows both.
            if(getAdapterPosition() == 0){
                leftView.setVisibility(View.VISIBLE);
            } else {
                leftView.setVisibility(View.GONE);
            }
            if(getAdapterPosition() == getDataSize() - 1){
                rightView.setVisibility(View.VISIBLE);
            } else {
                rightView.setVisibility(View.GONE);
            }
            contentTv.setText(getData().getRecommend_content());
        }
    }


}
