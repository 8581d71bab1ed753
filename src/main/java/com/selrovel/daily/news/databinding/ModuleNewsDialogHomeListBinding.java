/*
 * Binds the home dialog list layout, a CardView root holding a VerticalRecommendListLayout, a
 * LinearLayout and three TextViews. inflate builds the tree and passes its root to bind; bind
 * looks up list_layout, ll_content, tv_dialog_tag, tv_headtitle and tv_listen in that order and
 * stops at the first null with a NullPointerException naming that id. A returned binding therefore
 * has all five views set, and getRoot gives the CardView.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.widget.VerticalRecommendListLayout;
import com.selrovel.daily.news.R;

public final class ModuleNewsDialogHomeListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final VerticalRecommendListLayout listLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDialogTag;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvListen;

  private ModuleNewsDialogHomeListBinding(@NonNull CardView rootView,
      @NonNull VerticalRecommendListLayout listLayout, @NonNull LinearLayout llContent,
      @NonNull TextView tvDialogTag, @NonNull TextView tvHeadTitle, @NonNull TextView tvListen) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.llContent = llContent;
    this.tvDialogTag = tvDialogTag;
    this.tvHeadTitle = tvHeadTitle;
    this.tvListen = tvListen;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsDialogHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsDialogHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation; parent only provides layout params, and addView below needs it
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_dialog_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsDialogHomeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.list_layout;
      // findViewById's generic result is cast to VerticalRecommendListLayout on assignment, so a
      // view of another class under list_layout throws ClassCastException rather than breaking
      // out.
      VerticalRecommendListLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tag;
      TextView tvDialogTag = rootView.findViewById(id);
      if (tvDialogTag == null) {
        break missingId;
      }

      // Example: with list_layout, ll_content and tv_dialog_tag present but tv_headtitle absent,
      // the exception names tv_headtitle and tv_listen is never checked.
      id = R.id.tv_headtitle;
      TextView tvHeadTitle = rootView.findViewById(id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_listen;
      TextView tvListen = rootView.findViewById(id);
      if (tvListen == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to pass.
      return new ModuleNewsDialogHomeListBinding((CardView) rootView, listLayout, llContent,
          tvDialogTag, tvHeadTitle, tvListen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
