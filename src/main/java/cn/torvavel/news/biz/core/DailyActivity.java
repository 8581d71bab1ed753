package cn.torvavel.news.biz.core;

import android.view.View;

import androidx.annotation.IdRes;

import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;

import com.selrovel.core.base.BaseActivity;

/**
 * Base of the app's screens: the top bar comes from onCreateTopBar, the floating audio player is
 * shown over it unless a screen turns it off, and requests can swap a view for a loading page.
 */
public class DailyActivity extends BaseActivity implements AudioFloatHost {

    @Override
    public boolean isAudioFloatDisable() {
        return false;
    }

    /** Full-screen pages call this to keep swipe-back off; screens of this base have none to turn on. */
    public void setNeverSwipeBack() {
    }

    /** Puts a loading page in place of the view until the request bound to it ends. */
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
