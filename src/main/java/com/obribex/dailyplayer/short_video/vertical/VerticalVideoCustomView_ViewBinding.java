/*
 * Binds the views of a VerticalVideoCustomView layout to that view's fields and clears them again.
 * The constructor looks up seventeen view ids under a source view and stores each cast result in
 * the matching target field. Later, unbind sets every one of those fields to null and forgets the
 * target. The binding must be built after the layout is inflated, and unbind may run only once per
 * binding.
 */
package com.obribex.dailyplayer.short_video.vertical;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.ui.widget.zanview.ZanView;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.ui.widget.ARWidgetContainer;
import com.obribex.dailyplayer.ui.widget.ColumnPlayerWidget;
import com.obribex.dailyplayer.ui.widget.ShortVideoProgressView;
import com.obribex.dailyplayer.ui.widget.ZanTextView;

public class VerticalVideoCustomView_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks a binding that has already been
   * cleared.
   */
  private VerticalVideoCustomView target;

  @UiThread
  public VerticalVideoCustomView_ViewBinding(VerticalVideoCustomView target) {
    // Uses the target itself as the view root, for a custom view whose children were inflated into
    // it.
    this(target, target);
  }

  @UiThread
  public VerticalVideoCustomView_ViewBinding(VerticalVideoCustomView target, View source) {
    // Must run on the UI thread. Each lookup below throws if the id is absent under source or the
    // view is not of the requested class, and the quoted field name goes into that error.
    this.target = target;

    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", ZanTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", ShortVideoProgressView.class);
    target.zanView = Utils.findRequiredViewAsType(source, R.id.zan_view, "field 'zanView'", ZanView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.cbVolumn = Utils.findRequiredViewAsType(source, R.id.cb_volumn, "field 'cbVolumn'", CheckBox.class);
    target.ivSpread = Utils.findRequiredViewAsType(source, R.id.iv_spread, "field 'ivSpread'", ImageView.class);
    target.tvGoDetail = Utils.findRequiredViewAsType(source, R.id.tv_go_detail, "field 'tvGoDetail'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.columnWidget = Utils.findRequiredViewAsType(source, R.id.column_widget, "field 'columnWidget'", ColumnPlayerWidget.class);
    target.arWidgetContainer = Utils.findRequiredViewAsType(source, R.id.ar_widget, "field 'arWidgetContainer'", ARWidgetContainer.class);
    target.mWidgetContainer = Utils.findRequiredViewAsType(source, R.id.ll_right_container, "field 'mWidgetContainer'", LinearLayout.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContentView'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    VerticalVideoCustomView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a second call finds null and throws
    // instead of clearing the fields twice.
    this.target = null;

    // Dropping these references lets the views be collected if the target outlives its layout.
    target.llComment = null;
    target.tvZan = null;
    target.tvComment = null;
    target.tvContent = null;
    target.llShare = null;
    target.mProgressView = null;
    target.zanView = null;
    target.llZan = null;
    target.tvOther = null;
    target.cbVolumn = null;
    target.ivSpread = null;
    target.tvGoDetail = null;
    target.ivComment = null;
    target.columnWidget = null;
    target.arWidgetContainer = null;
    target.mWidgetContainer = null;
    target.mContentView = null;
  }
}
