/*
 * Binds the module_biz_core_layout_top_bar3 layout: a FitWindowsFrameLayout root with back, share
 * and download images and a title text. inflate creates the tree and sends its root to bind. bind
 * checks each required child in order and builds the binding only when all four exist. container
 * and the private root are the same view.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ModuleBizCoreLayoutTopBar3Binding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTopDownload;

  @NonNull
  public final FitWindowsFrameLayout container;

  @NonNull
  public final TextView tvTopBarTitle;

  private ModuleBizCoreLayoutTopBar3Binding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull ImageView ivTopDownload,
      @NonNull FitWindowsFrameLayout container, @NonNull TextView tvTopBarTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivTopDownload = ivTopDownload;
    this.container = container;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizCoreLayoutTopBar3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizCoreLayoutTopBar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root bind expects;
    // attachment, when asked for, is done by addView on a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_core_layout_top_bar3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizCoreLayoutTopBar3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any null lookup into one exit, and id is set before each search, so
    // a layout with iv_back and iv_share but no iv_top_download reports iv_top_download and skips
    // the title.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_top_download;
      ImageView ivTopDownload = rootView.findViewById(id);
      if (ivTopDownload == null) {
        break missingId;
      }

      FitWindowsFrameLayout container = (FitWindowsFrameLayout) rootView;

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = rootView.findViewById(id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      return new ModuleBizCoreLayoutTopBar3Binding((FitWindowsFrameLayout) rootView, ivBack, ivShare,
          ivTopDownload, container, tvTopBarTitle);
    }
    // getResourceName returns the name in package:type/entry form, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
