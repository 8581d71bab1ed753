/*
 * Connects the picture, title, tag and follow-hint views of one NewsSpecialHolder row to its
 * fields and clears them again. The constructor resolves each id inside source, and unbind nulls
 * the same four fields once.
 */
package com.selrovel.daily.news.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class NewsSpecialHolder_ViewBinding implements Unbinder {
  private NewsSpecialHolder target;

  @UiThread
  public NewsSpecialHolder_ViewBinding(NewsSpecialHolder target, View source) {
    this.target = target;

    // Each lookup throws at construction if source lacks the id or the view class differs, naming
    // the quoted field.
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvFollowHint = Utils.findRequiredViewAsType(source, R.id.tv_follow_hint, "field 'tvFollowHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSpecialHolder target = this.target;
    // A second unbind throws; clearing target first drops this object's reference to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mTvTitle = null;
    target.tvTag = null;
    target.tvFollowHint = null;
  }
}
