/*
 * Binds the bottom comment bar layout, whose root is a FitWindowsRelativeLayout. It exposes the
 * comment entry, the count container and text, and the praise and setting icons, each with a
 * separate replace icon. inflate builds the hierarchy and hands the root to bind. bind resolves
 * nine children by id in a fixed order and throws on the first missing one. The root is held
 * twice, as rootView and as contentLayout, so both refer to the same view object.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsRelativeLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailBottomCommentBinding implements ViewBinding {
  @NonNull
  private final FitWindowsRelativeLayout rootView;

  @NonNull
  public final RelativeLayout commentLayout;

  /**
   * This is the same object as rootView. It is not found by id, so it can never be the view
   * reported missing.
   */
  @NonNull
  public final FitWindowsRelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout commentNumLayout;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ImageView prisedIcon;

  /**
   * prisedReplaceIcon and prisedIcon both must resolve. bind fails if either one is absent, even
   * though they are separate views.
   */
  @NonNull
  public final ImageView prisedReplaceIcon;

  @NonNull
  public final ImageView settingIcon;

  /**
   * This is paired with settingIcon in the same way. A layout without menu_setting_relpace fails
   * bind.
   */
  @NonNull
  public final ImageView settingReplaceIcon;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentNumText;

  private ModuleDetailBottomCommentBinding(@NonNull FitWindowsRelativeLayout rootView,
      @NonNull RelativeLayout commentLayout, @NonNull FitWindowsRelativeLayout contentLayout,
      @NonNull RelativeLayout commentNumLayout, @NonNull ImageView commentIcon,
      @NonNull ImageView prisedIcon, @NonNull ImageView prisedReplaceIcon,
      @NonNull ImageView settingIcon, @NonNull ImageView settingReplaceIcon,
      @NonNull TextView commentText, @NonNull TextView commentNumText) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.contentLayout = contentLayout;
    this.commentNumLayout = commentNumLayout;
    this.commentIcon = commentIcon;
    this.prisedIcon = prisedIcon;
    this.prisedReplaceIcon = prisedReplaceIcon;
    this.settingIcon = settingIcon;
    this.settingReplaceIcon = settingReplaceIcon;
    this.commentText = commentText;
    this.commentNumText = commentNumText;
  }

  @Override
  @NonNull
  public FitWindowsRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailBottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the bar is inflated detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done below so that bind sees
    // the bar's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_bottom_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailBottomCommentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_comment;
      RelativeLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      // The content view is the root itself, so no lookup or null check is needed. A root of
      // another type throws ClassCastException here, before ly_comment_num or any later view is
      // looked up.
      FitWindowsRelativeLayout contentLayout = (FitWindowsRelativeLayout) rootView;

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

      id = R.id.menu_prised;
      ImageView prisedIcon = rootView.findViewById(id);
      if (prisedIcon == null) {
        break missingId;
      }

      id = R.id.menu_prised_relpace;
      ImageView prisedReplaceIcon = rootView.findViewById(id);
      if (prisedReplaceIcon == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.menu_setting_relpace;
      ImageView settingReplaceIcon = rootView.findViewById(id);
      if (settingReplaceIcon == null) {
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

      // The root is cast again for the rootView field. After the cast for contentLayout succeeded,
      // this cast cannot fail.
      return new ModuleDetailBottomCommentBinding((FitWindowsRelativeLayout) rootView, commentLayout,
          contentLayout, commentNumLayout, commentIcon, prisedIcon, prisedReplaceIcon, settingIcon,
          settingReplaceIcon, commentText, commentNumText);
    }
    // For example, with menu_setting_relpace absent, the break leaves id at that value. tv_comment
    // and tv_comments_num are then skipped, and the exception names menu_setting_relpace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
