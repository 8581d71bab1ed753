/*
 * Binds the bottom toolbar layout rooted in a LinearLayout. It gives typed references to the
 * comment entry and count, plus the comment, favorite, praise and setting icons. Callers use
 * inflate, which always ends in bind, or call bind on a root they inflated themselves. bind checks
 * eight ids in a fixed order and stores only what it finds. It shares seven ids with
 * ModuleDetailBottomCommentBinding, but adds menu_favorite and has no replace icons, so a layout
 * meant for one binding fails bind for the other.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final RelativeLayout commentNumLayout;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView prisedIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView commentText;

  /**
   * commentNumText comes from tv_comments_num, which is the last lookup. It is only reached after
   * all seven other views were found.
   */
  @NonNull
  public final TextView commentNumText;

  private ModuleDetailBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commentLayout, @NonNull RelativeLayout commentNumLayout,
      @NonNull ImageView commentIcon, @NonNull ImageView favoriteIcon,
      @NonNull ImageView prisedIcon, @NonNull ImageView settingIcon, @NonNull TextView commentText,
      @NonNull TextView commentNumText) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.commentNumLayout = commentNumLayout;
    this.commentIcon = commentIcon;
    this.favoriteIcon = favoriteIcon;
    this.prisedIcon = prisedIcon;
    this.settingIcon = settingIcon;
    this.commentText = commentText;
    this.commentNumText = commentNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the toolbar is inflated detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only sizes the root's layout params. Attaching is a separate step so that
    // bind always receives the toolbar root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailBottomViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_comment;
      RelativeLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ly_comment_num;
      RelativeLayout commentNumLayout = rootView.findViewById(id);
      if (commentNumLayout == null) {
        break missingId;
      }

      id = R.id.menu_comment;
      ImageView commentIcon = rootView.findViewById(id);
      if (commentIcon == null) {
        break missingId;
      }

      // menu_favorite sets this layout apart from the comment bar's. A layout lacking it stops
      // bind here.
      id = R.id.menu_favorite;
      ImageView favoriteIcon = rootView.findViewById(id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.menu_prised;
      ImageView prisedIcon = rootView.findViewById(id);
      if (prisedIcon == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_comments_num;
      TextView commentNumText = rootView.findViewById(id);
      if (commentNumText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ModuleDetailBottomViewBinding((LinearLayout) rootView, commentLayout,
          commentNumLayout, commentIcon, favoriteIcon, prisedIcon, settingIcon, commentText,
          commentNumText);
    }
    // id still holds the failing lookup. For example, if menu_prised is missing, menu_setting,
    // tv_comment and tv_comments_num are skipped and menu_prised is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
