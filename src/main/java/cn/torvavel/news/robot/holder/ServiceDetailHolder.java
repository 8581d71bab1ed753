/*
 * Shows one service entry in a recycler list. It binds the name text and picture from a
 * RobotContentBean, and when the row is tapped it passes the entry's service URL to the supplied
 * UrlCallback.
 */
package cn.torvavel.news.robot.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.robot.R;
import cn.torvavel.news.robot.bean.RobotContentBean;
import cn.torvavel.news.robot.callback.UrlCallback;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

public class ServiceDetailHolder extends BaseRecyclerViewHolder<RobotContentBean> {
    @BindView(3830)
    ImageView serviceImg;
    @BindView(3831)
    TextView contentTv;
    /**
     * Set once in the constructor and read again on every click of the row.
     */
    private UrlCallback clickListener;

    public ServiceDetailHolder(@NonNull ViewGroup parent, UrlCallback clickListener) {
        super(parent, R.layout.module_widget_holder_item_service_detail);
        // Binding has to follow the super call, because the two view fields are looked up under
        // itemView.
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }

    @Override
    public void bindView() {
        contentTv.setText(getData().getName());
        // The launcher icon is shown while the picture URL loads.
        ImageLoader.with(itemView.getContext())
                .load(getData().getPic_url())
                .placeholder(R.mipmap.ic_launcher)
                .into(serviceImg);
        // The listener is replaced on each bind and calls getData() only at click time, so a
        // recycled row opens the URL of the item it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.openUrl(getData().getService_url());
            }
        });
    }
}
