/*
 * Gives typed access to the merge layout: a title, bind and quit buttons, a description and two
 * included user info blocks. bind resolves the plain views, then wraps each include in its own
 * ModuleLoginUserInfoBinding, so the result holds one nested binding per include. A missing view
 * aborts with its ID named in the exception.
 */
package com.torvavel.news.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvavel.news.login.R;

public final class ModuleLoginMergeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button bindButton;

  @NonNull
  public final TextView bindDescText;

  @NonNull
  public final Button quitButton;

  /**
   * Nested bindings, one per include; their inner views are reached through these objects, not
   * through fields of this class.
   */
  @NonNull
  public final ModuleLoginUserInfoBinding userInfoBottom;

  @NonNull
  public final ModuleLoginUserInfoBinding userInfoTop;

  private ModuleLoginMergeBinding(@NonNull ScrollView rootView, @NonNull TextView titleText,
      @NonNull Button bindButton, @NonNull TextView bindDescText, @NonNull Button quitButton,
      @NonNull ModuleLoginUserInfoBinding userInfoBottom,
      @NonNull ModuleLoginUserInfoBinding userInfoTop) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bindButton = bindButton;
    this.bindDescText = bindDescText;
    this.quitButton = quitButton;
    this.userInfoBottom = userInfoBottom;
    this.userInfoTop = userInfoTop;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_login_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginMergeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // In this layout iv_title is read as a TextView, so the layout must give that ID a TextView
      // or a subclass of it.
      id = R.id.iv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      // tv_bind and tv_quit are typed as Button, so the layout must declare a Button or a subclass
      // for those IDs.
      Button bindButton = rootView.findViewById(id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.tv_bind_desc;
      TextView bindDescText = rootView.findViewById(id);
      if (bindDescText == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      Button quitButton = rootView.findViewById(id);
      if (quitButton == null) {
        break missingId;
      }

      id = R.id.user_info_bottom;
      // Looked up as a plain View because it is an include root; if it is absent, the lookup
      // breaks out here before any nested bind runs.
      View userInfoBottom = rootView.findViewById(id);
      if (userInfoBottom == null) {
        break missingId;
      }
      // The bottom include is bound first, so any failure inside it propagates from that nested
      // bind before the top include is examined.
      ModuleLoginUserInfoBinding binding_userInfoBottom = ModuleLoginUserInfoBinding.bind(userInfoBottom);

      id = R.id.user_info_top;
      View userInfoTop = rootView.findViewById(id);
      if (userInfoTop == null) {
        break missingId;
      }
      ModuleLoginUserInfoBinding binding_userInfoTop = ModuleLoginUserInfoBinding.bind(userInfoTop);

      return new ModuleLoginMergeBinding((ScrollView) rootView, titleText, bindButton,
          bindDescText, quitButton, binding_userInfoBottom, binding_userInfoTop);
    }
    // Reached only through a break; an exception from a nested bind leaves this method directly
    // instead of passing through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
