/*
 * Fragment that passes each setUserVisibleHint change to the listeners registered on it. The
 * change is applied to the base fragment first, then the listeners are called in the order they
 * were added.
 */
package com.selrovel.daily.list.base;

import cn.torvavel.news.biz.core.DailyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统Fragment状态监控
 *
 */

public class LifeFragment extends DailyFragment {
    /**
     * 构建监听机制
     */
    protected List<UserVisibleHintListener> mChangeListeners = new ArrayList<>();

    /**
     * There is no removal and no duplicate check, so a listener added twice is called twice on
     * each change.
     */
    public void registerUserVisibleHintChangeListener(UserVisibleHintListener changeListener) {
        mChangeListeners.add(changeListener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The guard allows for a subclass setting the protected list to null.
        if (mChangeListeners != null) {
            for (UserVisibleHintListener listener : mChangeListeners) {
                listener.onVisibleHintChanged(isVisibleToUser);
            }
        }
    }

    public interface UserVisibleHintListener {
        void onVisibleHintChanged(boolean isVisibleToUser);
    }
}
