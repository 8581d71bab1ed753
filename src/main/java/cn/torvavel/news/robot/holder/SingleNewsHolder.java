/*
 * Shows one news item as a title plus cover image and opens the item's URL through the UrlCallback
 * when tapped. bindView picks the cover in a fixed order: the first special-topic picture for
 * DocType.SPECIAL items, otherwise the first list picture, otherwise a local placeholder drawable.
 */
package cn.torvavel.news.robot.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.type.DocType;
import cn.torvavel.news.robot.R;
import cn.torvavel.news.robot.bean.RobotContentBean;
import cn.torvavel.news.robot.callback.UrlCallback;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

public class SingleNewsHolder extends BaseRecyclerViewHolder<RobotContentBean> {

    @BindView(3520)
    ImageView coverImg;
    @BindView(3519)
    TextView contentTv;
    /**
     * Kept from the constructor and called from the click listener set in bindView.
     */
    private UrlCallback clickListener;

    public SingleNewsHolder(@NonNull ViewGroup parent, UrlCallback clickListener) {
        super(parent, R.layout.module_widget_holder_item_news);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }

    @Override
    public void bindView() {
        contentTv.setText(getData().getList_title());
        // Example: a SPECIAL item with an empty subject picture list fails this test and falls to
        // the list_pics branch, so it can still get a cover from there.
        if (getData().getDoc_type() == DocType.SPECIAL && getData().getWeb_subject_list_pics() != null
                && getData().getWeb_subject_list_pics().size() > 0) {
            ImageLoader.with(itemView.getContext())
                    .load(getData().getWeb_subject_list_pics().get(0))
                    .apply(ImageOptions.defaultOptions())
                    .into(coverImg);
        } else if (getData().getList_pics() != null && getData().getList_pics().size() > 0) {
            ImageLoader.with(itemView.getContext())
                    .load(getData().getList_pics().get(0))
                    .apply(ImageOptions.defaultOptions())
                    .into(coverImg);
        } else {
            // Loading the placeholder explicitly, rather than leaving the view alone, replaces any
            // cover left over from the item this recycled row showed before.
            ImageLoader.with(itemView.getContext())
                    .load(R.drawable.place_holder_zhe_small)
                    .into(coverImg);
        }
        // The listener reads getData() when clicked, so it always uses the row's current item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.openUrl(getData().getUrl());
            }
        });
    }
}
