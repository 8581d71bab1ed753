/*
 * Wraps the service_fragment_service layout, exposing its FrameLayout root and nine child views.
 * These are the nested scroll view, the ServiceBanner, the category, recommend and temp grids, a
 * list view, the location text with its container, and a content container. inflate builds the
 * tree and delegates to bind. bind resolves each child by id and either returns a binding holding
 * all nine or throws an exception naming the first one missing.
 */
package cn.torvavel.news.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.service.R;
import cn.torvavel.news.service.widget.ServiceBanner;

import com.selrovel.core.ui.widget.GridViewForScrollView;
import com.selrovel.core.ui.widget.ListViewForScrollView;

public final class ServiceFragmentServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ServiceBanner banner;

  @NonNull
  public final GridViewForScrollView categoryView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ListViewForScrollView listView;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final GridViewForScrollView recommendView;

  @NonNull
  public final GridViewForScrollView tempView;

  /**
   * Parameter order follows the lookups in bind, not the field declarations, so nestedScrollView
   * comes right after the root. Keep both in step when adding a view.
   */
  private ServiceFragmentServiceBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ServiceBanner banner,
      @NonNull GridViewForScrollView categoryView, @NonNull LinearLayout contentContainer,
      @NonNull ListViewForScrollView listView, @NonNull TextView location,
      @NonNull LinearLayout locationContainer, @NonNull GridViewForScrollView recommendView,
      @NonNull GridViewForScrollView tempView) {
    this.rootView = rootView;
    this.banner = banner;
    this.categoryView = categoryView;
    this.contentContainer = contentContainer;
    this.listView = listView;
    this.location = location;
    this.locationContainer = locationContainer;
    this.nestedScrollView = nestedScrollView;
    this.recommendView = recommendView;
    this.tempView = tempView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceFragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceFragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.service_fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceFragmentServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of the id names. When several views are missing, the
    // exception names the first in that order: with both service_banner and temp_view absent it
    // reports service_banner.
    missingId: {
      // id is reassigned before every lookup, so after a break it holds exactly the id whose view
      // was null.
      id = R.id.nested_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.service_banner;
      ServiceBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.service_category_view;
      GridViewForScrollView categoryView = rootView.findViewById(id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.service_content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.service_listView;
      ListViewForScrollView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.service_location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.service_location_container;
      LinearLayout locationContainer = rootView.findViewById(id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.service_recommend_view;
      GridViewForScrollView recommendView = rootView.findViewById(id);
      if (recommendView == null) {
        break missingId;
      }

      // Last required view; reaching the return means all nine lookups succeeded.
      id = R.id.temp_view;
      GridViewForScrollView tempView = rootView.findViewById(id);
      if (tempView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root other than a FrameLayout throws ClassCastException
      // only after all nine children are found.
      return new ServiceFragmentServiceBinding((FrameLayout) rootView, nestedScrollView, banner,
          categoryView, contentContainer, listView, location, locationContainer, recommendView,
          tempView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
