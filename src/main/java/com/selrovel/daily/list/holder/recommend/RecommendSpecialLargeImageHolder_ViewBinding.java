/*
 * Looks up the holder's five views in the source view by id and stores them in its fields; unbind
 * clears those fields again. Utils.findRequiredViewAsType fails if a view is missing or has the
 * wrong type, and the quoted field name identifies the view in that error.
 */
package com.selrovel.daily.list.holder.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class RecommendSpecialLargeImageHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the holder; it is null once unbind has run.
   */
  private RecommendSpecialLargeImageHolder target;

  @UiThread
  public RecommendSpecialLargeImageHolder_ViewBinding(RecommendSpecialLargeImageHolder target,
      View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tv_listTag = Utils.findRequiredViewAsType(source, R.id.tv_listTag, "field 'tv_listTag'", TextView.class);
    target.tv_title_type2 = Utils.findRequiredViewAsType(source, R.id.tv_title_type2, "field 'tv_title_type2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final RecommendSpecialLargeImageHolder target = this.target;
    // unbind works only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.tv_listTag = null;
    target.tv_title_type2 = null;
  }
}
