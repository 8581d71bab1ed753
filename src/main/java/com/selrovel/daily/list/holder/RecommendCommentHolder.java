/*
 * Shows a recommended-comments card whose ViewPager pages through the comments of the bound
 * article's recommend widget and advances one page every 4 seconds. The auto-scroll loop runs on a
 * Handler whose callback is this holder. bindView and attaching to the window start the loop, a
 * user drag delays the next step to 8 seconds, and detaching from the window stops it. When the
 * widget has no comments, fl_parent's height is set to 0, which also keeps the attach listener
 * from restarting the loop.
 */
package com.selrovel.daily.list.holder;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.CommentBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.adapter.RecommendCommentAdapter;

import java.util.List;

/**
 * 推荐评论卡片(fashion_comment)
 */
public class RecommendCommentHolder extends BaseRecyclerViewHolder<ArticleBean> implements Handler.Callback {
    /**
     * The single auto-scroll message. Every send is preceded by removeMessages or happens inside
     * the handler of the consumed message, so at most one step is ever pending.
     */
    private static final int MSG_AUTO_SCROLL = 1;
    @BindView(R2.id.fashion_comment_view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.root)
    FrameLayout root;
    @BindView(R2.id.fl_parent)
    View fl_parent;
    private Handler scrollHandler;
    private RecommendCommentAdapter commentAdapter;

    public RecommendCommentHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_fashion_comment_item);
        ButterKnife.bind(this, itemView);
        // A Handler built with only a callback uses the looper of the thread that creates the
        // holder, so handleMessage runs on that thread.
        scrollHandler = new Handler(this);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Restarts the loop only when bindView gave fl_parent a non-zero height.
                // WRAP_CONTENT is -2 and passes, while an empty comment list sets 0 and keeps the
                // card idle.
                if (fl_parent.getLayoutParams() != null && fl_parent.getLayoutParams().height != 0) {
                    scrollHandler.removeMessages(MSG_AUTO_SCROLL);
                    scrollHandler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, 1000 * 4);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                scrollHandler.removeMessages(MSG_AUTO_SCROLL);
            }
        });
        // The empty listener makes root clickable, so taps on it are handled here and do nothing.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @OnPageChange(value = R2.id.fashion_comment_view_pager, callback = OnPageChange.Callback.PAGE_SCROLL_STATE_CHANGED)
    public void OnPageChangeListener(int state) {
        // A user drag cancels the pending step and pushes the next auto-scroll back to 8 s.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            scrollHandler.removeMessages(MSG_AUTO_SCROLL);
            scrollHandler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, (1000 * 8));
        }
    }

    /**
     * Expects getRecommend_widget() to be non-null. The title is shown only when the widget asks
     * for it.
     */
    @Override
    public void bindView() {
        //推荐部分
        String recommendTitle = mData.getRecommend_widget().getTitle();
        //初始化标题
        if (mData.getRecommend_widget().isTitle_show()) {
            tvTitle.setText(recommendTitle);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // Posted so it runs after layout, when the pager has a measured width to cap the title at.
        tvTitle.post(new Runnable() {
            @Override
            public void run() {
                tvTitle.setMaxWidth(mViewPager.getMeasuredWidth());
            }
        });
        // 轮播 Adapter
        List<CommentBean> commentList = getData().getRecommend_widget().getComments();

        ViewGroup.LayoutParams layoutParams = fl_parent.getLayoutParams();

        if (commentList != null && commentList.size() > 0) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            commentAdapter = new RecommendCommentAdapter(commentList);
            // A sample page is inflated without a parent and measured unconstrained to get its
            // natural height. That height is then set on the pager, because a ViewPager does not
            // size itself to its pages.
            View viewPage = LayoutInflater.from(itemView.getContext()).inflate(R.layout.module_list_fashion_comment_page_item, null);
            viewPage.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            int viewPageHeight = viewPage.getMeasuredHeight();
            ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
            params.height = viewPageHeight;
            mViewPager.setAdapter(commentAdapter);
            // Restarts the 4-second countdown so that a rebind does not leave an older step
            // pending.
            scrollHandler.removeMessages(MSG_AUTO_SCROLL);

            scrollHandler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, 1000 * 4);
        } else {
            // Zero height hides the card when the comment list is null or empty.
            layoutParams.height = 0;
        }

        fl_parent.setLayoutParams(layoutParams);

    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == MSG_AUTO_SCROLL) {
            // Each step moves one page ahead and re-arms itself every 4 s; the loop is stopped when
            // the card is detached and restarted when it is attached again.
            int nextPage = mViewPager.getCurrentItem() + 1;
            mViewPager.setCurrentItem(nextPage, true);
            scrollHandler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, 1000 * 4);
            return true;
        }
        return false;
    }
}
