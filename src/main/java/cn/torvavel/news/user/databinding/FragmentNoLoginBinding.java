/*
 * Binds a FrameLayout-rooted layout to typed fields for two ConstraintLayouts, two ImageViews, a
 * TextView and the root itself. The inflate overloads inflate the layout and pass the root to
 * bind, which finds five children by id in order. It either builds the instance or throws a
 * NullPointerException naming the first id not found. The container field is not looked up, so it
 * can never be the cause of that exception.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class FragmentNoLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final ConstraintLayout unloginContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView avatarBackground;

  @NonNull
  public final TextView loginText;

  /**
   * Same object as the one getRoot returns, so a change made through either reference shows
   * through the other.
   */
  @NonNull
  public final FrameLayout container;

  private FragmentNoLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout avatarContainer, @NonNull ConstraintLayout unloginContainer,
      @NonNull ImageView avatarImage, @NonNull ImageView avatarBackground,
      @NonNull TextView loginText, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.unloginContainer = unloginContainer;
    this.avatarImage = avatarImage;
    this.avatarBackground = avatarBackground;
    this.loginText = loginText;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches via addView when asked; attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.fragment_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids map to fields as cl_avatar to avatarContainer, cl_unlogin to unloginContainer, iv_avatar
    // to avatarImage, iv_bg_unlogin to avatarBackground and tv_login to loginText; a layout
    // missing both iv_avatar and tv_login reports iv_avatar.
    missingId: {
      id = R.id.cl_avatar;
      ConstraintLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.cl_unlogin;
      ConstraintLayout unloginContainer = rootView.findViewById(id);
      if (unloginContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_bg_unlogin;
      ImageView avatarBackground = rootView.findViewById(id);
      if (avatarBackground == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      // The root view is also exposed as the container.
      FrameLayout container = (FrameLayout) rootView;

      // A root that is not a FrameLayout already throws at the cast above, after all five lookups
      // have passed.
      return new FragmentNoLoginBinding((FrameLayout) rootView, avatarContainer, unloginContainer,
          avatarImage, avatarBackground, loginText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
