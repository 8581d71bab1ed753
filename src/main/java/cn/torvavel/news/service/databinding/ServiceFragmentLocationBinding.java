/*
 * Wraps the service_fragment_location layout. Its ScrollView root holds a TextView for the current
 * location and a GridViewForScrollView. inflate builds the tree and delegates to bind, which finds
 * both children by id. bind either returns a binding or throws an exception naming the first
 * missing id.
 */
package cn.torvavel.news.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.service.R;

import com.selrovel.core.ui.widget.GridViewForScrollView;

public final class ServiceFragmentLocationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView currentLocation;

  @NonNull
  public final GridViewForScrollView gridView;

  private ServiceFragmentLocationBinding(@NonNull ScrollView rootView,
      @NonNull TextView currentLocation, @NonNull GridViewForScrollView gridView) {
    this.rootView = rootView;
    this.currentLocation = currentLocation;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceFragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceFragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.service_fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceFragmentLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed.
    // location_current is checked before location_gridView, so when both are missing only
    // location_current is reported.
    missingId: {
      id = R.id.location_current;
      TextView currentLocation = rootView.findViewById(id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.location_gridView;
      GridViewForScrollView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root other than a ScrollView throws ClassCastException
      // after both children are found.
      return new ServiceFragmentLocationBinding((ScrollView) rootView, currentLocation, gridView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
