/*
 * Binds AdTypeFragment's image, tag and video container views from its layout and clears them on
 * unbind.
 */
package com.torvavel.news.launcher.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavel.news.launcher.R;

public class AdTypeFragment_ViewBinding implements Unbinder {
  private AdTypeFragment fragment;

  @UiThread
  public AdTypeFragment_ViewBinding(AdTypeFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup is required, so a missing id throws instead of leaving the field null.
    fragment.mImageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mImageView'", ImageView.class);
    fragment.mTvAdTag = Utils.findRequiredViewAsType(source, R.id.tv_ad_tag, "field 'mTvAdTag'", TextView.class);
    fragment.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTypeFragment fragment = this.fragment;
    // Unbinding twice throws, because the reference is cleared before the fields are nulled.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling the fields drops the fragment's references to the unbound views.
    fragment.mImageView = null;
    fragment.mTvAdTag = null;
    fragment.mVideoContainer = null;
  }
}
