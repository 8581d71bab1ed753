/*
 * Binds one flash-news row: the article's list title goes into a TextView, and a click marks the
 * title selected, passes the article id as a string to ReadNewsDao.deleteRecord, and, only when
 * the holder was built navigable, opens the article through the fragment hosting the row or, with
 * no such fragment, from the clicked view's context.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.db.dao.ReadNewsDao;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;

/**
 * 快讯具体信息
 */
public class HotFlashItemHolder extends BaseRecyclerViewHolder<ArticleBean> {

    public TextView titleView;
    /**
     * Set once by the constructor; when false a click still updates the selected state and the DAO
     * but never navigates.
     */
    private boolean navigable = false;

    public HotFlashItemHolder(@NonNull ViewGroup parent, boolean navigable) {
        super(parent, R.layout.module_news_flash_item_layout);
        this.navigable = navigable;
        titleView = itemView.findViewById(R.id.text);
    }

    @Override
    public void bindView() {
        // Held in a final local so the click listener opens the article of this bind; the next
        // bind installs a new listener with its own article.
        final ArticleBean article = mData;
        titleView.setText(article.getList_title());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //视图标记读
                if (titleView != null) {
                    titleView.setSelected(true);
                    ReadNewsDao.deleteRecord(article.getId() + "");
                }

                Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
                if (fragment != null) {
                    if (navigable)
                        NewsNavigator.openFromFragment(fragment, article);
                } else {
                    if (navigable) {
                        NewsNavigator.openDetail(v.getContext(), article);
                    }
                }
            }
        });
    }
}
