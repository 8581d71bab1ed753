/*
 * Binds the controller's view fields to views looked up by id in a source view, and clears them
 * again in unbind. Each field is assigned from the source, checked for presence and type, and
 * unbind sets all of them to null and marks the binding as used.
 */
package com.obribex.dailyplayer.short_video.land;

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

public class DailyLandVideoProgressControllerView_ViewBinding implements Unbinder {

    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    private DailyLandVideoProgressControllerView target;

    @UiThread
    public DailyLandVideoProgressControllerView_ViewBinding(DailyLandVideoProgressControllerView target) {
        // Uses the controller itself as the source, since its inflated children live in its own
        // hierarchy.
        this(target, target);
    }

    @UiThread
    public DailyLandVideoProgressControllerView_ViewBinding(DailyLandVideoProgressControllerView target,
                                                            View source) {
        this.target = target;

        // Each lookup fails with the quoted field description in its message when the id is absent
        // from the source or the view has another type.
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
        target.playerProgressBarFullContainer = Utils.findRequiredViewAsType(source, R.id.player_progress_bar_full_container, "field 'playerProgressBarFullContainer'", LinearLayout.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.player_seek_bar_full, "field 'seekBar'", SeekBar.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvPosition'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.bottomProgressBar = Utils.findRequiredViewAsType(source, R.id.player_bottom_progress_bar, "field 'bottomProgressBar'", ProgressBar.class);
        target.cbMute = Utils.findRequiredViewAsType(source, R.id.player_ic_volume, "field 'cbMute'", CheckBox.class);
        target.ivSpread = Utils.findRequiredViewAsType(source, R.id.iv_spread, "field 'ivSpread'", ImageView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ImageView.class);
        target.llBuffering = Utils.findRequiredViewAsType(source, R.id.ll_buffering, "field 'llBuffering'", LinearLayout.class);
        target.ivRect = Utils.findRequiredViewAsType(source, R.id.iv_rect, "field 'ivRect'", ImageView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
        target.flVolumn = Utils.findRequiredViewAsType(source, R.id.fl_volumn, "field 'flVolumn'", FrameLayout.class);
        target.flShadow = Utils.findRequiredViewAsType(source, R.id.fl_shadow, "field 'flShadow'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyLandVideoProgressControllerView target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the controller's references to the bound views.
        target.ivPlay = null;
        target.ivPause = null;
        target.playerProgressBarFullContainer = null;
        target.seekBar = null;
        target.tvPosition = null;
        target.tvDuration = null;
        target.bottomProgressBar = null;
        target.cbMute = null;
        target.ivSpread = null;
        target.loadingView = null;
        target.llBuffering = null;
        target.ivRect = null;
        target.llTop = null;
        target.flVolumn = null;
        target.flShadow = null;
    }
}
