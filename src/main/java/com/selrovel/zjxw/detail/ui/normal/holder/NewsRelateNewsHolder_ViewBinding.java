// Generated code from Butter Knife. Do not modify!
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selrovel.zjxw.detail.R;

/**
 * Butter Knife binding for NewsRelateNewsHolder: the constructor looks up four views in the item
 * view and assigns them to the holder's fields, and unbind clears them again.
 */
public class NewsRelateNewsHolder_ViewBinding implements Unbinder {
  private NewsRelateNewsHolder target;

  @UiThread
  public NewsRelateNewsHolder_ViewBinding(NewsRelateNewsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mChannel = Utils.findRequiredViewAsType(source, R.id.channel, "field 'mChannel'", TextView.class);
    target.mPriseNum = Utils.findRequiredViewAsType(source, R.id.priseNum, "field 'mPriseNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRelateNewsHolder target = this.target;
    // unbind works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
    target.mChannel = null;
    target.mPriseNum = null;
  }
}
