/*
 * Connects a BottomNewsWidget to its layout. The constructors look up five views by id and store
 * each one in the matching widget field. unbind sets those fields back to null. The binding holds
 * the widget only until unbind, which may run once.
 */
package com.selrovel.daily.news.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.widget.LauncherSpanTextView;
import com.selrovel.daily.news.R;

public class BottomNewsWidget_ViewBinding implements Unbinder {
  private BottomNewsWidget target;

  @UiThread
  public BottomNewsWidget_ViewBinding(BottomNewsWidget target) {
    // Uses the widget itself as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public BottomNewsWidget_ViewBinding(BottomNewsWidget target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type; the quoted field name appears in
    // ButterKnife's error when it does not.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", LauncherSpanTextView.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomNewsWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.ivLive = null;
    target.linearLayout = null;
  }
}
