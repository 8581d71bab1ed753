/*
 * RecommendNewsLargeImageHolder_ViewBinding is the ButterKnife binder for
 * RecommendNewsLargeImageHolder. The constructor finds each of the eight views by id in the given
 * root view and writes it straight into the holder's field with a type check. A missing or
 * mistyped view therefore fails at construction. videoContainer is checked only as a ViewGroup and
 * llLive as a LinearLayout, matching the field types. unbind nulls all eight fields.
 */
package com.selrovel.daily.news.ui.holder.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class RecommendNewsLargeImageHolder_ViewBinding implements Unbinder {
  private RecommendNewsLargeImageHolder target;

  @UiThread
  public RecommendNewsLargeImageHolder_ViewBinding(RecommendNewsLargeImageHolder target,
      View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tvLiveState'", TextView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", ViewGroup.class);
    target.ivLiveType = Utils.findRequiredViewAsType(source, R.id.iv_live_type, "field 'ivLiveType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendNewsLargeImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind is caught by the check above
    // instead of running again.
    this.target = null;

    target.ivPicture = null;
    target.ivPlay = null;
    target.tvLiveState = null;
    target.llLive = null;
    target.tvDuration = null;
    target.tvTitle = null;
    target.videoContainer = null;
    target.ivLiveType = null;
  }
}
