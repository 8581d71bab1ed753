/*
 * Binds the fifteen required child views of module_login_user_info to final fields under a
 * LinearLayout root: one CheckBox, five ImageViews, a LinearLayout, a RelativeLayout and seven
 * TextViews. The inflate overloads create the layout detached, optionally add it to a parent, and
 * hand the root to bind. bind looks the ids up in a fixed order and builds the binding only if all
 * are present. The first absent id throws a NullPointerException carrying its resource name.
 */
package com.torvavel.news.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvavel.news.login.R;

public final class ModuleLoginUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from cb_userinfo; a view of another class under that id throws ClassCastException in
   * bind.
   */
  @NonNull
  public final CheckBox userInfoCheckBox;

  /**
   * logoImage and the four ImageViews after it come from iv_logo and the other iv_ ids with the
   * same suffix as each field name.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView mobileImage;

  @NonNull
  public final ImageView qqImage;

  @NonNull
  public final ImageView weiboImage;

  @NonNull
  public final ImageView weixinImage;

  /**
   * userImageLayout is read from ll_user_image and userInfoLayout from rl_user_info.
   */
  @NonNull
  public final LinearLayout userImageLayout;

  @NonNull
  public final RelativeLayout userInfoLayout;

  /**
   * The count fields pair with label fields: commentText and commentNumText come from tv_comment
   * and tv_comment_num, and favText and scoreText likewise from tv_fav and tv_score with their
   * _num partners, each a separate view.
   */
  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentNumText;

  @NonNull
  public final TextView favText;

  @NonNull
  public final TextView favNumText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView scoreNumText;

  /**
   * Private, so an instance only comes from bind, after every one of the fifteen lookups has
   * returned a view.
   */
  private ModuleLoginUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox userInfoCheckBox, @NonNull ImageView logoImage,
      @NonNull ImageView mobileImage, @NonNull ImageView qqImage, @NonNull ImageView weiboImage,
      @NonNull ImageView weixinImage, @NonNull LinearLayout userImageLayout,
      @NonNull RelativeLayout userInfoLayout, @NonNull TextView commentText,
      @NonNull TextView commentNumText, @NonNull TextView favText, @NonNull TextView favNumText,
      @NonNull TextView nameText, @NonNull TextView scoreText, @NonNull TextView scoreNumText) {
    this.rootView = rootView;
    this.userInfoCheckBox = userInfoCheckBox;
    this.logoImage = logoImage;
    this.mobileImage = mobileImage;
    this.qqImage = qqImage;
    this.weiboImage = weiboImage;
    this.weixinImage = weixinImage;
    this.userImageLayout = userImageLayout;
    this.userInfoLayout = userInfoLayout;
    this.commentText = commentText;
    this.commentNumText = commentNumText;
    this.favText = favText;
    this.favNumText = favNumText;
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.scoreNumText = scoreNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.module_login_user_info, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginUserInfoBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block straight to the throw, with id naming the view not
    // found; no lookup after that one runs.
    missingId: {
      id = R.id.cb_userinfo;
      // findViewById searches rootView and its descendants; the result must be a CheckBox or the
      // cast throws.
      CheckBox userInfoCheckBox = (CheckBox) rootView.findViewById(id);
      if (userInfoCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = (ImageView) rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_mobile;
      ImageView mobileImage = (ImageView) rootView.findViewById(id);
      if (mobileImage == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView qqImage = (ImageView) rootView.findViewById(id);
      if (qqImage == null) {
        break missingId;
      }

      id = R.id.iv_weibo;
      ImageView weiboImage = (ImageView) rootView.findViewById(id);
      if (weiboImage == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView weixinImage = (ImageView) rootView.findViewById(id);
      if (weixinImage == null) {
        break missingId;
      }

      id = R.id.ll_user_image;
      LinearLayout userImageLayout = (LinearLayout) rootView.findViewById(id);
      if (userImageLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout userInfoLayout = (RelativeLayout) rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = (TextView) rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView commentNumText = (TextView) rootView.findViewById(id);
      if (commentNumText == null) {
        break missingId;
      }

      id = R.id.tv_fav;
      TextView favText = (TextView) rootView.findViewById(id);
      if (favText == null) {
        break missingId;
      }

      id = R.id.tv_fav_num;
      TextView favNumText = (TextView) rootView.findViewById(id);
      if (favNumText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = (TextView) rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_score_num;
      TextView scoreNumText = (TextView) rootView.findViewById(id);
      if (scoreNumText == null) {
        break missingId;
      }

      // Runs only when all fifteen views were found; the root itself must be a LinearLayout for
      // this cast.
      return new ModuleLoginUserInfoBinding((LinearLayout) rootView, userInfoCheckBox, logoImage,
          mobileImage, qqImage, weiboImage, weixinImage, userImageLayout, userInfoLayout,
          commentText, commentNumText, favText, favNumText, nameText, scoreText, scoreNumText);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_score_num gives a
    // message ending in "id/tv_score_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
