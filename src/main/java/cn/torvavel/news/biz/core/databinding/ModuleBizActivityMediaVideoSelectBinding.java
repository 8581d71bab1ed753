/*
 * Exposes seven child views of the video selection layout under a FitWindowsFrameLayout root,
 * including a RecyclerView, a HackyViewPager and the title and complete TextViews. inflate
 * inflates module_biz_activity_media_video_select and passes the result to bind. bind resolves
 * frame, iv_back, recycler, top_bar, tv_complete, tv_title and view_pager in that order and
 * constructs the holder only if all are present, so its fields are non-null.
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

public final class ModuleBizActivityMediaVideoSelectBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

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

  private ModuleBizActivityMediaVideoSelectBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull FrameLayout frame, @NonNull ImageView ivBack, @NonNull RecyclerView recycler,
      @NonNull FrameLayout topBar, @NonNull TextView tvComplete, @NonNull TextView tvTitle,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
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
  public static ModuleBizActivityMediaVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizActivityMediaVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attach false the inflater returns the layout root,
    // which bind casts; adding it to parent is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_activity_media_video_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizActivityMediaVideoSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all seven failed lookups a single exit. Because id is overwritten
    // before each findViewById, the error names the view whose lookup just returned null. For
    // example, it names top_bar when frame, iv_back and recycler were found but top_bar was not.
    missingId: {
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
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the inflated or supplied view to be a FitWindowsFrameLayout; any
      // other class throws ClassCastException here.
      return new ModuleBizActivityMediaVideoSelectBinding((FitWindowsFrameLayout) rootView, frame,
          ivBack, recycler, topBar, tvComplete, tvTitle, viewPager);
    }
    // Builds the message from the id's full resource name, so the exception text shows which
    // layout id is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
