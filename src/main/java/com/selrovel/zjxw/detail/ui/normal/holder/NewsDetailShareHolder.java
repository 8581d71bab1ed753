/*
 * Shows one row of five share targets under the article and shares the article to the one tapped.
 * bindView builds the target list on each bind and sets up a grid whose span equals the list
 * length. Each ShareItemHolder passes its tap to the outer share method, which takes the article
 * from the bound NewsShareBean's draft. It fills a single-platform share bean with that article's
 * id, first picture, summary, title and url.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.data.news.NewsShareBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.ShareItem;
import cn.torvavel.news.biz.core.share.UmengShareBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页分享: one row of share platforms under the article; a tap shares the article there.
 */
public class NewsDetailShareHolder extends BaseRecyclerViewHolder<NewsShareBean> {
    RecyclerView mRecyleView;

    public NewsDetailShareHolder(ViewGroup parent) {
        super(DensityUtils.inflate(R.layout.module_detail_layout_share, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        // The list and adapter are rebuilt on every bind, so a recycled holder always shows the
        // same five targets.
        List<ShareItem> items = new ArrayList<>();
        items.add(new ShareItem(0, "微信", SHARE_MEDIA.WEIXIN));
        items.add(new ShareItem(1, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE));
        items.add(new ShareItem(2, "QQ", SHARE_MEDIA.QQ));
        items.add(new ShareItem(3, "QQ空间", SHARE_MEDIA.QZONE));
        items.add(new ShareItem(4, "微博", SHARE_MEDIA.SINA));
        // Span count equals the item count (5), which keeps every target in one row; adding a
        // target widens the row rather than wrapping.
        mRecyleView.setLayoutManager(new GridLayoutManager(itemView.getContext(), items.size()));
        mRecyleView.setAdapter(new ShareAdapter(items));
    }

    private void share(SHARE_MEDIA platform) {
        // mData is the row's NewsShareBean, and its draftDetailBean field holds the article shown
        // on the page.
        ArticleBean article = mData.draftDetailBean.getArticle();
        ShareHelper.newInstance().share(UmengShareBean.getInstance().setSingle(true)
                .setPlatform(platform)
                .setArticleId(article.getId())
                .setImgUri(article.getFirstPic())
                .setTextContent(article.getSummary())
                .setTitle(ShareHelper.getShareTitle(article))
                .setTargetUrl(article.getUrl())
                .setEventName("NewsShare")
                .setShareType("文章"));
    }

    private class ShareAdapter extends BaseRecyclerAdapter<ShareItem> {
        ShareAdapter(List<ShareItem> items) {
            super(items);
        }

        @Override
        public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
            return new ShareItemHolder(parent);
        }
    }

    /**
     * An inner, non-static class, so its click can reach the outer holder's share method and bound
     * data.
     */
    private class ShareItemHolder extends BaseRecyclerViewHolder<ShareItem> implements View.OnClickListener {
        ShareItemHolder(ViewGroup parent) {
            super(parent, R.layout.module_detail_share_item_for_detail);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindView() {
            ((TextView) findViewById(R.id.tv_share_name)).setText(mData.getLabel());
        }

        @Override
        public void onClick(View v) {
            // The platform comes from the tapped item's SHARE_MEDIA value set in bindView.
            share(mData.getShareMedia());
        }
    }
}
