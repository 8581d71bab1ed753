/*
 * Holds the view lookups for DailyVerticalProgressControllerView in ButterKnife's binding form.
 * The constructor fills each view field of the target from the inflated hierarchy by its R.id, and
 * unbind clears those fields again. ButterKnife.bind in the controller finds this class by its
 * name.
 */
package com.obribex.dailyplayer.controllers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.dailyplayer.R;

public class DailyVerticalProgressControllerView_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind, and unbind uses it to detect a second call.
     */
    private DailyVerticalProgressControllerView target;

    @UiThread
    public DailyVerticalProgressControllerView_ViewBinding(DailyVerticalProgressControllerView target) {
        // Uses the target itself as the root to search, which fits a view that inflated its own
        // children.
        this(target, target);
    }

    @UiThread
    public DailyVerticalProgressControllerView_ViewBinding(DailyVerticalProgressControllerView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view with that id is absent or of another type, and
        // the quoted field name appears in that error. Every lookup here is required, so the
        // layout must contain all of these ids.
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
        target.playerProgressBarFullContainer = Utils.findRequiredViewAsType(source, R.id.player_progress_bar_full_container, "field 'playerProgressBarFullContainer'", LinearLayout.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.player_seek_bar_full, "field 'seekBar'", SeekBar.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvPosition'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.bottomProgressBar = Utils.findRequiredViewAsType(source, R.id.player_bottom_progress_bar, "field 'bottomProgressBar'", ProgressBar.class);
        target.cbMute = Utils.findRequiredViewAsType(source, R.id.player_ic_volume, "field 'cbMute'", CheckBox.class);


        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ImageView.class);
        target.llBuffering = Utils.findRequiredViewAsType(source, R.id.ll_buffering, "field 'llBuffering'", LinearLayout.class);
        target.tvTitleVer = Utils.findRequiredViewAsType(source, R.id.tv_title_ver, "field 'tvTitleVer'", TextView.class);
        target.ivBackVer = Utils.findRequiredViewAsType(source, R.id.iv_back_ver, "field 'ivBackVer'", ImageView.class);
        target.llTopVertical = Utils.findRequiredViewAsType(source, R.id.ll_top_vertical, "field 'llTopVertical'", RelativeLayout.class);
        target.flVolumn = Utils.findRequiredViewAsType(source, R.id.fl_volumn, "field 'flVolumn'", FrameLayout.class);
        target.flShadow = Utils.findRequiredViewAsType(source, R.id.fl_shadow, "field 'flShadow'", FrameLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and then cleared first, so a second unbind throws instead of
        // nulling the fields twice.
        DailyVerticalProgressControllerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls only the view fields. The player, the listeners and any pending hide task on the
        // target's handler are left as they are.
        target.ivPlay = null;
        target.ivPause = null;
        target.playerProgressBarFullContainer = null;
        target.seekBar = null;
        target.tvPosition = null;
        target.tvDuration = null;
        target.bottomProgressBar = null;
        target.cbMute = null;


        target.loadingView = null;
        target.llBuffering = null;
        target.tvTitleVer = null;
        target.ivBackVer = null;
        target.llTopVertical = null;
        target.flVolumn = null;
        target.flShadow = null;
    }
}
