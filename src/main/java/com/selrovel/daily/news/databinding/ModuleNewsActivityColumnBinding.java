/*
 * Wraps the column layout's view tree so callers reach its back, banner and share images and its
 * list without repeated lookups. Both inflate overloads build the tree and pass it to bind, which
 * resolves each child once and keeps it in a final field. bind can also be called on a tree
 * inflated elsewhere, and it returns an instance only when every lookup succeeds.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.FitWindowsFrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

/**
 * A view binding for {@code R.layout.module_news_activity_column} to access
 * views in Java code easily and safely.
 */
public final class ModuleNewsActivityColumnBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the passed view to the appcompat FitWindowsFrameLayout, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final FitWindowsFrameLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView recycler;

  private ModuleNewsActivityColumnBinding(@NonNull FitWindowsFrameLayout root,
      @NonNull ImageView ivBack, @NonNull ImageView ivBanner, @NonNull ImageView ivShare,
      @NonNull RecyclerView recycler) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivBanner = ivBanner;
    this.ivShare = ivShare;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsActivityColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsActivityColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without attaching it; attaching is done next, so attachToParent true needs a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_news_activity_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsActivityColumnBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Views are looked up in a fixed order, and the first missing one breaks out of this block
    // with id naming it: with iv_back found but iv_banner absent, the error reports iv_banner and
    // the later lookups never run.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = (ImageView) rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new ModuleNewsActivityColumnBinding((FitWindowsFrameLayout) rootView, ivBack, ivBanner,
          ivShare, recycler);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
