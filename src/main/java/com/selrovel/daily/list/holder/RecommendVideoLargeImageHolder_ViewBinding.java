/*
 * Connects a holder to the views of its item layout and later disconnects them. The constructor
 * looks up each view in source by id, checks its type and stores it in the matching field of the
 * holder. The quoted field name goes into the exception raised when a view is missing or has
 * another type. unbind may run only once: it drops the holder reference and sets every bound field
 * to null, so the views are no longer reachable through the holder.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class RecommendVideoLargeImageHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here means the bindings were already cleared.
   */
  private RecommendVideoLargeImageHolder target;

  @UiThread
  public RecommendVideoLargeImageHolder_ViewBinding(RecommendVideoLargeImageHolder target,
      View source) {
    // Stored before any lookup so that unbind can always reach the holder whose fields were
    // filled.
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tvLiveState'", TextView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_title_type2 = Utils.findRequiredViewAsType(source, R.id.tv_title_type2, "field 'tv_title_type2'", TextView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", ViewGroup.class);
    target.ivLiveType = Utils.findRequiredViewAsType(source, R.id.iv_live_type, "field 'ivLiveType'", ImageView.class);
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tv_listTag = Utils.findRequiredViewAsType(source, R.id.tv_listTag, "field 'tv_listTag'", TextView.class);
    target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendVideoLargeImageHolder target = this.target;
    // A second call to unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call trips the check above.
    this.target = null;

    target.ivPicture = null;
    target.ivPlay = null;
    target.tvLiveState = null;
    target.llLive = null;
    target.tvDuration = null;
    target.tvTitle = null;
    target.tv_title_type2 = null;
    target.videoContainer = null;
    target.ivLiveType = null;
    target.mIvTag = null;
    target.tvOther = null;
    target.tv_listTag = null;
    target.mTvZan = null;
  }
}
