/*
 * Pager adapter that shows recommended comments one per page and loops through them endlessly.
 * Each page is inflated fresh, bound from the comment at position modulo list size, and removed on
 * destroy. Tapping a comment's content or its article title opens that article and sends a click
 * analytics event.
 */
package com.selrovel.daily.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.CommentBean;
import cn.torvavel.news.biz.core.utils.TextTagHelper;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.obribex.dailyplayer.utils.JsonUtils;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.daily.list.R;

import java.util.List;

/**
 * 评论 ViewPager 适配器
 */

public class RecommendCommentAdapter extends PagerAdapter {

    /**
     * Held by reference and read on every count and page request, so it must not change size while
     * the pager is showing it.
     */
    private final List<CommentBean> comments;

    public RecommendCommentAdapter(List<CommentBean> comments) {
        this.comments = comments;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Null gives no pages and one comment gives one page. Any other size, including an empty
        // non-null list, reports Integer.MAX_VALUE, so the pager can scroll on without end.
        return comments == null ? 0 : comments.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View commentView = LayoutInflater.from(container.getContext()).inflate(R.layout.module_list_fashion_comment_page_item, container, false);
        if (comments != null && comments.size() != 0) {
            // Maps the virtual page onto a real comment. Example: 3 comments, position 7 gives 7 %
            // 3 = 1, the second comment.
            int itemPosition = position % comments.size();
            CommentBean commentBean = comments.get(itemPosition);
            bindComment(commentView, commentBean);
        }
        container.addView(commentView);
        return commentView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (view == object);
    }

    private void bindComment(View commentView, CommentBean commentBean) {
        TextView fashionUserName = commentView.findViewById(R.id.fashion_comment_user_name);
        // Tags, when present, are drawn with the nickname by TextTagHelper; otherwise the plain
        // nickname is set.
        if(!TextUtils.isEmpty(commentBean.getAccount_tag())){
            TextTagHelper.INSTANCE.showNickNameWithTags(commentBean.getNick_name(), commentBean.getAccount_tag(), fashionUserName);
        }else{
            fashionUserName.setText(commentBean.getNick_name());
        }

        TextView fashionUserContent = commentView.findViewById(R.id.fashion_comment_content);
        fashionUserContent.setText(commentBean.getContent());
        fashionUserContent.setOnClickListener(new OnCommentClickListener(commentBean));

        TextView fashionNewsTitle = commentView.findViewById(R.id.fashion_comment_news_title);
        // The title view is only set when a title exists; otherwise it keeps whatever the layout
        // provides.
        if (!TextUtils.isEmpty(commentBean.getTitle())) {
            fashionNewsTitle.setText("原文: " + commentBean.getTitle());
        }

        // Visibility is set in both branches, so the location line shows or hides correctly for
        // each bound comment.
        TextView tvLoction = commentView.findViewById(R.id.tv_location);
        if(TextUtils.isEmpty(commentBean.getLocation())){
            tvLoction.setVisibility(View.GONE);
        }else{
            tvLoction.setText(commentBean.getLocation());
            tvLoction.setVisibility(View.VISIBLE);
        }
        fashionNewsTitle.setOnClickListener(new OnCommentClickListener(commentBean));
    }

    /**
     * Shared by the content text and the title text, so both taps open the same article and send
     * the same event.
     */
    private class OnCommentClickListener implements View.OnClickListener {
        private final CommentBean comment;

        public OnCommentClickListener(CommentBean commentBean) {
            comment = commentBean;
        }

        @Override
        public void onClick(View v) {
            // Navigation uses the hosting fragment when the view has one, and falls back to the
            // view's context when it has none.
            Fragment fragment = BaseFragment.findAttachFragmentByView(v);
            // JsonUtils.convert builds an ArticleBean from the comment's fields, so the detail
            // page receives the comment's article data.
            ArticleBean articleBean = JsonUtils.convert(comment, ArticleBean.class);
            if (fragment == null) {
                NewsNavigator.openDetail(v.getContext(), articleBean);
            } else {
                NewsNavigator.openFromFragment(fragment, articleBean);
            }
            trackClick(v.getContext(), comment);
        }


        private void trackClick(Context context, CommentBean bean) {
            // Sends the comment's URL, account id and nickname with the event. setObjectShortName
            // is called first with the list title and then with the title.
            Analytics.create(context, "700009", "首页", false)
                    .setObjectShortName(bean.getList_title())
                    .setLinkUrl(bean.getUrl())
                    .setAccountId(bean.getAccount_id())
                    .setNickName(bean.getNick_name())
                    .setObjectShortName(bean.getTitle())
                    .setObjectCode("C01")
                    .build()
                    .send();
        }
    }
}
