/*
 * Connects the title, info and audio views of one NewsTextHolder row to its fields and clears them
 * again. The constructor resolves each id inside source, and unbind nulls the three fields once.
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

public class NewsTextHolder_ViewBinding implements Unbinder {
  private NewsTextHolder target;

  @UiThread
  public NewsTextHolder_ViewBinding(NewsTextHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, with the quoted field named in the error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsTextHolder target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvOther = null;
    target.ivAudio = null;
  }
}
