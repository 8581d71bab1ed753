/*
 * Binds the holder's views from its inflated item layout and releases them again on unbind. The
 * constructor looks up each required view by id and assigns it to a field of the target holder.
 * Two views, the header image and the column name, also get a click listener that forwards to
 * target.onClick. Those two views are kept in this object so that unbind can remove their
 * listeners. unbind may run only once; a second call throws.
 */
package com.selrovel.daily.list.holder.news;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class JColumnNewListHolder_ViewBinding implements Unbinder {
  private JColumnNewListHolder target;

  /**
   * Kept only so that unbind can detach this view's click listener after the holder's fields have
   * been nulled.
   */
  private View ivHeaderView;

  private View tvHeaderTitleView;

  @UiThread
  public JColumnNewListHolder_ViewBinding(final JColumnNewListHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The description string is used only to
    // build that error message.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    // The debouncing listener drops rapid repeat taps. Both header views call the same
    // target.onClick, which gets the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_column_name, "field 'tvHeaderTitle' and method 'onClick'");
    target.tvHeaderTitle = Utils.castView(view, R.id.tv_column_name, "field 'tvHeaderTitle'", TextView.class);
    tvHeaderTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining views get no listeners; they are only looked up and cast.
    // findRequiredViewAsType fails if the id is missing or the view is not of the given class.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.llVideoMark = Utils.findRequiredViewAsType(source, R.id.ll_video_mark, "field 'llVideoMark'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvLivingPeople = Utils.findRequiredViewAsType(source, R.id.tv_living_people, "field 'tvLivingPeople'", TextView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.fl_live, "field 'llLive'", FrameLayout.class);
    target.llLiveStateEnd = Utils.findRequiredViewAsType(source, R.id.ll_live_state_end, "field 'llLiveStateEnd'", ConstraintLayout.class);
    target.llLiveStatePreview = Utils.findRequiredViewAsType(source, R.id.ll_live_state_preview, "field 'llLiveStatePreview'", LinearLayout.class);
    target.llLiving = Utils.findRequiredViewAsType(source, R.id.ll_living, "field 'llLiving'", LinearLayout.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvPreviewProple = Utils.findRequiredViewAsType(source, R.id.tv_preview_prople, "field 'tvPreviewProple'", TextView.class);
    target.tvFinPreviewProple = Utils.findRequiredViewAsType(source, R.id.tv_fin_preview_prople, "field 'tvFinPreviewProple'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JColumnNewListHolder target = this.target;
    // Guards against a double unbind. The check relies on target being nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the bindings count as cleared even if a later
    // line throws.
    this.target = null;

    target.ivHeader = null;
    target.tvHeaderTitle = null;
    target.ivCover = null;
    target.llVideoMark = null;
    target.tvDuration = null;
    target.tvTitle = null;
    target.ivImg = null;
    target.tvLivingPeople = null;
    target.llLive = null;
    target.llLiveStateEnd = null;
    target.llLiveStatePreview = null;
    target.llLiving = null;
    target.tvLiveTime = null;
    target.tvPreviewProple = null;
    target.tvFinPreviewProple = null;

    // Removes the anonymous listeners, which hold a reference to the holder, so the views no
    // longer keep it alive after unbind.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvHeaderTitleView.setOnClickListener(null);
    tvHeaderTitleView = null;
  }
}
