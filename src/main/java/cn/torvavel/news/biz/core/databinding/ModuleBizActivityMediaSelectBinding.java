/*
 * Exposes eight child views of the media selection layout under a FitWindowsFrameLayout root,
 * among them a RecyclerView and a HackyViewPager. Both inflate overloads end in bind, which
 * resolves the ids one after another. It either returns a holder with every field set or throws
 * NullPointerException naming the first id it could not find.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.ui.widget.photoview.HackyViewPager;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ModuleBizActivityMediaSelectBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HackyViewPager viewPager;

  private ModuleBizActivityMediaSelectBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull TextView countView, @NonNull FrameLayout frame, @NonNull ImageView ivBack,
      @NonNull RecyclerView recycler, @NonNull FrameLayout topBar, @NonNull TextView tvComplete,
      @NonNull TextView tvTitle, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.countView = countView;
    this.frame = frame;
    this.ivBack = ivBack;
    this.recycler = recycler;
    this.topBar = topBar;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizActivityMediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached with a null parent, so the caller must attach
    // getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizActivityMediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, which bind casts.
    // attachToParent true adds it to parent afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_activity_media_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizActivityMediaSelectBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order count_view, frame, iv_back, recycler, top_bar, tv_complete,
    // tv_title, view_pager, and the earliest missing one is reported. For example, a layout
    // without recycler and tv_title reports recycler.
    missingId: {
      id = R.id.count_view;
      TextView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      // findViewById searches rootView and its whole subtree, so ids such as recycler may sit at
      // any depth. If an id repeats, the first match found in traversal is used.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // HackyViewPager is assigned through the generic lookup, so a view of another class under
      // view_pager throws ClassCastException here.
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FitWindowsFrameLayout. Binding a view with another root class throws
      // ClassCastException even when all eight ids were found.
      return new ModuleBizActivityMediaSelectBinding((FitWindowsFrameLayout) rootView, countView,
          frame, ivBack, recycler, topBar, tvComplete, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
