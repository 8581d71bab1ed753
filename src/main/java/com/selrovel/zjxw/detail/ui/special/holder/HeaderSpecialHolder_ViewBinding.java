/*
 * Looks up ten child views of a source view by resource id and stores them in the fields of a
 * HeaderSpecialHolder, then clears those fields again on unbind. The constructor does all the
 * binding at once, and unbind may be called only once afterwards, since the held target also marks
 * whether bindings are still live.
 */
package com.selrovel.zjxw.detail.ui.special.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.uimode.widget.MaskImageView;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.SpecialWebViewContainer;

public class HeaderSpecialHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind, which sets it to null.
   */
  private HeaderSpecialHolder target;

  @UiThread
  public HeaderSpecialHolder_ViewBinding(HeaderSpecialHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the source or the view is of another
    // type; the quoted field name appears in that error.
    target.ivSubject = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'ivSubject'", MaskImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.cl_title = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'cl_title'", ViewGroup.class);
    target.mRecyclerTab = Utils.findRequiredViewAsType(source, R.id.recycler_tab, "field 'mRecyclerTab'", RecyclerView.class);
    // Field names here do not match the ids: ivTopicPic and tvTitle2 come from the focus views.
    target.ivTopicPic = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivTopicPic'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvTitle2'", TextView.class);
    target.mLayoutFocus = Utils.findRequiredViewAsType(source, R.id.layout_focus, "field 'mLayoutFocus'", FrameLayout.class);
    target.mIvIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'mIvIndicator'", ImageView.class);
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", SpecialWebViewContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderSpecialHolder target = this.target;
    // A second unbind call ends here with an exception instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder outlive its layout without keeping the views
    // alive.
    target.ivSubject = null;
    target.tvTitle = null;
    target.tvSummary = null;
    target.cl_title = null;
    target.mRecyclerTab = null;
    target.ivTopicPic = null;
    target.tvTitle2 = null;
    target.mLayoutFocus = null;
    target.mIvIndicator = null;
    target.webContainer = null;
  }
}
