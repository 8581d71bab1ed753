/*
 * Wires a SuperVideoHolder to its item view. The constructor looks up each annotated view by id
 * and assigns it to the matching holder field. For the share icon, share text, column icon, column
 * text and source channel views, it also installs a debouncing click listener that forwards to
 * onViewClicked. Those five views are kept in fields so that unbind can detach their listeners.
 * unbind clears the holder's view fields and the listeners and may run once; a second call throws
 * because target is already null.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class SuperVideoHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  private SuperVideoHolder target;

  /**
   * These five references exist only so that unbind can remove the listener set on each view.
   */
  private View shareClickView;
  private View columnIconClickView;
  private View columnTextClickView;
  private View sourceChannelClickView;
  private View shareTextClickView;

  @UiThread
  public SuperVideoHolder_ViewBinding(final SuperVideoHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // has another type, so the layout and the holder fields must agree.
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTimeline = Utils.findRequiredViewAsType(source, R.id.tv_timeline, "field 'mTvTimeline'", TextView.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
    View view;
    // Clickable views are first looked up untyped, so the same reference can be cast for the field
    // and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    shareClickView = view;
    // Forwards through ButterKnife's debouncing listener, so the holder's own ClickGuard check
    // sits on top of this filtering.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mViewStubVideo = Utils.findRequiredViewAsType(source, R.id.view_stub_video, "field 'mViewStubVideo'", ViewStub.class);
    target.mViewStubLive = Utils.findRequiredViewAsType(source, R.id.view_stub_live, "field 'mViewStubLive'", ViewStub.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_column, "field 'ivColumn' and method 'onViewClicked'");
    target.ivColumn = Utils.castView(view, R.id.iv_column, "field 'ivColumn'", ImageView.class);
    columnIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_column, "field 'tvColumn' and method 'onViewClicked'");
    target.tvColumn = Utils.castView(view, R.id.tv_column, "field 'tvColumn'", TextView.class);
    columnTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sourceChannel, "field 'tv_sourceChannel' and method 'onViewClicked'");
    target.tv_sourceChannel = Utils.castView(view, R.id.tv_sourceChannel, "field 'tv_sourceChannel'", TextView.class);
    sourceChannelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperVideoHolder target = this.target;
    // Guards against unbinding twice, since the clears below would otherwise dereference fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call hits the guard above.
    this.target = null;

    // Nulling the view fields drops the holder's references to the item view hierarchy.
    target.mIvPicture = null;
    target.mVideoContainer = null;
    target.mTvTitle = null;
    target.mTvTimeline = null;
    target.mTvOther = null;
    target.mIvShare = null;
    target.mViewStubVideo = null;
    target.mViewStubLive = null;
    target.tvTag = null;
    target.ivColumn = null;
    target.tvColumn = null;
    target.tv_sourceChannel = null;
    target.tvDuration = null;
    target.tvShare = null;

    // Removing the listeners stops these views from keeping the holder reachable through the
    // forwarding callbacks.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    columnIconClickView.setOnClickListener(null);
    columnIconClickView = null;
    columnTextClickView.setOnClickListener(null);
    columnTextClickView = null;
    sourceChannelClickView.setOnClickListener(null);
    sourceChannelClickView = null;
    shareTextClickView.setOnClickListener(null);
    shareTextClickView = null;
  }
}
