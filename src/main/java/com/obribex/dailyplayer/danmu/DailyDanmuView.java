/*
 * Shows danmu in a horizontally scrolling strip. It inflates its layout into itself and widens the
 * inner parent view to fit the screen or the content. It then hands the container to a
 * DanmakuHelper, which renders added entries. Attaching to a window installs or restarts a
 * CommentDanmuController on the container's dispatcher, and detaching stops it, so controller work
 * runs only while the view is attached.
 */
package com.obribex.dailyplayer.danmu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.callback.CommentDanmuController;
import com.obribex.dailyplayer.danmu.model.DanmakuEntity;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.utils.DanmakuHelper;
import com.obribex.dailyplayer.utils.TimeFormatter;

import java.util.List;

public class DailyDanmuView extends HorizontalScrollView {

    @BindView(3405)
    DanMuView mDanMuContainerRoom;

    @BindView(4088)
    DanMuParentView parentView;
    /**
     * Created in initView; the add methods do nothing while it is null.
     */
    private DanmakuHelper renderer;
    private CommentDanmuController controller;

    /**
     * Kept so the controller can be built from it on the first attach.
     */
    private DailyPlayerManager.Builder builder;

    public DailyDanmuView(DailyPlayerManager.Builder builder) {
        super(builder.getContext());
        this.builder = builder;
        initView(builder.getContext());
    }

    private void initView(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_player_danmu, this, true);
        ButterKnife.bind(this, view);

        // The danmu area is at least as wide as the screen, wider if the combined widths need it
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
        int dp = TimeFormatter.getLeadingWidth(mContext) + TimeFormatter.getContentWidth(mContext) + TimeFormatter.getTrailingWidth(mContext);
        // For example, a 1080 screen and parts summing to 1200 give 1200, while parts summing to
        // 900 give 1080.
        layoutParams.width = Math.max(TimeFormatter.getScreenWidth(mContext), dp);

        parentView.setLayoutParams(layoutParams);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Posting defers the scroll until after the current layout pass, so the scroll
                // range reflects the new width; since this runs on every layout, the strip stays
                // pinned to its right edge.
                post(new Runnable() {
                    @Override
                    public void run() {
                        fullScroll(View.FOCUS_RIGHT);
                    }
                });
            }
        });

        renderer = new DanmakuHelper(mContext);
        mDanMuContainerRoom.prepare();
        renderer.attachView(mDanMuContainerRoom);
    }

    /**
     * 添加多条弹幕
     *
     * @param list
     */
    public void addDanmakus(List<DanmakuEntity> list) {
        // A null list or a missing helper is ignored; entries are shown in list order with the
        // same false flag as addDanmaku.
        if (renderer == null || list == null) return;
        for (int i = 0; i < list.size(); i++) {
            renderer.showDanmaku(list.get(i), false);
        }
    }

    /**
     * 添加一个弹幕
     *
     * @param danmakuEntity
     */
    public void addDanmaku(DanmakuEntity danmakuEntity) {
        if (renderer != null)
            renderer.showDanmaku(danmakuEntity, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the first attach creates the controller and registers it as the dispatcher's
        // callback; later attaches restart the one already registered.
        if (mDanMuContainerRoom.danMuController.displayer.danMuDispatcher.getDanmuCallback() == null) {
            controller = new CommentDanmuController(builder);
            mDanMuContainerRoom.danMuController.displayer.danMuDispatcher.setDanmuCallback(controller);
        } else {
            controller.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the controller started on attach; it stays registered for the next attach.
        if (controller != null)
            controller.stop();
    }

    public void setPause(boolean pause) {
        mDanMuContainerRoom.setPause(pause);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

    }
}
