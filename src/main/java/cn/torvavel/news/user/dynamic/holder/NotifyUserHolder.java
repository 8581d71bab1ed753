/*
 * Binds one notification row: the reply text, the content text and up to three images from the
 * bean's image list. Each text view is hidden when its text is empty. The picture strip is hidden
 * when the list is null or empty, and otherwise each of its three slots loads its own url.
 */
package cn.torvavel.news.user.dynamic.holder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;
import cn.torvavel.news.user.api.bean.DynamicNotifyBean;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

public class NotifyUserHolder extends BaseRecyclerViewHolder<DynamicNotifyBean> {
    @BindView(R2.id.tv_reply)
    TextView mTvReply;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.iv_1)
    ImageView mIv1;
    @BindView(R2.id.iv_2)
    ImageView mIv2;
    @BindView(R2.id.iv_3)
    ImageView mIv3;
    @BindView(R2.id.ll_pics)
    LinearLayout mLlPics;

    public NotifyUserHolder(ViewGroup parent) {
        super(parent, R.layout.module_user_notify_item_text);
        // Views are bound once here; bindView only updates them for each new item.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        // Clears whatever click listener the item view had before, so these rows do nothing when
        // tapped.
        itemView.setOnClickListener(null);
        if (TextUtils.isEmpty(mData.getReply_content())) {
            mTvReply.setVisibility(View.GONE);
        } else {
            mTvReply.setVisibility(View.VISIBLE);
            mTvReply.setText(mData.getReply_content());
        }

        if (TextUtils.isEmpty(mData.getContent())) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(mData.getContent());
        }
        if (mData.getImage_url_list() == null || mData.getImage_url_list().isEmpty()) {
            mLlPics.setVisibility(View.GONE);
        } else {
            mLlPics.setVisibility(View.VISIBLE);
            // The strip's vertical gravity is reset on each bind, so a reused row never keeps
            // another setting.
            mLlPics.setVerticalGravity(Gravity.NO_GRAVITY);
            String url1 = mData.urlByIndex(0);
            String url2 = mData.urlByIndex(1);
            String url3 = mData.urlByIndex(2);
            // An empty url makes the slot INVISIBLE rather than GONE, so it keeps its space and
            // the other images stay in their columns. A list with two urls therefore shows two
            // images and one blank slot.
            if (TextUtils.isEmpty(url1)) {
                mIv1.setVisibility(View.INVISIBLE);
            } else {
                mIv1.setVisibility(View.VISIBLE);
                // Each image is center-cropped into its slot using the shared default image
                // options.
                ImageLoader.with(mIv1).load(url1).apply(ImageOptions.defaultOptions()).centerCrop().into(mIv1);
            }
            if (TextUtils.isEmpty(url2)) {
                mIv2.setVisibility(View.INVISIBLE);
            } else {
                mIv2.setVisibility(View.VISIBLE);
                ImageLoader.with(mIv2).load(url2).apply(ImageOptions.defaultOptions()).centerCrop().into(mIv2);
            }
            if (TextUtils.isEmpty(url3)) {
                mIv3.setVisibility(View.INVISIBLE);
            } else {
                mIv3.setVisibility(View.VISIBLE);
                ImageLoader.with(mIv3).load(url3).apply(ImageOptions.defaultOptions()).centerCrop().into(mIv3);
            }
        }
    }
}
