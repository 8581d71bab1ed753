/*
 * Binds the six title views of RedBoatTitleView to their layout ids and releases them again. The
 * constructor looks up each view in source, casts it and stores it on the target. unbind clears
 * the same fields and may run only once.
 */
package com.obribex.dailyplayer.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.dailyplayer.R;

public class RedBoatTitleView_ViewBinding implements Unbinder {
  private RedBoatTitleView target;

  @UiThread
  public RedBoatTitleView_ViewBinding(RedBoatTitleView target) {
    this(target, target);
  }

  @UiThread
  public RedBoatTitleView_ViewBinding(RedBoatTitleView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivColumn = Utils.findRequiredViewAsType(source, R.id.iv_column, "field 'ivColumn'", ImageView.class);
    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.mRankView = Utils.findRequiredViewAsType(source, R.id.rank_action_view, "field 'mRankView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBoatTitleView target = this.target;
    // A second unbind throws, because the first one clears target. Afterwards the title view's
    // fields are null, which its bindClickListeners checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivColumn = null;
    target.tvColumn = null;
    target.ivFocus = null;
    target.ivShare = null;
    target.mRankView = null;
  }
}
