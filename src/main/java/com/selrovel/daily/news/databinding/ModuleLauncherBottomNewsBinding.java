/*
 * Holds typed references to the views of the module_launcher_bottom_news layout: a close icon, a
 * rounded cover image, a live icon and a title text. Both inflate overloads funnel into bind,
 * which resolves each child by resource id and returns a filled binding or throws naming the first
 * child it could not find. The LinearLayout root is reachable through getRoot and again as
 * container.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.widget.RoundCornerImageView;

import com.selrovel.daily.list.widget.LauncherSpanTextView;
import com.selrovel.daily.news.R;

@SuppressWarnings("hiding")
public final class ModuleLauncherBottomNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RoundCornerImageView coverImage;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LauncherSpanTextView titleText;

  private ModuleLauncherBottomNewsBinding(@NonNull LinearLayout root, @NonNull ImageView closeIcon,
      @NonNull RoundCornerImageView coverImage, @NonNull ImageView liveIcon,
      @NonNull LinearLayout container, @NonNull LauncherSpanTextView titleText) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.coverImage = coverImage;
    this.liveIcon = liveIcon;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLauncherBottomNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the view is inflated without parent layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLauncherBottomNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and the view is added separately, so bind always receives
    // the layout root rather than the parent. Passing true needs a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.module_launcher_bottom_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLauncherBottomNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource id.
    int id;
    // Each lookup first stores its id, so the break leaves id naming the missing view; with
    // iv_cover absent, the block stops there and iv_live is never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundCornerImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView liveIcon = rootView.findViewById(id);
      if (liveIcon == null) {
        break missingId;
      }

      // Cast rather than looked up, since the root itself is the container; a root that is not a
      // LinearLayout throws ClassCastException here, after the first three views were found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_title;
      LauncherSpanTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ModuleLauncherBottomNewsBinding((LinearLayout) rootView, closeIcon, coverImage,
          liveIcon, container, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
