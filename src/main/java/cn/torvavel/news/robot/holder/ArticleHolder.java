package cn.torvavel.news.robot.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.robot.R;
import cn.torvavel.news.robot.R2;
import cn.torvavel.news.robot.bean.RobotArticleBean;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

/**
 * 单篇文章的Holder
 */

public class ArticleHolder extends BaseRecyclerViewHolder<RobotArticleBean> {

    @BindView(R2.id.article_content_cover_img)
    ImageView coverImg;

    @BindView(R2.id.article_content_content_tv)
    TextView contentTv;

    /**
     * Inflates the article item layout and binds the cover and title views before any call to
     * bindView.
     */
    public ArticleHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_widget_holder_item_article_content_detail);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        contentTv.setText(getData().getList_title());

        // Only the first picture is used as the cover. With a null or empty list the placeholder
        // is loaded instead, which also replaces a cover still loading for a recycled row.
        if (getData().getList_pics() != null && getData().getList_pics().size() > 0) {
            ImageLoader.with(itemView.getContext())
                    .load(getData().getList_pics().get(0))
                    .placeholder(R.mipmap.ic_launcher)
                    .into(coverImg);
        } else {
            ImageLoader.with(itemView.getContext())
                    .load(R.mipmap.ic_launcher)
                    .into(coverImg);
        }
    }
}
