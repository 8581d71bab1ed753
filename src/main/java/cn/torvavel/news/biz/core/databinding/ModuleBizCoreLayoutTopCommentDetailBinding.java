/*
 * Gives typed access to a layout rooted in a FitWindowsFrameLayout that holds a title bar
 * container, back and share images, a circular subscribe icon, and subscribe and title text views.
 * inflate builds the tree from the layout resource and hands it to bind, and callers that already
 * hold a tree can call bind directly. bind looks up each child by ID in a fixed order and either
 * returns a binding with every field set or throws, so callers never get a partly filled binding.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.obribex.view.fitsys.FitWindowsRelativeLayout;
import com.selrovel.core.ui.widget.CircleImageView;

public final class ModuleBizCoreLayoutTopCommentDetailBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout root;

  @NonNull
  public final FitWindowsRelativeLayout titleLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final CircleImageView subscribeIcon;

  /**
   * This is the same object as root, because bind fills both from the one cast rootView.
   */
  @NonNull
  public final FitWindowsFrameLayout rootLayout;

  @NonNull
  public final TextView subscribeText;

  @NonNull
  public final TextView titleText;

  private ModuleBizCoreLayoutTopCommentDetailBinding(@NonNull FitWindowsFrameLayout root,
      @NonNull FitWindowsRelativeLayout titleLayout, @NonNull ImageView backImage,
      @NonNull ImageView shareImage, @NonNull CircleImageView subscribeIcon,
      @NonNull FitWindowsFrameLayout rootLayout, @NonNull TextView subscribeText,
      @NonNull TextView titleText) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.subscribeIcon = subscribeIcon;
    this.rootLayout = rootLayout;
    this.subscribeText = subscribeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleBizCoreLayoutTopCommentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout attributes are not turned
    // into parent-specific params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizCoreLayoutTopCommentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below, so inflate returns the new root and
    // not the parent. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.module_biz_core_layout_top_comment_detail, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizCoreLayoutTopCommentDetailBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise fail with the missing view's resource name.
    int id;
    missingId: {
      id = R.id.frl_title;
      FitWindowsRelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_top_share;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.iv_top_subscribe_icon;
      CircleImageView subscribeIcon = rootView.findViewById(id);
      if (subscribeIcon == null) {
        break missingId;
      }

      // rootView is itself the frame layout, so no lookup is needed. If it is some other type,
      // this cast throws ClassCastException, but only after the four lookups above have passed.
      FitWindowsFrameLayout rootLayout = (FitWindowsFrameLayout) rootView;

      id = R.id.tv_top_bar_subscribe_text;
      TextView subscribeText = rootView.findViewById(id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ModuleBizCoreLayoutTopCommentDetailBinding((FitWindowsFrameLayout) rootView,
          titleLayout, backImage, shareImage, subscribeIcon, rootLayout, subscribeText, titleText);
    }
    // id still holds the ID that came back null. For example, a missing back image gives a message
    // ending in the resource name of R.id.iv_top_bar_back, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
