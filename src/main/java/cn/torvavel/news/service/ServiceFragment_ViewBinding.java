/*
 * Fills a ServiceFragment's view fields from an inflated root and sends the city container's
 * debounced clicks to switchCity. Each lookup throws when its view is missing or of the wrong
 * type, so the layout must hold every id. unbind nulls the same fields and removes the click
 * listener, and a second call throws IllegalStateException. ServiceFragment calls it once, from
 * onDestroyView.
 */
package cn.torvavel.news.service;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.service.widget.ServiceBanner;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks a repeated call.
   */
  private ServiceFragment target;

  private View locationContainerView;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.service_banner, "field 'mBanner'", ServiceBanner.class);
    target.mServiceListView = Utils.findRequiredViewAsType(source, R.id.service_listView, "field 'mServiceListView'", ListView.class);
    target.mRecommendServiceView = Utils.findRequiredViewAsType(source, R.id.service_recommend_view, "field 'mRecommendServiceView'", GridView.class);
    target.mServiceCategoryView = Utils.findRequiredViewAsType(source, R.id.service_category_view, "field 'mServiceCategoryView'", GridView.class);
    target.mFixedTempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'mFixedTempView'", GridView.class);
    target.mNestedView = Utils.findRequiredViewAsType(source, R.id.nested_view, "field 'mNestedView'", NestedScrollView.class);
    target.mCityView = Utils.findRequiredViewAsType(source, R.id.service_location, "field 'mCityView'", TextView.class);
    // Kept in locationContainerView only so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.service_location_container, "method 'switchCity'");
    locationContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchCity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is cleared first, so any later unbind fails even though the fields are still
    // being reset.
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment keeps no views once its view is destroyed.
    target.mBanner = null;
    target.mServiceListView = null;
    target.mRecommendServiceView = null;
    target.mServiceCategoryView = null;
    target.mFixedTempView = null;
    target.mNestedView = null;
    target.mCityView = null;

    locationContainerView.setOnClickListener(null);
    locationContainerView = null;
  }
}
