/*
 * Base for news list holders that carry a play icon and may play audio. Each constructor records
 * two flags once, from the fragment the view is attached to: whether NewsNavigator treats it as a
 * normal fragment and whether FragmentArgs marks it to show audio. hasAudio is true only when both
 * flags are set and mData has a non-empty audio url. handleTouch widens the play icon's hit area
 * by touchExtraPx on every side and clicks the icon when a touch lands in it. Subclasses supply
 * the icon and draw the play state.
 */
package com.selrovel.daily.list.holder;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.utils.FragmentArgs;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.DensityUtils;

public abstract class SuperAudioHolder extends SuperNewsHolder {
    /**
     * Computed once, when the class loads, from the screen density at that moment.
     */
    public static final int touchExtraPx = DensityUtils.dp2px(10);
    private boolean inAudioPage;
    private boolean inAudioChannel;

    public SuperAudioHolder(View itemView) {
        super(itemView);
        // Both flags are fixed at construction; if the view has no attached fragment yet,
        // inAudioPage stays false.
        inAudioPage = isAudioFragment(itemView);
        inAudioChannel = FragmentArgs.isShowAudio(BaseFragment.findAttachFragmentByView(itemView));
    }

    public SuperAudioHolder(@NonNull ViewGroup parent, int layout) {
        super(parent, layout);
        inAudioPage = isAudioFragment(parent);
        inAudioChannel = FragmentArgs.isShowAudio(BaseFragment.findAttachFragmentByView(parent));
    }

    /**
     * 触摸事件在一个view的扩展区域范围内
     *
     * @param event 事件
     * @param view  view
     * @return 是否处于可扩展区域
     */
    public static boolean isTouchInside(MotionEvent event, View view) {
        if (event == null || view == null) {
            return false;
        }
        // 获取手指触摸点的坐标
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        int width = view.getWidth();
        int height = view.getHeight();
        //在视图四周各扩展 touchExtraPx 的触摸区域
        Rect rect = new Rect(position[0] - touchExtraPx,
                position[1] - touchExtraPx,
                position[0] + width + touchExtraPx,
                position[1] + height + touchExtraPx);
        //判断是否在区域内
        if (rect.contains(x, y)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isAudioFragment(View itemView) {
        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        if (fragment == null) {
            return false;
        }
        return NewsNavigator.isNormalFragment(fragment);
    }

    public boolean handleTouch(MotionEvent event) {
        ImageView icon = getPlayIcon();
        // A null icon makes isTouchInside return false, so nothing is clicked and the touch is not
        // consumed.
        if (isTouchInside(event, icon)) {
            icon.performClick();
            return true;
        }
        return false;
    }

    public abstract ImageView getPlayIcon();

    public abstract void setPlayState(boolean play);

    protected boolean hasAudio() {
        if (mData == null) {
            return false;
        }
        boolean audioArticle = !TextUtils.isEmpty(mData.getAudio_url());
        // All three conditions are needed; audio in any other page or channel is ignored.
        return audioArticle && inAudioPage && inAudioChannel;
    }
}
