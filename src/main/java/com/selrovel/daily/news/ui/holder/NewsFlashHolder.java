/*
 * Shows a quick-news card: a logo, one article title at a time in a VerticalScrollLayout, and a
 * "current/total" counter. onBindData sizes the right-hand panel through adjustHeight, loads the
 * logo with a bundled fallback, and gives the scroll layout a FlashAdapter over a copy of the
 * articles. Page changes update the current number. Tapping a title marks it read, opens its
 * detail page and, under a NewsFragment, sends an analytics event.
 */
package com.selrovel.daily.news.ui.holder;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UiUtils;
import com.selrovel.daily.db.dao.ReadNewsDao;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.bean.FocusBean;
import com.selrovel.daily.news.bean.QuickNewsBean;
import com.selrovel.daily.news.jump.NewsJumpUtils;
import com.selrovel.daily.news.ui.fragment.NewsFragment;
import com.selrovel.daily.news.ui.widget.VerticalScrollLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsFlashHolder extends BaseRecyclerViewHolder<QuickNewsBean> {
    @BindView(R.id.scrollView)
    VerticalScrollLayout vScrollLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.text_measure_height)
    TextView textMeasureHeight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    /**
     * The holder's own copy of the articles, which backs the adapter.
     */
    private List<FocusBean> focusList;
    private FlashAdapter flashAdapter;

    public NewsFlashHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_flash_holder);
        ButterKnife.bind(this, itemView);
        // Must follow ButterKnife.bind, since vScrollLayout is null until then.
        initPageListener();
    }

    private void initPageListener() {
        vScrollLayout.setOnPageChangeListener(new VerticalScrollLayout.OnPageChangeListener() {
            @Override
            public void onPageChanged(int index) {
                // The page index starts at zero and is shown starting at one: index 0 shows "1".
                tvCurrent.setText((index + 1) + "");
            }
        });
    }

    @Override
    public void onBindData() {
        // A null article list returns early and leaves the previous bind's views in place.
        if (mData.getArticles() == null) {
            return;
        }
        adjustHeight(mData.getArticles());
        // The listener sets the image itself. Returning true marks the result as handled, so
        // Glide leaves the view alone and the bundled image stays on failure.
        ImageLoader.with(ivLogo).load(mData.getPic_url()).listener(new RequestListener<Drawable>() {
            // 图片加载失败，显示本地图片
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                ivLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ivLogo.setImageResource(R.mipmap.zjnews_news_flash_homepage_listpage_img);
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                ivLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ivLogo.setImageDrawable(resource);
                return true;
            }
        }).into(ivLogo);
        // A fresh list on every bind keeps the adapter's data separate from mData's list.
        focusList = new ArrayList<>();
        focusList.addAll(mData.getArticles());
        flashAdapter = new FlashAdapter(focusList);
        vScrollLayout.setAdapter(flashAdapter);
        // The counter is reset for the new data; for example, five articles show "1" and "/5".
        tvCurrent.setText(1 + "");
        tvCount.setText("/" + mData.getArticles().size());
    }

    /**
     * Estimates characters per line from the width of one glyph and the space left after 78dp,
     * then counts rows for each title. For example, with 846px free and a 45px glyph, round(18.8 +
     * 0.5) gives 19 characters per line. A 40-character title then gives round(2.1 + 0.5) = 3
     * rows. With a 60px line height that is round(180 + 0.5) = 181px, which then has the 37dp
     * floor applied. An empty list gives 0 rows, so the 37dp floor sets the height.
     */
    private void adjustHeight(List<FocusBean> data) {
        // Size the right panel to fit the title that needs the most lines
        float measureWidth = textMeasureHeight.getPaint().measureText("测");
        int eachItemLength = Math.round(1.0f * (UiUtils.getScreenWidth() - UiUtils.dp2px(78.0F)) / measureWidth + 0.5f);
        int maxRow = 0;
        for (FocusBean article : data) {
            int rowNum = Math.round(1.0f * article.getTitle().length() / eachItemLength + 0.5f);
            if (rowNum > maxRow) {
                maxRow = rowNum;
            }
        }
        int maxRowHeight = Math.round(maxRow * textMeasureHeight.getLineHeight() + 0.5f);

        maxRowHeight = Math.max(UiUtils.dp2px(37.0F), maxRowHeight);
        // The height is written straight into the panel's existing layout params.
        rlRight.getLayoutParams().height = maxRowHeight;
    }

    /**
     * Stored as the row view's tag so recycled rows reuse their title lookup; position is
     * rewritten on every getView.
     */
    public static class ItemHolder {
        public int position;
        public TextView titleView;

        public ItemHolder(View convertView) {
            titleView = convertView.findViewById(R.id.text);
        }
    }

    private class FlashAdapter extends BaseAdapter {
        private List<FocusBean> items;

        public FlashAdapter(List<FocusBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public FocusBean getFocusItem(int position) {
            return items.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getFocusItem(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids come from the bean ids.
            return items.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            // A new row is inflated only when there is no view to reuse; otherwise its holder
            // comes back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_news_flash_item_layout, parent, false);
                holder = new ItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            final FocusBean focusBean = getFocusItem(position);
            holder.titleView.setText(focusBean.getTitle());
            holder.position = position;
            // A final copy of the holder, for use inside the click listener.
            final ItemHolder itemHolder = holder;
            // The listener is replaced on every getView, so it always points at the article now
            // shown in this row.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemHolder.titleView != null) {
                        itemHolder.titleView.setSelected(true);
                        // Selecting the title marks it visibly, and markRead records the article
                        // id, cast to int, in the read-news store.
                        ReadNewsDao.markRead((int) focusBean.getId());
                    }
                    // Searches from the outer holder's itemView, not from the clicked row, to find
                    // the enclosing fragment.
                    Fragment parent = BaseFragment.findFragment(itemView);
                    if (parent != null) {
                        NewsJumpUtils.openDetail(parent, focusBean);
                        if (parent instanceof NewsFragment) {
                            NewsFragment fragment = (NewsFragment) parent;
                            // The event takes its channel id and name from the NewsFragment's own
                            // fields.
                            Analytics.createPageEvent(itemView.getContext(), "200007", "首页", false)
                                    .setObjectId(focusBean.getMlf_id() + "").setNewsId(focusBean.getId() + "")
                                    .setObjectName(focusBean.getTitle()).setObjectUrl(focusBean.getUrl())
                                    .setChannelId(fragment.channelId).setChannelName(fragment.channelName).setObjectTypeCode("C01").build()
                                    .send();
                        }

                    } else {
                        NewsJumpUtils.openDetail(v.getContext(), focusBean);
                    }

                }
            });

            return convertView;
        }
    }
}
