/*
 * Gives typed access to a pager item whose LinearLayout root holds a top row and a bottom row,
 * each with a LinearLayout, a text view and an ImageView. inflate builds the views from the layout
 * and passes the root to bind. bind looks up all six children in a fixed order and throws on the
 * first one not found, naming its resource. The fields are final and set once, so a holder never
 * changes which views it points to.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsLayoutListHorizontalOperationsrePagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitleBottom;

  @NonNull
  public final LinearLayout llTitleTop;

  @NonNull
  public final TextView tvPagerItemTitleBottom;

  @NonNull
  public final TextView tvPagerItemTitleTop;

  @NonNull
  public final ImageView tvPoint;

  @NonNull
  public final ImageView tvPointBottom;

  private ModuleNewsLayoutListHorizontalOperationsrePagerItemBinding(
      @NonNull LinearLayout rootView, @NonNull LinearLayout llTitleBottom,
      @NonNull LinearLayout llTitleTop, @NonNull TextView tvPagerItemTitleBottom,
      @NonNull TextView tvPagerItemTitleTop, @NonNull ImageView tvPoint,
      @NonNull ImageView tvPointBottom) {
    this.rootView = rootView;
    this.llTitleBottom = llTitleBottom;
    this.llTitleTop = llTitleTop;
    this.tvPagerItemTitleBottom = tvPagerItemTitleBottom;
    this.tvPagerItemTitleTop = tvPagerItemTitleTop;
    this.tvPoint = tvPoint;
    this.tvPointBottom = tvPointBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutListHorizontalOperationsrePagerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, leaving the caller to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutListHorizontalOperationsrePagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout params, and
    // the manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_layout_list_horizontal_operationsre_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutListHorizontalOperationsrePagerItemBinding bind(
      @NonNull View rootView) {
    int id;
    // Each lookup writes id first, so when a child is missing, say tv_pagerItemTitleTop after both
    // rows were found, the break leaves id pointing at that view for the message below.
    missingId: {
      id = R.id.ll_titleBottom;
      LinearLayout llTitleBottom = (LinearLayout) rootView.findViewById(id);
      if (llTitleBottom == null) {
        break missingId;
      }

      id = R.id.ll_titleTop;
      LinearLayout llTitleTop = (LinearLayout) rootView.findViewById(id);
      if (llTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_pagerItemTitleBottom;
      TextView tvPagerItemTitleBottom = (TextView) rootView.findViewById(id);
      if (tvPagerItemTitleBottom == null) {
        break missingId;
      }

      id = R.id.tv_pagerItemTitleTop;
      TextView tvPagerItemTitleTop = (TextView) rootView.findViewById(id);
      if (tvPagerItemTitleTop == null) {
        break missingId;
      }

      // These two ids must resolve to ImageView instances; a view of another type there throws
      // ClassCastException, not the missing-view error.
      id = R.id.tv_point;
      ImageView tvPoint = (ImageView) rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_bottom;
      ImageView tvPointBottom = (ImageView) rootView.findViewById(id);
      if (tvPointBottom == null) {
        break missingId;
      }

      return new ModuleNewsLayoutListHorizontalOperationsrePagerItemBinding((LinearLayout) rootView,
          llTitleBottom, llTitleTop, tvPagerItemTitleBottom, tvPagerItemTitleTop, tvPoint,
          tvPointBottom);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
