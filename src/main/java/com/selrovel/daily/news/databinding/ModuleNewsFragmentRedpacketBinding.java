/*
 * Binds module_news_fragment_redpacket, rooted at a RelativeLayout, exposing the root again as
 * contentRoot plus one ImageView found under the iv id. bind has just one lookup, so its only
 * failure path names iv.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsFragmentRedpacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as getRoot(), assigned from the root cast and never from findViewById.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final ImageView imageView;

  private ModuleNewsFragmentRedpacketBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRoot, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_fragment_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentRedpacketBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another type throws ClassCastException
      // before the iv check, and a missing iv throws only once the cast has succeeded.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.iv;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new ModuleNewsFragmentRedpacketBinding((RelativeLayout) rootView, contentRoot,
          imageView);
    }
    // Only the iv lookup can break out of the block, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
