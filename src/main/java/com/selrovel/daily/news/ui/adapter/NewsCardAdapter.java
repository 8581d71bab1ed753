/*
 * Supplies a stack of card fragments, creating one SeeWordFragment per position and passing it
 * that position. The count is fixed at 300 whatever the data holds, and when no data is set each
 * card gets -1 instead of its position.
 */
package com.selrovel.daily.news.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.stack.card.adapter.BaseStackCardAdapter;

import com.selrovel.daily.news.ui.fragment.SeeWordFragment;

import java.util.List;

public class NewsCardAdapter extends BaseStackCardAdapter<ArticleBean> {

    public NewsCardAdapter(FragmentManager fragmentManager, List<ArticleBean> data) {
        super(fragmentManager);
        setData(data, true);
    }

    @Override
    public Fragment getFragment(int position) {
        if (getData() == null) {
            return SeeWordFragment.newInstance(-1);
        }
        return SeeWordFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 300;
    }
}
