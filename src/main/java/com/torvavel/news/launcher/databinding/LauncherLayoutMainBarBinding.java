/*
 * Binds the main bar layout, a FrameLayout root holding seven required child views: two plain
 * Views, three FrameLayouts, an ImageView and a TextView. Callers either inflate through one of
 * the two overloads or hand an existing view to bind; both routes end in bind. bind resolves each
 * child by ID in a fixed order and either returns a fully populated binding or throws naming the
 * first missing ID. The binding keeps only final references, so view state stays in the view tree.
 */
package com.torvavel.news.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvavel.news.launcher.R;

public final class LauncherLayoutMainBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dotMine;

  @NonNull
  public final View dotService;

  @NonNull
  public final FrameLayout launcherSearchView;

  @NonNull
  public final FrameLayout launcherService;

  @NonNull
  public final ImageView launcherUserCenterView;

  @NonNull
  public final FrameLayout llLauncherUser;

  @NonNull
  public final TextView serviceTitle;

  private LauncherLayoutMainBarBinding(@NonNull FrameLayout rootView, @NonNull View dotMine,
      @NonNull View dotService, @NonNull FrameLayout launcherSearchView,
      @NonNull FrameLayout launcherService, @NonNull ImageView launcherUserCenterView,
      @NonNull FrameLayout llLauncherUser, @NonNull TextView serviceTitle) {
    this.rootView = rootView;
    this.dotMine = dotMine;
    this.dotService = dotService;
    this.launcherSearchView = launcherSearchView;
    this.launcherService = launcherService;
    this.launcherUserCenterView = launcherUserCenterView;
    this.llLauncherUser = llLauncherUser;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherLayoutMainBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherLayoutMainBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when requested; attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.launcher_layout_main_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherLayoutMainBarBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup that failed; it is read only after a break out of the labeled
    // block, and every break assigns it first, so the compiler sees it as definitely assigned.
    int id;
    // The labeled block lets each failed lookup jump to the one shared throw below; the block can
    // only be left by a break or by the return at its end.
    missingId: {
      View dotMine = rootView.findViewById(R.id.dot_mine);
      if (dotMine == null) {
        id = R.id.dot_mine;
        break missingId;
      }

      View dotService = rootView.findViewById(R.id.dot_service);
      if (dotService == null) {
        id = R.id.dot_service;
        break missingId;
      }

      // The cast runs before the null check, so a view found under this ID but of another class
      // throws ClassCastException instead of the missing-view error.
      FrameLayout launcherSearchView = (FrameLayout) rootView.findViewById(R.id.launcher_search_view);
      if (launcherSearchView == null) {
        id = R.id.launcher_search_view;
        break missingId;
      }

      FrameLayout launcherService = (FrameLayout) rootView.findViewById(R.id.launcher_service);
      if (launcherService == null) {
        id = R.id.launcher_service;
        break missingId;
      }

      ImageView launcherUserCenterView = (ImageView) rootView.findViewById(R.id.launcher_user_center_view);
      if (launcherUserCenterView == null) {
        id = R.id.launcher_user_center_view;
        break missingId;
      }

      FrameLayout llLauncherUser = (FrameLayout) rootView.findViewById(R.id.ll_launcher_user);
      if (llLauncherUser == null) {
        id = R.id.ll_launcher_user;
        break missingId;
      }

      TextView serviceTitle = (TextView) rootView.findViewById(R.id.service_title);
      if (serviceTitle == null) {
        id = R.id.service_title;
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires the layout root to
      // be a FrameLayout.
      return new LauncherLayoutMainBarBinding((FrameLayout) rootView, dotMine, dotService,
          launcherSearchView, launcherService, launcherUserCenterView, llLauncherUser,
          serviceTitle);
    }
    // Example: if dot_mine is found but dot_service is not, id holds R.id.dot_service and the
    // message ends with that resource's full name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
