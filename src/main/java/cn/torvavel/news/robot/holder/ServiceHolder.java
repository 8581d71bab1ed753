/*
 * Displays a service search result in a recycler list. The SearchContentBean's name goes into the
 * text view, and its picture URL is loaded into the image with the launcher icon as placeholder;
 * no click handling is attached here.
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

public class ServiceHolder extends BaseRecyclerViewHolder<SearchContentBean> {
    @BindView(3828)
    ImageView serviceImg;
    @BindView(3829)
    TextView contentTv;

    /**
     * The layout id goes to the base class in the super call; ButterKnife then fills both view
     * fields from itemView.
     */
    public ServiceHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_widget_holder_item_service_content);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        contentTv.setText(getData().getName());
        ImageLoader.with(itemView.getContext())
                .load(getData().getPic_url())
                .placeholder(R.mipmap.ic_launcher)
                .into(serviceImg);
    }
}
