/*
 * Shows one related-news row: an optional image, a title marked read or unread, a clickable
 * channel label and a count text, each hidden when its data is empty. bindView first applies the
 * current font factor to the text views, then fills them from the bound bean. While the row is
 * attached, a text size helper re-runs bindView when the font setting changes. The helper is
 * replaced on each attach and unregistered on recycle.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.image.GlideOptions;
import cn.torvavel.news.biz.core.model.RelatedNewsBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;

import app.db.dao.ReadNewsDao;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.OnItemClickListener;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;

import cn.torvavel.news.biz.core.FontSettings;

public class NewsRelateNewsHolder extends BaseRecyclerViewHolder<RelatedNewsBean> implements OnItemClickListener {

    @BindView(R2.id.img)
    ImageView mImg;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.channel)
    TextView mChannel;
    @BindView(R2.id.priseNum)
    TextView mPriseNum;

    /**
     * Only one helper is kept per holder, and the previous one is unregistered before a new one is
     * made.
     */
    private TextSizeHelper textSizeHelper;

    public NewsRelateNewsHolder(ViewGroup parent) {
        super(DensityUtils.inflate(R.layout.module_detail_item_subject, parent, false));
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void bindView() {
        //字体调整
        adjustTextSize();

        //图片
        if (!TextUtils.isEmpty(mData.getPic())) {
            mImg.setVisibility(View.VISIBLE);
            // When the image context is invalid, the image view stays visible but no load starts.
            if (!GlideLoadUtilKt.isGlideContextInvalid(mImg.getContext())) {
                ImageLoader.with(mImg)
                        .load(mData.getPic())
                        .placeholder(GlideOptions.newsItem())
                        .centerCrop()
                        .apply(ImageOptions.newsItem())
                        .into(mImg);
            }
        } else {
            mImg.setVisibility(View.GONE);
        }

        //标题
        if (null != mData.getTitle()) {
            mTitle.setText(mData.getTitle());
            // The selected state marks a title that has a read record for this id; a null title
            // leaves the text and selection as they were.
            mTitle.setSelected(ReadNewsDao.hasRecord(mData.getId()));
        }

        //频道
        String channel = mData.getColumn_name();
        if (!TextUtils.isEmpty(channel)) {
            mChannel.setVisibility(View.VISIBLE);
            mChannel.setText(channel);
            mChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // The click reads mData when tapped, so it follows whichever bean is bound
                        // at that moment.
                        Nav.fromContext(itemView.getContext()).to(mData.getColumn_url());
                }
            });
        } else {
            mChannel.setVisibility(View.GONE);
        }

        //点赞数
        if (!TextUtils.isEmpty(mData.getLike_count_general())) {
            mPriseNum.setVisibility(View.VISIBLE);
            mPriseNum.setText(mData.getLike_count_general());
        } else {
            mPriseNum.setVisibility(View.GONE);
        }

    }

    public void adjustTextSize() {
        float textSize = FontSettings.getInstance().getFontSize();
        // A zero factor skips resizing and leaves earlier sizes in place; otherwise, for example,
        // a factor of 1.5 sets the title to 1.5 times TEXT_SIZE_L pixels.
        if (textSize != 0F) {
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_L * textSize);
            mChannel.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_S * textSize);
            mPriseNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_S * textSize);
        }
    }

    public TextView getTitleView() {
        return mTitle;
    }

    @Override
    public void onItemClick(View view, int position) {
        if(mData!=null&&mData.getTitle()!=null){
            mTitle.setSelected(true);
            ReadNewsDao.deleteRecord(mData.getId());
        }
    }


    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        if (textSizeHelper != null) {
            textSizeHelper.unregister();
        }
        // The listener calls bindView, so a font change re-applies the text sizes and rebinds
        // every view.
        textSizeHelper = new TextSizeHelper(new TextSizeHelper.TextSizeListener() {
            @Override
            public void onTextSizeChanged() {
                bindView();
            }
        }, itemView);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if (textSizeHelper != null) {
            textSizeHelper.unregister();
        }
    }
}
