/*
 * ButterKnife binder that looks up the four child views of ShortVideoProgressView by id and
 * assigns them to its package-visible fields. It clears those fields again on unbind.
 */
package com.obribex.dailyplayer.ui.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.ui.widget.LineProgressBar;

import com.obribex.dailyplayer.R;

public class ShortVideoProgressView_ViewBinding implements Unbinder {
  private ShortVideoProgressView target;

  @UiThread
  public ShortVideoProgressView_ViewBinding(ShortVideoProgressView target) {
    // The one-argument form searches the target view's own tree.
    this(target, target);
  }

  @UiThread
  public ShortVideoProgressView_ViewBinding(ShortVideoProgressView target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes binding throw with the quoted field name in
    // the message.
    target.progressBarWithScroll = Utils.findRequiredViewAsType(source, R.id.progress_bar_with_scroll, "field 'progressBarWithScroll'", SeekBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.bufferView = Utils.findRequiredViewAsType(source, R.id.buffer_view, "field 'bufferView'", LineProgressBar.class);
    // bufferViewBackground only has to exist, since its field is a plain View.
    target.bufferViewBackground = Utils.findRequiredView(source, R.id.buffer_view_background, "field 'bufferViewBackground'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoProgressView target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarWithScroll = null;
    target.progressBar = null;
    target.bufferView = null;
    target.bufferViewBackground = null;
  }
}
