/*
 * Binds the pull-to-refresh header layout to typed fields: a RelativeLayout container, an
 * ImageView and a state TextView under a FrameLayout root. inflate builds the tree from
 * R.layout.module_biz_layout_header_refresh and passes the root to bind. bind checks the three ids
 * in order and throws naming the first one it cannot find.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

public final class ModuleBizLayoutHeaderRefreshBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the container in the browser binding, this is a child found by the id container, not
   * the root, so it and getRoot are different views.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView map;

  @NonNull
  public final TextView state;

  private ModuleBizLayoutHeaderRefreshBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView map, @NonNull TextView state) {
    this.rootView = rootView;
    this.container = container;
    this.map = map;
    this.state = state;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutHeaderRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutHeaderRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does when asked, so parent must be non-null
    // then.
    View root = inflater.inflate(R.layout.module_biz_layout_header_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutHeaderRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order is container, iv_map, tv_state. If only iv_map is missing, id is R.id.iv_map at
      // the break and tv_state is never looked up.
      id = R.id.container;
      RelativeLayout container = (RelativeLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView map = (ImageView) rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView state = (TextView) rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, even when all
      // three children were found.
      return new ModuleBizLayoutHeaderRefreshBinding((FrameLayout) rootView, container, map, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
