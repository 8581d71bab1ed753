// Generated code from Butter Knife. Do not modify!
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selrovel.zjxw.detail.R;

/**
 * Connects NewsStringClickMoreHolder's TextView to the inflated item view: the constructor binds
 * it and unbind clears it.
 */
public class NewsStringClickMoreHolder_ViewBinding implements Unbinder {
  private NewsStringClickMoreHolder target;

  @UiThread
  public NewsStringClickMoreHolder_ViewBinding(NewsStringClickMoreHolder target, View source) {
    this.target = target;

    // Throws at bind time if the source has no tv_related view, or if that view is not a TextView.
    target.mTvRelated = Utils.findRequiredViewAsType(source, R.id.tv_related, "field 'mTvRelated'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsStringClickMoreHolder target = this.target;
    // A second unbind call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRelated = null;
  }
}
