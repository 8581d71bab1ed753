/*
 * Binds the refresh header layout, rooted at a FrameLayout, to a RelativeLayout container, two
 * ImageViews and two TextViews. inflate passes the inflated root to bind, which looks up each
 * child by ID. bind returns a binding only if all five exist; otherwise it throws with the first
 * missing ID.
 */
package cn.torvavel.news.user.databinding;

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

import cn.torvavel.news.user.R;

public final class ModuleUserHeaderRefreshBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so bind is the only path to an instance and all five fields are non-null.
   */
  private ModuleUserHeaderRefreshBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView mapIcon, @NonNull ImageView searchIcon,
      @NonNull TextView stateText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.container = container;
    this.mapIcon = mapIcon;
    this.searchIcon = searchIcon;
    this.stateText = stateText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserHeaderRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserHeaderRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent.
    // With attachToParent true, a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.module_user_header_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserHeaderRefreshBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView mapIcon = rootView.findViewById(id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a FrameLayout.
      return new ModuleUserHeaderRefreshBinding((FrameLayout) rootView, container, mapIcon,
          searchIcon, stateText, timeText);
    }
    // For a missing tv_state view, the message ends with <package>:id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
