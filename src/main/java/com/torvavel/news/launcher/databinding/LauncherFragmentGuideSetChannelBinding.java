/*
 * Wraps the guide channel settings layout, which has a ScrollView root holding two
 * GridViewForScrollView grids and two TextViews. inflate builds
 * R.layout.launcher_fragment_guide_set_channel and calls bind on the root. bind resolves the city
 * grid, the news label grid, the no-setting text and the set-finish text in that order. It throws
 * a NullPointerException with the resource name of the first one that is absent. Callers then read
 * the public final fields directly.
 */
package com.torvavel.news.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvavel.news.launcher.R;
import com.selrovel.core.ui.widget.GridViewForScrollView;

public final class LauncherFragmentGuideSetChannelBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the layout's root to that class. getRoot() hands back
   * this same scrolling container.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GridViewForScrollView cityGridView;

  @NonNull
  public final GridViewForScrollView newsLabelGridView;

  @NonNull
  public final TextView noSettingText;

  @NonNull
  public final TextView setFinishText;

  private LauncherFragmentGuideSetChannelBinding(@NonNull ScrollView rootView,
      @NonNull GridViewForScrollView cityGridView,
      @NonNull GridViewForScrollView newsLabelGridView, @NonNull TextView noSettingText,
      @NonNull TextView setFinishText) {
    this.rootView = rootView;
    this.cityGridView = cityGridView;
    this.newsLabelGridView = newsLabelGridView;
    this.noSettingText = noSettingText;
    this.setFinishText = setFinishText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherFragmentGuideSetChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherFragmentGuideSetChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the returned view is the ScrollView root and not the parent. The root
    // is added below only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.launcher_fragment_guide_set_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherFragmentGuideSetChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This runs first among the four lookups. If several views are absent, guide_city_gridView
      // is the one named.
      id = R.id.guide_city_gridView;
      GridViewForScrollView cityGridView = rootView.findViewById(id);
      if (cityGridView == null) {
        break missingId;
      }

      id = R.id.guide_news_label_gridView;
      GridViewForScrollView newsLabelGridView = rootView.findViewById(id);
      if (newsLabelGridView == null) {
        break missingId;
      }

      // The field names drop part of the ids: noSettingText comes from guide_no_setting and
      // setFinishText from guide_set_finish.
      id = R.id.guide_no_setting;
      TextView noSettingText = rootView.findViewById(id);
      if (noSettingText == null) {
        break missingId;
      }

      id = R.id.guide_set_finish;
      TextView setFinishText = rootView.findViewById(id);
      if (setFinishText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a ScrollView, or the cast
      // throws ClassCastException.
      return new LauncherFragmentGuideSetChannelBinding((ScrollView) rootView, cityGridView,
          newsLabelGridView, noSettingText, setFinishText);
    }
    // For example, if both grids are found but guide_no_setting is absent, id still holds
    // R.id.guide_no_setting, and that full resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
