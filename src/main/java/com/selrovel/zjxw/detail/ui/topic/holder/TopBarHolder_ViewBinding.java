/*
 * Resolves seven views for TopBarHolder and releases them all on unbind: the back and share icons,
 * top_line, the frl_title layout, the subscribe icon, the title text and the subscribe text. Each
 * typed lookup throws when its id is absent or holds another view type, so the top bar layout must
 * contain every id. Unbinding twice throws IllegalStateException.
 */
package com.selrovel.zjxw.detail.ui.topic.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.fitsys.FitWindowsRelativeLayout;
import com.selrovel.core.ui.widget.CircleImageView;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.ColorImageView;

public class TopBarHolder_ViewBinding implements Unbinder {
  private TopBarHolder target;

  @UiThread
  public TopBarHolder_ViewBinding(TopBarHolder target, View source) {
    this.target = target;

    target.mIvTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'mIvTopBack'", ColorImageView.class);
    target.mIvTopShare = Utils.findRequiredViewAsType(source, R.id.iv_top_share, "field 'mIvTopShare'", ColorImageView.class);
    // top_line is fetched as a plain View, so any view type is accepted for it.
    target.mTopLine = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.frl_title, "field 'mRelativeLayout'", FitWindowsRelativeLayout.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_subscribe_icon, "field 'mIvIcon'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTitle'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_subscribe_text, "field 'tvSubscribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopBarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means the field clearing below runs at most once per binding.
    this.target = null;

    target.mIvTopBack = null;
    target.mIvTopShare = null;
    target.mTopLine = null;
    target.mRelativeLayout = null;
    target.mIvIcon = null;
    target.tvTitle = null;
    target.tvSubscribe = null;
  }
}
