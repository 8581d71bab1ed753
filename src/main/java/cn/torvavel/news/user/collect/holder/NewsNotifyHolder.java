/*
 * Binds one notification row, which holds either a push message or a dynamic notice, and handles
 * taps on its picture. bindView picks a branch by the runtime type of mData, fills the time, type
 * label, text and picture, and records jumpUrl. onViewClicked opens jumpUrl through Nav when it is
 * set. Because holders are reused, each branch sets the visibility of the type block, text and
 * picture explicitly.
 */
package cn.torvavel.news.user.collect.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.utils.CommonUtils;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;
import cn.torvavel.news.user.api.bean.DynamicNotifyBean;
import cn.torvavel.news.user.api.bean.PushMessageBean;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.List;

public class NewsNotifyHolder extends BaseRecyclerViewHolder {
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_type)
    TextView mTvType;
    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.layout_type)
    LinearLayout mLayoutType;

    /**
     * Target of a picture tap. It is set during bindView and is null when the bound item offers no
     * link.
     */
    private String jumpUrl;

    public NewsNotifyHolder(ViewGroup parent) {
        super(parent, R.layout.module_user_item_news_notify);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        // The row itself takes no taps; only the picture reacts, through onViewClicked.
        itemView.setClickable(false);
        if (mData instanceof PushMessageBean) {
            PushMessageBean pushMessageBean = (PushMessageBean) mData;
            mLayoutType.setVisibility(View.VISIBLE);
            mTvTime.setText(CommonUtils.formatTime(pushMessageBean.getCreated_at()));
            // Types 1, 2 and 3 map to three fixed labels. Any other value leaves the label text
            // from the row's previous binding.
            switch (pushMessageBean.getType()) {
                case 1:
                    mTvType.setText("热点推送");
                    break;
                case 2:
                    mTvType.setText("活动推送");
                    break;
                case 3:
                    mTvType.setText("公告推送");
                    break;
                default:
                    break;
            }
            if (TextUtils.isEmpty(pushMessageBean.getContent())) {
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(pushMessageBean.getContent());
            }
            List<ArticleBean> article_messages = pushMessageBean.getArticle_messages();
            // Only the first article is used: its url becomes the tap target, and its first image,
            // if any, becomes the picture.
            if (article_messages != null && !article_messages.isEmpty() && article_messages.get(0) != null) {
                ArticleBean articleBean = article_messages.get(0);
                jumpUrl = articleBean.getUrl();

                String url = articleBean.urlByIndex(0);
                if (TextUtils.isEmpty(url)) {
                    mIvPicture.setVisibility(View.GONE);
                } else {
                    mIvPicture.setVisibility(View.VISIBLE);
                    ImageLoader.with(mIvPicture).load(url).centerCrop()
                            .apply(ImageOptions.defaultOptions())
                            .into(mIvPicture);
                }

            } else {
                mIvPicture.setVisibility(View.GONE);
                // Cleared so a reused row does not keep the previous item's link.
                jumpUrl = null;
            }
        } else if (mData instanceof DynamicNotifyBean) {

            DynamicNotifyBean dynamicBean = (DynamicNotifyBean) mData;
            // Notices of this kind hide the type block, which the push branch shows.
            mLayoutType.setVisibility(View.GONE);
            if (TextUtils.isEmpty(dynamicBean.getContent())) {
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(dynamicBean.getContent());
            }

            String url = dynamicBean.getImage_url();
            if (TextUtils.isEmpty(url)) {
                mIvPicture.setVisibility(View.GONE);
                jumpUrl = null;
            } else {
                mIvPicture.setVisibility(View.VISIBLE);
                ImageLoader.with(mIvPicture).load(url).centerCrop()
                        .apply(ImageOptions.defaultOptions())
                        .into(mIvPicture);
                // A tap target exists only when there is a picture to tap. It comes from the
                // bean's first indexed url, not from the image url.
                jumpUrl = dynamicBean.urlByIndex(0);
            }

        }
    }

    @OnClick(R2.id.iv_picture)
    public void onViewClicked() {
        // Ignores taps while jumpUrl is null or empty.
        if (!TextUtils.isEmpty(jumpUrl)) {
            Nav.fromContext(itemView.getContext()).to(jumpUrl);
        }
    }
}
