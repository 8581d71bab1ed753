/*
 * Binds the commend head layout, a ConstraintLayout root with one TextView, tv_tag_title. inflate
 * builds the tree and passes its root to bind, which either wraps the found TextView or throws
 * naming the missing id.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsDialogCommendHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTagTitle;

  private ModuleNewsDialogCommendHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTagTitle) {
    this.rootView = rootView;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsDialogCommendHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsDialogCommendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, using parent only for layout params; when attachToParent is
    // true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.module_news_dialog_commend_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsDialogCommendHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.tv_tag_title;
      TextView tvTagTitle = rootView.findViewById(id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new ModuleNewsDialogCommendHeadBinding((ConstraintLayout) rootView, tvTagTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
