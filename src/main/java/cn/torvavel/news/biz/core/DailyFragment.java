package cn.torvavel.news.biz.core;

import android.view.View;

import androidx.annotation.IdRes;

import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;

import com.selrovel.core.base.BaseFragment;

/**
 * Base of the app's fragments: a tab page hears notifyRefresh when its tab is tapped again, and
 * requests can swap a view for a loading page.
 */
public class DailyFragment extends BaseFragment {

    /** Called when the tab showing this page is tapped again; pages that can refresh do so. */
    public void notifyRefresh() {
    }

    protected LoadViewHolder replaceLoad(View view) {
        return new LoadViewHolder(view, null);
    }

    protected LoadViewHolder replaceLoad(View view, LoadViewHolder.LOADING_TYPE type) {
        LoadViewHolder holder = new LoadViewHolder(view, null);
        holder.setLoadingType(type);
        return holder;
    }

    protected LoadViewHolder replaceLoad(@IdRes int id) {
        return replaceLoad(findViewById(id));
    }
}
