/*
 * Connects the views of one NewsLargeImageTextUpHolder row, including the rlOther bottom bar, to
 * the holder's fields and clears them again. The constructor resolves each id inside source, and
 * unbind nulls the same seven fields exactly once.
 */
package com.selrovel.daily.news.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class NewsLargeImageTextUpHolder_ViewBinding implements Unbinder {
  private NewsLargeImageTextUpHolder target;

  @UiThread
  public NewsLargeImageTextUpHolder_ViewBinding(NewsLargeImageTextUpHolder target, View source) {
    this.target = target;

    // Each lookup throws at construction if the id is missing from source or the view is of
    // another type; the quoted text names the field in that error.
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'mTvPicture'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.rlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rlOther'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLargeImageTextUpHolder target = this.target;
    // Unbinding twice throws; target is cleared before the fields so this object drops its holder
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, and bindData would fail if called again.
    target.mIvPicture = null;
    target.mTvPicture = null;
    target.mTvTitle = null;
    target.mTvOther = null;
    target.mIvTag = null;
    target.ivAudio = null;
    target.rlOther = null;
  }
}
