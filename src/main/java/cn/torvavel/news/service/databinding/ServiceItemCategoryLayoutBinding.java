/*
 * Wraps the service_item_category_layout layout, exposing its LinearLayout root and the TextView
 * that holds the category name. inflate builds the tree and delegates to bind. bind finds the one
 * child by id and either returns a binding or throws an exception naming that id.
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

public final class ServiceItemCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  private ServiceItemCategoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.service_item_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemCategoryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // service_category_name is the only required child, so it is the only id this exception can
      // ever name.
      id = R.id.service_category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root other than a LinearLayout throws
      // ClassCastException after the name view is found.
      return new ServiceItemCategoryLayoutBinding((LinearLayout) rootView, categoryName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
