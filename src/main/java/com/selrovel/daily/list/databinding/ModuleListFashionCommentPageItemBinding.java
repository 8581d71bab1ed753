/*
 * Wraps one comment page layout, with a LinearLayout root holding the comment text, news title,
 * user name, a RelativeLayout user area and a location text. Both inflate overloads delegate to
 * bind, which finds the five children by id in a fixed order. bind stops at the first child that
 * is absent and throws an exception naming it, so every returned instance has all five set.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleListFashionCommentPageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView userName;

  /**
   * Found by R.id.fl_user. Its type is RelativeLayout, so the layout must declare that class for
   * this id.
   */
  @NonNull
  public final RelativeLayout flUser;

  @NonNull
  public final TextView tvLocation;

  private ModuleListFashionCommentPageItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView content, @NonNull TextView newsTitle, @NonNull TextView userName,
      @NonNull RelativeLayout flUser, @NonNull TextView tvLocation) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.newsTitle = newsTitle;
    this.userName = userName;
    this.flUser = flUser;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleListFashionCommentPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListFashionCommentPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, possibly null, is used only to build layout params. The root is added to it
    // solely by the branch below.
    View root = inflater.inflate(R.layout.module_list_fashion_comment_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListFashionCommentPageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.fashion_comment_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fashion_comment_news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.fashion_comment_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.fl_user;
      RelativeLayout flUser = rootView.findViewById(id);
      if (flUser == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups pass. A root of another type
      // throws ClassCastException at this point.
      return new ModuleListFashionCommentPageItemBinding((LinearLayout) rootView, content,
          newsTitle, userName, flUser, tvLocation);
    }
    // For example, with the three fashion_comment views and fl_user present but tv_location
    // absent, id stays R.id.tv_location, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
