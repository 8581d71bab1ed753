/*
 * Assigns LocalRecommendLongPicHolder's image view and root layout from the given view tree, and
 * nulls them on unbind.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class LocalRecommendLongPicHolder_ViewBinding implements Unbinder {
  private LocalRecommendLongPicHolder target;

  @UiThread
  public LocalRecommendLongPicHolder_ViewBinding(LocalRecommendLongPicHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view type raises an error that names the field.
    target.localRecommendPicIcon = Utils.findRequiredViewAsType(source, R.id.local_recommend_pic_icon, "field 'localRecommendPicIcon'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalRecommendLongPicHolder target = this.target;
    // unbind may run once; the next call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localRecommendPicIcon = null;
    target.root = null;
  }
}
