/*
 * Displays a subscription search result in a recycler list. The SearchContentBean's name fills the
 * text view, and its picture URL is loaded into the image, with the launcher icon as placeholder;
 * no click handler is set.
 */
package cn.torvavel.news.robot.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.robot.R;
import cn.torvavel.news.robot.bean.SearchContentBean;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

public class SubscribeHolder extends BaseRecyclerViewHolder<SearchContentBean> {
    @BindView(3901)
    ImageView subscribeImg;
    @BindView(3896)
    TextView contentTv;

    /**
     * The layout id is passed in the super call, and ButterKnife then binds the two view fields
     * under itemView.
     */
    public SubscribeHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_widget_holder_item_subscribe_content);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void bindView() {
        contentTv.setText(getData().getName());
        ImageLoader.with(itemView.getContext())
                .load(getData().getPic_url())
                .placeholder(R.mipmap.ic_launcher)
                .into(subscribeImg);
    }
}
