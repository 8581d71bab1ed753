/*
 * Holds typed references to the category text and the grid view inside the more-services section
 * layout. inflate inflates the layout, attaches it only when asked, and passes the root to bind.
 * bind finds the category first and the grid second before building the holder.
 */
package cn.torvavel.news.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.service.R;

import com.selrovel.core.ui.widget.GridViewForScrollView;

public final class ServiceItemMoreBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView serviceMoreCategory;

  /**
   * The layout must declare this exact GridViewForScrollView class under this id, because the
   * generic findViewById result is cast to it on assignment.
   */
  @NonNull public final GridViewForScrollView serviceMoreGridView;

  private ServiceItemMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView serviceMoreCategory,
      @NonNull GridViewForScrollView serviceMoreGridView) {
    this.rootView = rootView;
    this.serviceMoreCategory = serviceMoreCategory;
    this.serviceMoreGridView = serviceMoreGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemMoreBinding bind(@NonNull View rootView) {
    int id;
    // If either lookup returns null, the block is left early and id names the missing view. For
    // example, a found category with no grid yields a message naming service_more_gridView.
    missingId: {
      id = R.id.service_more_category;
      TextView serviceMoreCategory = rootView.findViewById(id);
      if (serviceMoreCategory == null) {
        break missingId;
      }

      id = R.id.service_more_gridView;
      GridViewForScrollView serviceMoreGridView = rootView.findViewById(id);
      if (serviceMoreGridView == null) {
        break missingId;
      }

      return new ServiceItemMoreBinding((LinearLayout) rootView, serviceMoreCategory,
          serviceMoreGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
