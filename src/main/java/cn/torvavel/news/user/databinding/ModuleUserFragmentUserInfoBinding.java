/*
 * Binds the user info layout, rooted at a FrameLayout, to a background ImageView, a
 * RelativeLayout, a ShadowLayout, a CircleImageView, a name TextView with its edit ImageView, and
 * a score TextView. bind finds these by ID and returns a binding only if every lookup succeeds;
 * otherwise it throws with the first missing ID. infoContainer is not looked up but taken from the
 * root.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.selrovel.core.ui.widget.CircleImageView;
import com.selrovel.core.ui.widget.ShadowLayout;

public final class ModuleUserFragmentUserInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgLoginImage;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final ShadowLayout avatarShadowLayout;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Refers to the same object as getRoot(), so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ImageView userNameEditIcon;

  @NonNull
  public final TextView userScoreText;

  /**
   * Private, so instances exist only after bind's checks have passed.
   */
  private ModuleUserFragmentUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgLoginImage, @NonNull RelativeLayout editLayout,
      @NonNull ShadowLayout avatarShadowLayout, @NonNull CircleImageView userImage,
      @NonNull FrameLayout infoContainer, @NonNull TextView userNameText,
      @NonNull ImageView userNameEditIcon, @NonNull TextView userScoreText) {
    this.rootView = rootView;
    this.bgLoginImage = bgLoginImage;
    this.editLayout = editLayout;
    this.avatarShadowLayout = avatarShadowLayout;
    this.userImage = userImage;
    this.infoContainer = infoContainer;
    this.userNameText = userNameText;
    this.userNameEditIcon = userNameEditIcon;
    this.userScoreText = userScoreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.module_user_fragment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserFragmentUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break from this block leaves it set to the ID that
    // returned null.
    missingId: {
      id = R.id.iv_bg_login;
      ImageView bgLoginImage = rootView.findViewById(id);
      if (bgLoginImage == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.sl_avatar;
      ShadowLayout avatarShadowLayout = rootView.findViewById(id);
      if (avatarShadowLayout == null) {
        break missingId;
      }

      id = R.id.user_info_image;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // The root view itself is the info container
      FrameLayout infoContainer = (FrameLayout) rootView;

      // The cast just above runs before these remaining lookups, so a root that is not a
      // FrameLayout fails with a ClassCastException before user_info_name, user_info_name_edit or
      // user_info_score are checked.
      id = R.id.user_info_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.user_info_name_edit;
      ImageView userNameEditIcon = rootView.findViewById(id);
      if (userNameEditIcon == null) {
        break missingId;
      }

      id = R.id.user_info_score;
      TextView userScoreText = rootView.findViewById(id);
      if (userScoreText == null) {
        break missingId;
      }

      // The first argument and infoContainer are the same FrameLayout instance.
      return new ModuleUserFragmentUserInfoBinding((FrameLayout) rootView, bgLoginImage, editLayout,
          avatarShadowLayout, userImage, infoContainer, userNameText, userNameEditIcon,
          userScoreText);
    }
    // A missing name view, for example, gives a message ending in <package>:id/user_info_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
