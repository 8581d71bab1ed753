/*
 * Wraps the module_list_hot_recommend_holder layout so callers reach its five child views as typed
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind, so every path goes through the same checks, and bind can also be used on a tree inflated
 * elsewhere. The root must be a ConstraintLayout and all five ids must resolve, or bind throws
 * before any instance exists.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleListHotRecommendHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each public field of
   * an instance is set once and never changes.
   */
  private ModuleListHotRecommendHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fl, @NonNull ImageView ivLogo, @NonNull RecyclerView recycler,
      @NonNull TextView tvLocal, @NonNull View viewLine) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivLogo = ivLogo;
    this.recycler = recycler;
    this.tvLocal = tvLocal;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListHotRecommendHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from a container and is not
    // attached; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListHotRecommendHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false so the inflater can build layout params for it
    // while attachment stays with the check below. When attachToParent is true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.module_list_hot_recommend_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListHotRecommendHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first absent
    // view. For example, if fl is found but iv_logo is not, the block exits at the second step and
    // the message names iv_logo, even when later ids are also missing.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = (FrameLayout) rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = (TextView) rootView.findViewById(id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ModuleListHotRecommendHolderBinding((ConstraintLayout) rootView, fl, ivLogo,
          recycler, tvLocal, viewLine);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // exception names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
