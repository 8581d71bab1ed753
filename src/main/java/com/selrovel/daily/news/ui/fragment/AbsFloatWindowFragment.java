/*
 * Base for channel fragments that can show a floating window; each one implements showFloatWindow
 * with an id and window data.
 */
package com.selrovel.daily.news.ui.fragment;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.data.news.ChannelFloatWindowBean;

/**
 * 各频道可显示浮窗Fragment
 */
public abstract class AbsFloatWindowFragment extends DailyFragment {

    public abstract void showFloatWindow(String info_id,ChannelFloatWindowBean channelFloatWindowBean);
}
