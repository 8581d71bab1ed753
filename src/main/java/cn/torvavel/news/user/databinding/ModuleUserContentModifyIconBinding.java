/*
 * Holds typed references for the icon-modification screen: a RecyclerView plus a progress group
 * made of a LinearLayout container, an ImageView and a TextView, all under a FrameLayout root.
 * inflate creates the tree from R.layout.module_user_content_modify_icon and delegates to bind.
 * bind resolves the four children in declaration order and returns a binding only when each one is
 * found; otherwise it throws. Nothing here sets visibility or content on any of these views.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserContentModifyIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ImageView progressImageView;

  @NonNull
  public final TextView progressTipView;

  private ModuleUserContentModifyIconBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout progressContainer,
      @NonNull ImageView progressImageView, @NonNull TextView progressTipView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressContainer = progressContainer;
    this.progressImageView = progressImageView;
    this.progressTipView = progressTipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserContentModifyIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserContentModifyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here. When attachToParent is true, the root
    // is added afterwards with addView.
    View root = inflater.inflate(R.layout.module_user_content_modify_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserContentModifyIconBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path after the block can still read
    // which ID was tried last.
    int id;
    missingId: {
      id = R.id.modify_icon_recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_imageView;
      ImageView progressImageView = rootView.findViewById(id);
      if (progressImageView == null) {
        break missingId;
      }

      id = R.id.progress_tipView;
      TextView progressTipView = rootView.findViewById(id);
      if (progressTipView == null) {
        break missingId;
      }

      return new ModuleUserContentModifyIconBinding((FrameLayout) rootView, recyclerView,
          progressContainer, progressImageView, progressTipView);
    }
    // Reached only through a break. getResourceName turns the integer ID into a readable name, so
    // a missing progress_tipView, for example, is reported by its resource name rather than as a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
