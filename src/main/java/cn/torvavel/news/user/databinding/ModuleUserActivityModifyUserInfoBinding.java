/*
 * Wraps the inflated module_user_activity_modify_user_info layout in an immutable holder whose
 * public final fields point at eighteen child views, so callers reach them without repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind resolves
 * every child by resource ID in a fixed order and calls the private constructor only when all
 * lookups succeed, so no instance exists with a null field. The root must be a ScrollView, because
 * bind casts it and getRoot returns it with that type.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;
import cn.torvavel.news.user.widget.ItemLayout;

public final class ModuleUserActivityModifyUserInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same object bind received, not a lookup result.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Eleven fields are typed ItemLayout. findViewById is generic, so a view of another class found
   * under the matching ID fails with ClassCastException when bind assigns it, before any null
   * check runs.
   */
  @NonNull
  public final ItemLayout accountManager;

  @NonNull
  public final ItemLayout address;

  @NonNull
  public final ItemLayout birthday;

  @NonNull
  public final RelativeLayout btnEditAvatar;

  @NonNull
  public final RelativeLayout btnEditNickname;

  @NonNull
  public final ItemLayout college;

  @NonNull
  public final ItemLayout company;

  @NonNull
  public final ItemLayout education;

  @NonNull
  public final ItemLayout invite;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ItemLayout phoneNum;

  @NonNull
  public final ItemLayout policy;

  @NonNull
  public final ItemLayout realName;

  @NonNull
  public final ConstraintLayout rlAvatar;

  @NonNull
  public final ItemLayout sex;

  @NonNull
  public final TextView tvChangeAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameTitle;

  /**
   * Private so that bind is the only path to an instance, which means every field has already
   * passed its null check.
   */
  private ModuleUserActivityModifyUserInfoBinding(@NonNull ScrollView rootView,
      @NonNull ItemLayout accountManager, @NonNull ItemLayout address, @NonNull ItemLayout birthday,
      @NonNull RelativeLayout btnEditAvatar, @NonNull RelativeLayout btnEditNickname,
      @NonNull ItemLayout college, @NonNull ItemLayout company, @NonNull ItemLayout education,
      @NonNull ItemLayout invite, @NonNull ImageView ivAvatar, @NonNull ItemLayout phoneNum,
      @NonNull ItemLayout policy, @NonNull ItemLayout realName,
      @NonNull ConstraintLayout rlAvatar, @NonNull ItemLayout sex, @NonNull TextView tvChangeAvatar,
      @NonNull TextView tvNickname, @NonNull TextView tvNicknameTitle) {
    this.rootView = rootView;
    this.accountManager = accountManager;
    this.address = address;
    this.birthday = birthday;
    this.btnEditAvatar = btnEditAvatar;
    this.btnEditNickname = btnEditNickname;
    this.college = college;
    this.company = company;
    this.education = education;
    this.invite = invite;
    this.ivAvatar = ivAvatar;
    this.phoneNum = phoneNum;
    this.policy = policy;
    this.realName = realName;
    this.rlAvatar = rlAvatar;
    this.sex = sex;
    this.tvChangeAvatar = tvChangeAvatar;
    this.tvNickname = tvNickname;
    this.tvNicknameTitle = tvNicknameTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The inflater then has no parent from which to build
   * layout params for the root, and the caller must add the returned root to a container.
   */
  @NonNull
  public static ModuleUserActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and added by hand below. With attach true, LayoutInflater
    // would return the parent rather than the layout root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.module_user_activity_modify_user_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserActivityModifyUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID that failed.
    // Reaching the return therefore proves all eighteen views were found, and the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.account_manager;
      // findViewById searches the whole subtree under rootView, so a child nested inside another
      // container is still found.
      ItemLayout accountManager = rootView.findViewById(id);
      if (accountManager == null) {
        break missingId;
      }

      id = R.id.address;
      ItemLayout address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.birthday;
      ItemLayout birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.btn_edit_avatar;
      RelativeLayout btnEditAvatar = rootView.findViewById(id);
      if (btnEditAvatar == null) {
        break missingId;
      }

      id = R.id.btn_edit_nickname;
      RelativeLayout btnEditNickname = rootView.findViewById(id);
      if (btnEditNickname == null) {
        break missingId;
      }

      id = R.id.college;
      ItemLayout college = rootView.findViewById(id);
      if (college == null) {
        break missingId;
      }

      id = R.id.company;
      ItemLayout company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.education;
      ItemLayout education = rootView.findViewById(id);
      if (education == null) {
        break missingId;
      }

      id = R.id.invite;
      ItemLayout invite = rootView.findViewById(id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.phoneNum;
      ItemLayout phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.policy;
      ItemLayout policy = rootView.findViewById(id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.realName;
      ItemLayout realName = rootView.findViewById(id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      ConstraintLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.sex;
      ItemLayout sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tv_change_avatar;
      TextView tvChangeAvatar = rootView.findViewById(id);
      if (tvChangeAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_title;
      TextView tvNicknameTitle = rootView.findViewById(id);
      if (tvNicknameTitle == null) {
        break missingId;
      }

      // Casting to ScrollView requires the root to be that class; any other root throws
      // ClassCastException here even after every child was found.
      return new ModuleUserActivityModifyUserInfoBinding((ScrollView) rootView, accountManager,
          address, birthday, btnEditAvatar, btnEditNickname, college, company, education, invite,
          ivAvatar, phoneNum, policy, realName, rlAvatar, sex, tvChangeAvatar, tvNickname,
          tvNicknameTitle);
    }
    // Example: if the layout lacks birthday, the third check breaks out with id equal to
    // R.id.birthday. getResourceName turns it into its full package:id/birthday form, and the
    // message names that view. Only the first missing view is reported, even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
